/*
 * Callback that LoginFragment uses for RxJava and activity-result hooks. accept either clears the
 * PIN after an error or stores encrypted user data. onActivityResult continues the login, and run
 * decides where to go after a successful login.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.models.EncryptedUserData;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;

public final class LoginCallback implements Consumer, ActivityResultCallback, Action {
  /**
   * 0 makes accept treat its argument as an error; any other value treats it as EncryptedUserData.
   */
  public final int kind;
  public final LoginFragment owner;

  public LoginCallback(LoginFragment loginFragment, int i10) {
    this.kind = i10;
    this.owner = loginFragment;
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) {
    LoginFragment loginFragment = this.owner;
    switch (kind) {
      case 0:
        Throwable throwable = (Throwable) obj;
        // Any error clears the PIN field, so a new PIN must be entered.
        loginFragment.binding.loginForm.pinInput.setText("");
        return;
      default:
        EncryptedUserData encryptedUserData = (EncryptedUserData) obj;
        Logger logger = LoginFragment.LOG;
        loginFragment.getClass();
        // Only the encrypted data string is carried into the new object and committed
        // synchronously under key "UD".
        EncryptedUserData encryptedUserData2 = new EncryptedUserData();
        encryptedUserData2.setEncryptedData(encryptedUserData.getEncryptedData());
        loginFragment.cryptoHelper.preferences.edit().putString("UD", encryptedUserData2.getEncryptedData()).commit();
        return;
    }
  }

  @Override // androidx.activity.result.ActivityResultCallback
  public void onActivityResult(Object obj) {
    // The result code is not checked, so every returned result continues the login.
    ActivityResult activityResult = (ActivityResult) obj;
    Logger logger = LoginFragment.LOG;
    this.owner.proceedAfterLogin();
  }

  @Override // io.reactivex.functions.Action
  public void run() {
    Logger logger = LoginFragment.LOG;
    LoginFragment loginFragment = this.owner;
    loginFragment.getClass();
    try {
      // Because && short-circuits, openRoojoomIfAvailable runs only when hasAgreementToShow is
      // false. handlePendingIntent runs only when both earlier calls return false. Only after all
      // three does the flow open the Financial Overview screen and finish the login activity.
      if (!loginFragment.hasAgreementToShow() && !loginFragment.openRoojoomIfAvailable() && !loginFragment.handlePendingIntent()) {
        Activity activity = loginFragment.loginActivity;
        if (activity != null) {
          ComposeScreensContainerActivity.Companion.getClass();
          DrawerRouter.openScreen(loginFragment.requireActivity(), "Financial Overview Screen", DrawerItemIdentifier.FinancialOverview.INSTANCE, true);
          loginFragment.loginActivity.finish();
        }
      }
    } catch (Exception e) {
      logger.error("Could not continue after login", e);
      Activity activity2 = loginFragment.loginActivity;
      if (activity2 != null) {
        activity2.finish();
      }
    }
  }
}
