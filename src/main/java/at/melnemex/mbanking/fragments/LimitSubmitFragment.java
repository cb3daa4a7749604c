package at.melnemex.mbanking.fragments;

import at.melnemex.mbanking.uielements.BasicScreenHeader;
import at.melnemex.mbanking.uielements.ScreenHeader;

public class LimitSubmitFragment extends ScreenFragment {

    @Override
    public final String getScreenName() {
        return "Limit Submit Screen";
    }

    @Override
    public final ScreenHeader createHeader() {
        // getContext must return an n_2 instance here, or the cast throws ClassCastException.
        return new BasicScreenHeader((dagger.hilt.android.internal.managers.n_2) getContext(), false);
    }
}
