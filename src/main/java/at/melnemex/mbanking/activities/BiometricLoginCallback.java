/*
 * Reacts to the biometric prompt on a MelneMexBaseActivity. Either outcome clears the
 * application's initialized flag and hides the lock screen. An error also logs the session out,
 * opens the splash screen route with the News drawer item and finishes the activity.
 */
package at.melnemex.mbanking.activities;

import androidx.biometric.BiometricPrompt;

import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.session.SessionManager;

public final class BiometricLoginCallback extends BiometricPrompt.AuthenticationCallback {
   public final MelneMexBaseActivity activity;

   public BiometricLoginCallback(MelneMexBaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAuthenticationError(int errorCode, CharSequence errorMessage) {
      // errorCode is not inspected, so every error the prompt reports, user cancellation included,
      // takes the logout path.
      super.onAuthenticationError(errorCode, errorMessage);
      int noErrorCode = MelneMexBaseActivity.NO_ERROR_CODE;
      ((MelneMexApp)this.activity.getApplication()).initialized = false;
      this.activity.hideLockScreenView();
      ((SessionManager)this.activity.sessionManager).logout();
      int defaultState = 0;
      DrawerRouter.openScreen(this.activity, "Splash Screen", DrawerItemIdentifier.News.INSTANCE, true);
      this.activity.finish();
   }

   @Override
   public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
      super.onAuthenticationSucceeded(result);
      int noErrorCode = MelneMexBaseActivity.NO_ERROR_CODE;
      ((MelneMexApp)this.activity.getApplication()).initialized = false;
      // On success the session is left untouched; only the lock screen goes away.
      this.activity.hideLockScreenView();
   }
}
