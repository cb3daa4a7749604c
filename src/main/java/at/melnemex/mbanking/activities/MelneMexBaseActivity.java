/*
 * Base for the app's screens. Each activity instance is tied to a UUID-keyed monitoring action,
 * listens for portal-change and forced-logout broadcasts, and can cover itself with a lock view
 * and a biometric or device-credential prompt. onCreate restores or creates the token and
 * registers the portal receiver until onDestroy. onResume and onPause pair the logout receiver,
 * the monitoring action and the FLAG_SECURE toggling. Service errors flow from
 * handleServiceException to showErrorDialog, which either shows a dialog or, when the screen is
 * not resumed, logs out and routes to the splash screen. sessionManager and lifecycleObserver are
 * never assigned in this class, yet both are read here.
 */
package at.melnemex.mbanking.activities;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.app.SessionLifecycleObserver;
import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.fragments.ErrorDialogFragment;
import at.melnemex.mbanking.helpers.ChangePortalBroadcastReceiver;
import at.melnemex.mbanking.helpers.ForceLogoutBroadcastReceiver;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.exception.ResultException;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.service.Result;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import data.DataRepository;

public abstract class MelneMexBaseActivity extends AppCompatActivity {

    public static final int NO_ERROR_CODE = 0;

    /**
     * Set true in onResume and false in onPause. showErrorDialog reads it to choose between
     * showing a dialog and navigating away.
     */
    public boolean resumed = false;
    public boolean active = true;
    /**
     * Key into the application's agentsByUuid map. It is saved under "UEM_TOKEN" so a recreated
     * activity keeps the same key.
     */
    public UUID uemToken;

    /**
     * Overlay that hides content while the lock prompt is up; looked up by R.id.lock_screen_view,
     * or inflated on demand in onResume.
     */
    public View lockScreenView;
    public ForceLogoutBroadcastReceiver forceLogoutReceiver;
    public ChangePortalBroadcastReceiver changePortalReceiver;
    public DataRepository dataRepository = DataRepository.INSTANCE;

    public SessionLifecycleObserver lifecycleObserver;

    public SessionEntryPoint sessionManager;

    public abstract String getScreenName();

    public SharedPreferencesSettings settings;

