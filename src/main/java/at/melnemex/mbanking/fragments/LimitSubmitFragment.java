package at.melnemex.mbanking.fragments;

import at.melnemex.mbanking.uielements.AEServiceEditWidget;
import at.melnemex.mbanking.uielements.LimitOrderWidget;

public class LimitSubmitFragment extends Hilt_LimitSubmitFragment {

    @Override
    public final String getScreenName() {
        return "Limit Submit Screen";
    }

    @Override
    public final AEServiceEditWidget createOrderWidget() {
        // getContext must return Hilt's context wrapper here, or the cast throws ClassCastException.
        return new LimitOrderWidget((android.content.ContextWrapper) getContext(), false);
    }
}
