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
                return fragmentOnKey((com.wdullaer.materialdatetimepicker.time.l) this.fragment, keyCode, event);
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

    private boolean fragmentOnKey(com.wdullaer.materialdatetimepicker.time.l timePickerFragment, int keyCode, KeyEvent event) {
        // The time picker reacts on key up only. Every key down falls through to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_TAB) {
                if (timePickerFragment.P) {
                    if (timePickerFragment.j()) {
                        timePickerFragment.f(true);
                    }
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // When P is set and j() is false, Enter is consumed without closing the dialog.
                if (timePickerFragment.P) {
                    if (!timePickerFragment.j()) {
                        return true;
                    }

                    timePickerFragment.f(false);
                }
                // If a is null the picked time is not passed on, but the dialog still closes.
                if (timePickerFragment.a != null) {
                    timePickerFragment.a.setTimeFromPicker(timePickerFragment.n.getHours(), timePickerFragment.n.getMinutes(), timePickerFragment.n.getSeconds());
                }

                timePickerFragment.dismiss();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Delete is never consumed. It only has an effect when P is set and Q is
                // non-empty.
                if (timePickerFragment.P && !timePickerFragment.Q.isEmpty()) {
                    int deleted = timePickerFragment.e();
                    String deletedKeyStr;
                    if (deleted == timePickerFragment.g(0)) {
                        deletedKeyStr = timePickerFragment.q;
                    } else if (deleted == timePickerFragment.g(1)) {
                        deletedKeyStr = timePickerFragment.r;
                    } else {
                        deletedKeyStr = String.format(timePickerFragment.L, "%d", com.wdullaer.materialdatetimepicker.time.l.i(deleted));
                    }

                    kotlin.math.a_2.j0(timePickerFragment.n, String.format(timePickerFragment.O, deletedKeyStr));
                    timePickerFragment.t(true);
                }
            } else if (keyCode == KeyEvent.KEYCODE_0 || keyCode == KeyEvent.KEYCODE_1 || keyCode == KeyEvent.KEYCODE_2 || keyCode == KeyEvent.KEYCODE_3 || keyCode == KeyEvent.KEYCODE_4 || keyCode == KeyEvent.KEYCODE_5 || keyCode == KeyEvent.KEYCODE_6 || keyCode == KeyEvent.KEYCODE_7 || keyCode == KeyEvent.KEYCODE_8 || keyCode == KeyEvent.KEYCODE_9 || !timePickerFragment.u && (keyCode == timePickerFragment.g(0) || keyCode == timePickerFragment.g(1))) {
                // Digit keys are always consumed. The two g() key codes count only when u is
                // false, and with n null the key is swallowed with no effect.
                if (!timePickerFragment.P) {
                    if (timePickerFragment.n == null) {
                        return true;
                    }

                    timePickerFragment.Q.clear();
                    timePickerFragment.q(keyCode);
                } else {
                    if (timePickerFragment.d(keyCode)) {
                        timePickerFragment.t(false);
                    }

                }
                return true;
            }
        }

        return false;
    }
}
