/*
 * Shows the onboarding layout under an untitled toolbar and refreshes the options menu on each
 * resume. onBackPressed has an empty body, so the back key cannot leave this screen.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import at.melnemex.mbanking.R;

/**
 * This activity controls the onBoarding procedure.
 */

public class OnBoardingActivity extends HiltOnBoardingActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    active = false;
    setContentView(R.layout.on_boarding_activity);
    setTitle(null);
    setupToolbar(R.id.app_toolbar);
  }

  @Override
  public final void onResume() {
    super.onResume();
    supportInvalidateOptionsMenu();
  }

  @Override
  public final String getScreenName() {
    return "OnBoarding Screen";
  }

  @Override
  public final void onBackPressed() {
  }
}
