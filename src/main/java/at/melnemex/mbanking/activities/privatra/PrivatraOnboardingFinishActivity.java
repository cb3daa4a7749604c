/*
 * Ends Privatra onboarding. The starting intent's success flag and snackbar message become
 * arguments of a PrivatraOnboardingFinishFragment shown under the toolbar, and Back is ignored.
 */
package at.melnemex.mbanking.activities.privatra;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.PrivatraOnboardingFinishFragment;

public class PrivatraOnboardingFinishActivity extends Hilt_PrivatraOnboardingFinishActivity {

    @Override
    public final String getScreenName() {
        return "Finish OnBoarding Screen";
    }

    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_privatra_onboarding);
        setupToolbar(R.id.app_toolbar);
        getSupportActionBar().setTitle(R.string.actionbar_title_privatra_onboarding_finished);

        // Runs only on a fresh start; after recreation the restored fragment keeps its own
        // arguments, so the intent is not read again.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            // A missing "success" extra reads as false. A missing "snackbar_message" gives null,
            // which is stored under the different key "message".
            boolean isOnboardingSuccessful = getIntent().getBooleanExtra("success", false);
            String message = getIntent().getStringExtra("snackbar_message");
            Fragment fragment = new PrivatraOnboardingFinishFragment();

            Bundle arguments = new Bundle();
            fragment.setArguments(arguments);
            arguments.putBoolean("success", isOnboardingSuccessful);
            arguments.putString("message", message);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
}
