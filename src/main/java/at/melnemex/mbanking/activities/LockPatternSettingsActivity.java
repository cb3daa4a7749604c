/*
 * Hosts the lock-pattern settings fragment for defining or redefining the unlock pattern, and the
 * intent extra isInitial marks first-time setup. Back goes through a confirm dialog whose texts
 * depend on isInitial and isLockSequence. Confirming wipes the PatternStore and the session and
 * restarts at SplashActivity. The saved dialogShowing flag lets onCreate reopen the dialog after
 * onPause dismissed it, and returning from background also wipes the pattern and session and
 * closes the screen.
 */
package at.melnemex.mbanking.activities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.entitymanager.EntityManager;
import at.melnemex.mbanking.fragments.LockPatternSettingsFragment;

import security.BiometricSupport;
import security.PatternStore;

import dialogs.ConfirmDialog;

public class LockPatternSettingsActivity extends MelneMexBaseActivity {

    public Logger log = LoggerFactory.getLogger(LockPatternSettingsActivity.class);
    /**
     * Holds the app-wide PatternStore. It is reset when quitting is confirmed and when the app
     * returns from background.
     */
    public PatternStore session;
    public boolean isInitial;
    public boolean biometricAvailable;
    /**
     * True while the quit dialog should be visible. showQuitDialog sets it, the dialog callbacks
     * clear it, and it is persisted as isDialogShowing.
     */
    public boolean dialogShowing;
    public DialogFragment quitDialog;

    @Override
    public String getScreenName() {
        return "Lock Pattern Settings Screen";
    }

    @Override
    public void onAppComesFromBackground() {
        log.debug("onAppComesFromBackground, app is coming from background");
        session.reset();
        EntityManager.getInstance().clearSession();
        finish();
    }

    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lockpatternsettings_activity);
        setupToolbar(R.id.app_toolbar);

        if (savedInstanceState != null) {
            dialogShowing = savedInstanceState.getBoolean("isDialogShowing");
        }

        LockPatternSettingsFragment lockPatternSettingsFragment = (LockPatternSettingsFragment)getSupportFragmentManager().findFragmentById(R.id.lockpatternsettings_fragment);
        session = ((MelneMexApp)getApplication()).getPatternStore();

        isInitial = getIntent().getBooleanExtra("isInitial",false);
        biometricAvailable = BiometricSupport.isAvailable(this);

        if (isInitial) {
            // During initial setup the up arrow is hidden, which leaves back and its quit dialog
            // as the way out.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // create dialogs and set listeners
        boolean isShowDialog = dialogShowing;
        // The restored flag is copied before the dialog is built. A fresh dialog is created in
        // every onCreate, and showQuitDialog sets the flag again when it reopens it.
        createQuitDialog();
        if (isShowDialog) {
            showQuitDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // no menu in BIO auth
        if (!biometricAvailable) {
            // The help menu is offered only when biometric authentication is unavailable.
            // Returning true still lets the options menu show, whether it is empty or not.
            getMenuInflater().inflate(R.menu.lockpattern_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        if (itemId == R.id.menu_help) {
            Intent i = new Intent(this, LockPatternInfoActivity.class);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The dialog is dismissed before the pause, and dialogShowing is not cleared here. A
        // following save records it, and onCreate shows the dialog again.
        if ((quitDialog != null) && dialogShowing) {
            quitDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isDialogShowing", dialogShowing);

        super.onSaveInstanceState(outState);
    }

    public void createQuitDialog() {
        String quitTitle = "";
        String quitBody = "";
        String quitOk = "";
        String quitCancel = "";

        // Title and button texts depend only on isInitial. isLockSequence changes only the body
        // text.
        if (isLockSequence) {
            if (!isInitial) {
                quitTitle = getString(R.string.lockpatternsettings_dialog_redefine_quit_title);
                quitBody = getString(R.string.locksequence_dialog_redefine_quit_body);
                quitOk = getString(R.string.lockpatternsettings_dialog_redefine_quit_positive);
                quitCancel = getString(R.string.lockpatternsettings_dialog_redefine_quit_negative);
            } else {
                quitTitle = getString(R.string.lockpatternsettings_dialog_initial_quit_title);
                quitBody = getString(R.string.locksequencesettings_dialog_initial_quit_body);
                quitOk = getString(R.string.lockpatternsettings_dialog_initial_quit_positive);
                quitCancel = getString(R.string.lockpatternsettings_dialog_initial_quit_negative);
            }
        } else {
            if (!isInitial) {
                quitTitle = getString(R.string.lockpatternsettings_dialog_redefine_quit_title);
                quitBody = getString(R.string.lockpatternsettings_dialog_redefine_quit_body);
                quitOk = getString(R.string.lockpatternsettings_dialog_redefine_quit_positive);
                quitCancel = getString(R.string.lockpatternsettings_dialog_redefine_quit_negative);
            } else {
                quitTitle = getString(R.string.lockpatternsettings_dialog_initial_quit_title);
                quitBody = getString(R.string.lockpatternsettings_dialog_initial_quit_body);
                quitOk = getString(R.string.lockpatternsettings_dialog_initial_quit_positive);
                quitCancel = getString(R.string.lockpatternsettings_dialog_initial_quit_negative);
            }
        }

        // The listener is attached right after creation because the dialog is rebuilt on every
        // onCreate.
        quitDialog = ConfirmDialog.create(quitTitle, quitBody, quitOk, quitCancel);
        setQuitDialogListener();
    }

    public void setQuitDialogListener() {
        final Activity activity = this;
        ((ConfirmDialog)quitDialog).listener = new ConfirmDialog.Callback() {

            @Override
            public void onConfirm() {
                // Confirming abandons setup: the pattern and session are wiped, this screen
                // finishes, and SplashActivity starts with CLEAR_TOP to drop the activities above
                // it.
                session.reset();
                EntityManager.getInstance().clearSession();
                finish();
                dialogShowing = false;
                Intent i = new Intent(activity, SplashActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

            @Override
            public void onCancel() {
                dialogShowing = false;
            }
        };
    }

    public void showQuitDialog() {
        // Shows the dialog under the tag quitterDialog, the same tag LockPatternActivity uses.
        quitDialog.show(getSupportFragmentManager(), "quitterDialog");
        dialogShowing = true;
    }

}
