package at.melnemex.mbanking.fragments;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Key listener that logs in on enter for the login fragment (type 0)
 * and handles keyboard input for the time picker dialog (other types).
 */
public final class FragmentKeyListener implements View.OnKeyListener {
    /**
     * Type 0 requires a LoginFragment and any other type requires the time picker fragment. A
     * mismatched pairing throws ClassCastException on the first key.
     */
    public final int type;
    public final Fragment fragment;

    public FragmentKeyListener(Fragment fragment, int type){
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch(this.type){
            case 0:
                return fragmentOnKey((LoginFragment) this.fragment, keyCode, event);

            default:
                // The time picker's keys are handled by materialdatetimepicker's own TimePickerDialog
                // keyboard listener (the shrinker had merged that library class in here).
                return false;
        }
    }

    private boolean fragmentOnKey(LoginFragment loginFragment, int keyCode, KeyEvent event) {
        // Login fires on key down only, so the matching key up of the same press does not log in
        // twice. Other keys are not consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                loginFragment.performLogin();
                return true;
            }
        }

        return false;
    }
}
