/*
 * Abstract fragment base that shows its submit button only when the subclass returns a string that
 * Apache Commons UrlValidator accepts. When it does, a click runs the subclass's performAction.
 * Subclasses supply the string and the action, and submitButton must be assigned before
 * validateAndShowAction runs.
 */
package at.melnemex.mbanking.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import at.melnemex.mbanking.activities.MelneMexBaseActivity;

public abstract class AppBaseFragment extends Hilt_AppBaseFragment {
    public Button submitButton;
    public boolean actionEnabled;

    public abstract String getEmailAddress();

    public abstract void performAction();

    /**
     * A null string and a rejected string both hide the button. The click listener is only set in
     * the accepted branch, so a hidden button keeps whatever listener it had before.
     */
    public final void validateAndShowAction() {
        org.apache.commons.validator.routines.UrlValidator validator = new org.apache.commons.validator.routines.UrlValidator();
        if (getEmailAddress() == null) {
            this.submitButton.setVisibility(View.GONE);
        } else if (validator.isValid(getEmailAddress())) {
            this.submitButton.setVisibility(View.VISIBLE);
            this.submitButton.setOnClickListener(v -> performAction());
        } else {
            this.submitButton.setVisibility(View.GONE);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host context is not a MelneMexBaseActivity.
        MelneMexBaseActivity melneMexBaseActivity = (MelneMexBaseActivity) context;
    }
}