    /**
     * Thread on which BiometricPrompt delivers callbacks. It is shut down in onDestroy, so each
     * executor serves a single activity lifetime.
     */
    protected final ExecutorService biometricExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only when non-null. onCreate falls back to a fresh random UUID when the key is
        // absent.
        if (uemToken != null) {
            outState.putString("UEM_TOKEN", uemToken.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever lifecycleObserver holds when onCreate runs is the observer that gets
        // registered.
        getLifecycle().addObserver(lifecycleObserver);
        settings = new SharedPreferencesSettings(this);
        if (savedInstanceState != null && savedInstanceState.containsKey("UEM_TOKEN")) {
            // Reusing the saved token keeps the monitoring key stable across recreation.
            // UUID.fromString throws IllegalArgumentException on a malformed string.
            uemToken = UUID.fromString(savedInstanceState.getString("UEM_TOKEN"));
        } else {
            uemToken = UUID.randomUUID();
        }
        // Held from creation to destruction, so that a screen behind the portal chooser still
        // hears of the change.
        changePortalReceiver = new ChangePortalBroadcastReceiver(this);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, changePortalReceiver, new IntentFilter(MelneMexApp.ACTION_CHANGE_PORTAL), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (changePortalReceiver != null) {
            // Paired with the registration in onCreate; the null check covers a destroy that
            // happens before that registration.
            unregisterReceiver(changePortalReceiver);
        }
        // shutdown() lets queued prompt callbacks finish but accepts no new tasks.
        biometricExecutor.shutdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Paired with onResume, which registers a fresh receiver each time.
        unregisterReceiver(forceLogoutReceiver);
        // The action stored for this token gets a Pause event and is then left.
        com.dynatrace.apm.uem.mobile.android.UemAction session = ((MelneMexApp) getApplication()).findAgent(uemToken);
        if (session != null) {
            session.reportEvent("Pause " + this.getScreenName());
            session.leaveAction();
        }
        HashMap dynatraceActions = ((MelneMexApp) getApplication()).agentsByUuid;
        if (dynatraceActions != null) {
            // Removing the map entry forces the next onResume to enter a new action instead of
            // reusing this one.
            com.dynatrace.apm.uem.mobile.android.UemAction removedAction = (com.dynatrace.apm.uem.mobile.android.UemAction) dynatraceActions.remove(uemToken);
            if (removedAction != null) {
                removedAction.leaveAction();
            }
        }

        // FLAG_SECURE blocks screenshots and blanks the recent-apps thumbnail while the screen is
        // paused. onResume clears it again.
        if (settings.preferences.getBoolean("lock_screen", false)) {
            /* Make sure the data is not accessible anymore */
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // An action still mapped to this token is reused. Otherwise a new one named after the
        // screen is entered and stored, unless the map or the token is null.
        com.dynatrace.apm.uem.mobile.android.UemAction session = ((MelneMexApp) getApplication()).findAgent(uemToken);
        if (session == null) {
            session = com.dynatrace.apm.uem.mobile.android.DynatraceUEM.enterAction(this.getScreenName());
            HashMap dynatraceActions = ((MelneMexApp) getApplication()).agentsByUuid;
            if (dynatraceActions != null && uemToken != null) {
                dynatraceActions.put(uemToken, session);
            }
        }
        session.reportEvent("Resume " + this.getScreenName());

        // A new receiver is created on every resume and is given this activity to act on.
        forceLogoutReceiver = new ForceLogoutBroadcastReceiver();
        forceLogoutReceiver.activity = this;
        ContextCompat.registerReceiver(this, forceLogoutReceiver, new IntentFilter(MelneMexApp.forceLogoutAction), ContextCompat.RECEIVER_NOT_EXPORTED);

        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The lock appears only when the user is logged in, the keyguard is secure, and
        // initialized is already true. For example: logged in, secure keyguard, initialized false
        // leads to no prompt. If the user is not logged in or the keyguard is not secure,
        // initialized is reset to false instead.
        if (!((SessionManager) sessionManager).isLoggedIn() || !keyguardManager.isKeyguardSecure()) {
            ((MelneMexApp) getApplication()).initialized = false;
        } else if (((MelneMexApp) getApplication()).initialized) {
            if (settings.preferences.getBoolean("lock_screen", false)) {

                // A full-screen translucent sub-window layout anchored at the top-left corner,
                // used only when the overlay must be added.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.FIRST_SUB_WINDOW, 0, PixelFormat.TRANSLUCENT);
                params.gravity = Gravity.TOP | Gravity.START;
                params.x = 0;
                params.y = 0;

                // An overlay already in the layout is reused, so repeated resumes do not stack
                // copies.
                lockScreenView = findViewById(R.id.lock_screen_view);
                if (lockScreenView == null) {
                    lockScreenView = getLayoutInflater().inflate(R.layout.lock_screen_filler, null);
                    addContentView(lockScreenView, params);
                }
                lockScreenView.setVisibility(View.VISIBLE);

                /* authenticate user */
                BiometricPrompt biometricPrompt = new BiometricPrompt(MelneMexBaseActivity.this, biometricExecutor, new BiometricLoginCallback(this));

                // setDeviceCredentialAllowed(true) lets the device PIN, pattern or password stand
                // in for a biometric.
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.lock_screen_title)).setDescription(getString(R.string.lock_screen_description)).setDeviceCredentialAllowed(true).build();
                biometricPrompt.authenticate(promptInfo);
            }
        }

        // Undoes the flag that onPause set. This runs even when the lock prompt has just been
        // shown.
        if (settings.preferences.getBoolean("lock_screen", false)) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    /**
     * toolbar is a view id; the Toolbar found there becomes the support action bar.
     */
    public final void setupToolbar(int toolbar) {
        Toolbar appToolBar = findViewById(toolbar);
        setSupportActionBar(appToolBar);
    }
    /**
     * Copies the code and message into a new Result. Codes 12, 13, 11, 8, 10, 3 and 1 each map to
     * a dialog with an OK button and a fixed tag, and any other code is ignored. For example, code
     * 10 gives tag "hostTemporarilyUnavailable"; if the screen is not resumed, showErrorDialog
     * then drops it.
     */
    public final void handleServiceException(ResultException re) {
        Result result = new Result(re.result.getCode(), re.result.getMessage(), null);
        if (result.getCode() == 12) {
            ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(null, 12, result.getMessage(), getString(R.string.alert_button_ok), "fatalError");
            showErrorDialog(dialog, "fatalError");
        } else if (result.getCode() == 13) {
            ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(null, 13, result.getMessage(), getString(R.string.alert_button_ok), "sessionExpired");
            showErrorDialog(dialog, "sessionExpired");
        } else if (result.getCode() == 11) {
            ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(null, 11, result.getMessage(), getString(R.string.alert_button_ok), "updateRequired");
            showErrorDialog(dialog, "updateRequired");
        } else if (result.getCode() == 8) {
            ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(null, 8, result.getMessage(), getString(R.string.alert_button_ok), "resultError");
            showErrorDialog(dialog, "resultError");
        } else if (result.getCode() == 10) {
            ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(null, 10, result.getMessage(), getString(R.string.alert_button_ok), "hostTemporarilyUnavailable");
            showErrorDialog(dialog, "hostTemporarilyUnavailable");
        } else if (result.getCode() == 3) {
            ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(null, 3, result.getMessage(), getString(R.string.alert_button_ok), "loginFailed");
            showErrorDialog(dialog, "loginFailed");
        } else if (result.getCode() == 1) {
            ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(null, 1, result.getMessage(), getString(R.string.alert_button_ok), "recoverableError");
            showErrorDialog(dialog, "recoverableError");
        }
    }

    /**
     * While resumed, a dialog is shown at most once per tag, as tracked in
     * ErrorDialogFragment.instances. While not resumed, no dialog appears: levels 12, 13 and 11
     * log out and open the splash screen, 8 opens it without logout, and other levels are dropped.
     */
    public final void showErrorDialog(ErrorDialogFragment dialog, String tag) {
        if (resumed) {
            // The tag is recorded before show(), so a second call with the same tag does nothing.
            // Nothing in this class removes tags from instances.
            if (!ErrorDialogFragment.instances.contains(tag)) {
                ErrorDialogFragment.instances.add(tag);
                dialog.show(getSupportFragmentManager(), tag);
            }
        } else {
            // The level is read from the dialog's own arguments under "errorLevel", not from the
            // tag.
            int errorLevel = dialog.getArguments().getInt("errorLevel");

            if (errorLevel == 12 || errorLevel == 13 || errorLevel == 11) {
                ((SessionManager) sessionManager).logout();
                DrawerRouter.openScreen(this, "Splash Screen", DrawerItemIdentifier.News.INSTANCE, true);
            } else if (errorLevel == 8) {
                DrawerRouter.openScreen(this, "Splash Screen", DrawerItemIdentifier.News.INSTANCE, true);
            }

        }
    }

    /**
     * Looks the overlay up again by id. INVISIBLE hides it but keeps its space in the layout.
     */
    public final void hideLockScreenView() {
        lockScreenView = findViewById(R.id.lock_screen_view);
        if (lockScreenView != null) {
            lockScreenView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 clears initialized and hides the overlay. A cancelled result also logs
        // out, opens the splash screen and finishes this activity.
        if (requestCode == 1) {
            ((MelneMexApp) getApplication()).initialized = false;
            hideLockScreenView();
            if (resultCode == RESULT_CANCELED) {
                ((SessionManager) sessionManager).logout();
                DrawerRouter.openScreen(this, "Splash Screen", DrawerItemIdentifier.News.INSTANCE, true);
                this.finish();
            }
        }
    }

    /**
     * Shows a long warning toast, then logs out, opens the splash screen and finishes, in that
     * order.
     */
    public final void logoutOnTimeout() {
        String warningMessage = getString(R.string.alert_app_session_timeout);
        io.github.muddz.styleabletoast.StyleableToast toast = io.github.muddz.styleabletoast.StyleableToast.makeText(this, warningMessage, Toast.LENGTH_LONG, R.style.stylabletoast_warning);
        toast.show();

        ((SessionManager) sessionManager).logout();
        DrawerRouter.openScreen(this, "Splash Screen", DrawerItemIdentifier.News.INSTANCE, true);
        finish();
    }
}
