/*
 * Shows the Privatra onboarding flow by placing a PrivatraOnboardingFragment in R.id.content below
 * the app toolbar. Back is answered with a confirmation dialog instead of closing the screen.
 */
package at.melnemex.mbanking.activities.privatra;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.DialogActionListener;
import at.melnemex.mbanking.activities.DialogButtonListener;
import at.melnemex.mbanking.fragments.PrivatraOnboardingFragment;

public class PrivatraOnboardingActivity extends Hilt_PrivatraOnboardingActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only when onCreate adds a new fragment; when a restored fragment is found, this
     * field stays null.
     */
    public PrivatraOnboardingFragment onboardingFragment;

    @Override
    public final String getScreenName() {
        return "PrivatraOnboardingActivity Screen";
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so Back alone never closes this screen; what OK and
        // the back button do is left to DialogActionListener and DialogButtonListener.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.alertDialogStyle);
        dialog.setTitle(R.string.privatra_onboarding_warning_dismissal_title);
        dialog.setMessage(R.string.privatra_onboarding_warning_dismissal);
        dialog.setPositiveButton(R.string.alert_button_ok, new DialogActionListener(this, 1));
        dialog.setNegativeButton(R.string.alert_button_back, new DialogButtonListener(1));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privatra_onboarding);
        setupToolbar(R.id.app_toolbar);
        getSupportActionBar().setTitle(R.string.actionbar_title_privatra_onboarding);
        // Skipped after recreation, when the fragment manager has already restored a fragment into
        // R.id.content; replacing it would discard that fragment and its state.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            onboardingFragment = new PrivatraOnboardingFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, onboardingFragment).commit();
        }
    }
}
