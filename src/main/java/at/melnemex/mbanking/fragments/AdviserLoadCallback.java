/*
 * Handles the two outcomes of loading an adviser for an AdviserFragment, with the type code chosen
 * at construction selecting the branch. Type 0 stores the adviser and refreshes the view only when
 * details exist and the adviser is non-null. Any other type passes the value to onAdviserError as
 * a Throwable.
 */
package at.melnemex.mbanking.fragments;

import at.melnemex.mbanking.models.Adviser;

import io.reactivex.functions.Consumer;

public final class AdviserLoadCallback implements Consumer {
    public final int type;
    public final AdviserFragment fragment;

    public AdviserLoadCallback(AdviserFragment fragment, int n) {
        this.type = n;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object param) {
        AdviserFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                Adviser adviser = fragment.adviser = (Adviser) param;
                if (fragment.details != null && adviser != null) {
                    fragment.updateView();
                }
                return;
            }
            default:
                fragment.onAdviserError((Throwable) param);
                return;
        }
    }
}
