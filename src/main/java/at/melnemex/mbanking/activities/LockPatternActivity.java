/*
 * Locks an active session behind its stored unlock pattern. onCreate closes the screen when there
 * is no session, and returns to the start when a session exists but no pattern is stored.
 * Depending on biometric support it places either a FingerprintView or a LockPattern grid in the
 * placeholder, and both report drawn paths to listeners that compare them with the PatternStore.
 * Mismatches go through onWrongAttempt, which counts failures, updates the headline and wipes the
 * pattern and session on the fifth failure. The failure count survives recreation through the
 * saved instance state.
 */
package at.melnemex.mbanking.activities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.entitymanager.EntityManager;
import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.uielements.lockpattern.LockPattern;

import fingerprint.FingerprintSupport;

import security.BiometricSupport;
import security.PatternStore;

import java.util.List;

import lockinput.FingerprintView;
import lockinput.PathListeners;

import dialogs.ConfirmDialog;

public class LockPatternActivity extends MelneMexBaseActivity {

    public static final Logger log = LoggerFactory.getLogger(LockPatternActivity.class);

    public LockPattern lockPattern;
    /**
     * Counts failed attempts on this screen. It is saved under "error_count" so recreation keeps
     * it, and reaching five triggers a full reset.
     */
    public int errorCount = 0;
    public InfoBox headline;
    public RelativeLayout placeholder;
    public FingerprintView fingerprintView;

    @Override
    public String getScreenName() {
        return "Lock Pattern Screen";
    }

    /**
     * The empty body means the base class's handling of a return from background does not run for
     * this screen.
     */
    @Override
    public void onAppComesFromBackground() {
    }

    /**
     * Back does not leave the lock. It opens the quit confirmation instead.
     */
    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A session without a stored pattern cannot be unlocked. The screen finishes, the session
        // is cleared and the user is sent back to the start, and the early return skips all layout
        // work.
        if (EntityManager.getInstance().hasActiveSession()) {
            PatternStore patternStore = ((MelneMexApp)getApplication()).getPatternStore();
            if(null == patternStore || !patternStore.isSet()) {
                //There is a session but no pattern has been set
                finish();
                EntityManager.getInstance().clearSession();
                getNavigator().returnToStart(this);
                return;
            }
        }

        // With no active session there is nothing to unlock, so the screen closes before any
        // layout is inflated.
        if(!EntityManager.getInstance().hasActiveSession()) {
            finish();
            return;
        }


        setContentView(R.layout.lockpattern_activity);

        setupToolbar(R.id.app_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        headline = findViewById(R.id.headline);
        placeholder = findViewById(R.id.placeholder4Lockpattern);


        // With biometric support a full-width FingerprintView with 40dp side margins is used.
        // Otherwise a wrap-sized pattern grid is centred in the placeholder.
        if(BiometricSupport.isAvailable(this)) {

            fingerprintView = new FingerprintView(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            lp.setMargins(dpToPx(40), 0 ,dpToPx(40),0);
            fingerprintView.setLayoutParams(lp);

            // Only a mismatch while a session and PatternStore exist counts as a failure and
            // clears the view's text. Every other case finishes the screen.
            fingerprintView.setOnPathFinishedListener(new PathListeners.OnPathFinishedListener() {
                @Override
                public void onPathFinished(List<Integer> pattern) {
                    PatternStore patternStore = ((MelneMexApp)getApplication()).getPatternStore();
                    if (EntityManager.getInstance().hasActiveSession() && patternStore != null && !patternStore.matches(pattern)) {
                        LockPatternActivity.this.onWrongAttempt();
                        fingerprintView.setText("");
                    } else {
                        LockPatternActivity.this.finish();
                    }
                }
            });
            placeholder.addView(fingerprintView);
        }else{
         lockPattern   = new LockPattern(this);
        lockPattern.setOnPathFinishedListener(new PathListeners.OnPathFinishedListener() {
            @Override
            public void onPathFinished(List<Integer> pattern) {
                PatternStore patternStore = ((MelneMexApp)getApplication()).getPatternStore();
                if (EntityManager.getInstance().hasActiveSession() && patternStore != null && !patternStore.matches(pattern)) {
                    // The grid follows the same rule as the fingerprint listener. On a mismatch
                    // the drawn path is cleared before the failure is counted, and anything else
                    // finishes the screen.
                    lockPattern.clearPattern(false);
                    LockPatternActivity.this.onWrongAttempt();
                } else {
                    LockPatternActivity.this.finish();
                }
            }
        });

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lockPattern.setLayoutParams(lp);
         placeholder.addView(lockPattern);

        // When biometric login is usable, the grid and headline are hidden and a BiometricPrompt
        // opens at once. Success finishes the screen, an error brings the grid back as the
        // fallback, and a single failed read is only logged.
        if (BiometricCompat.isSdkSupported() && FingerprintSupport.hasHardware(this) && FingerprintSupport.hasEnrolled(this)) {
            lockPattern.setVisibility(View.GONE);
            headline.setVisibility(View.GONE);

            BiometricPrompt biometricPrompt = new BiometricPrompt(this, biometricExecutor, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    // The visibility change is posted to the grid's view so it runs on the UI
                    // thread, because the callback is delivered on biometricExecutor.
                    lockPattern.post(() -> {
                        lockPattern.setVisibility(View.VISIBLE);
                        headline.setVisibility(View.VISIBLE);
                    });

                    log.error("onAuthenticationError");
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    log.error("onAuthenticationFailed");
                }

                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    finish();
                    log.error("onAuthenticationSucceeded");
                }
            });

            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.biometric_lockpattern_dialog_title))
                    .setDescription(getString(R.string.biometric_lockpattern_dialog_description))
                    .setNegativeButtonText(getString(R.string.biometric_login_cancel))
                    .build();
            // BiometricPrompt requires negative button text when device credentials are not
            // allowed. Pressing that button arrives as onAuthenticationError, which reveals the
            // grid.
            biometricPrompt.authenticate(promptInfo);
        }
    }}

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // get error counts
        errorCount = savedInstanceState.getInt("error_count");
    }

    @Override
    public void onResume() {
        super.onResume();
        updateHeadline();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("error_count", errorCount);
    }

    public void showQuitDialog() {
        // The body text depends on the inherited isLockSequence flag, and no negative button text
        // is passed.
        ConfirmDialog quitDialog = ConfirmDialog.create(getString(R.string.lockpattern_dialog_quit_title),
                isLockSequence ? getString(R.string.locksequence_dialog_quit_body) : getString(R.string.lockpattern_dialog_quit_body),
                getString(R.string.lockpattern_dialog_quit_positive),
                null);
        quitDialog.listener = new ConfirmDialog.Callback() {
            @Override
            public void onConfirm() { }

            @Override
            public void onCancel() { }
        };
        quitDialog.show(getSupportFragmentManager(), "quitterDialog");
    }

    public void onWrongAttempt() {
        errorCount++;

        // The fifth failure wipes the stored pattern, clears the session and restarts at
        // SplashActivity, with CLEAR_TOP removing the activities above it. Fewer failures only
        // refresh the headline.
        if (errorCount >= 5) {
            MelneMexApp app = (MelneMexApp)getApplication();
            app.getPatternStore().reset();
            EntityManager.getInstance().clearSession();
            finish();
            Intent i = new Intent(this, SplashActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            // update headline
            updateHeadline();
        }
    }

    public int dpToPx(float dp) {
        float density = this.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 40dp at density 2.75 gives 110.0 + 0.5, which
        // the cast truncates to 110.
        return (int) (dp * density + 0.5f);
    }

    /**
     * From three failures on, the headline warns with the attempts left, 5 - errorCount: three
     * failures show 2, four show 1. Below three it shows the info text, and isLockSequence only
     * chooses between the sequence and gesture wordings.
     */
    public void updateHeadline() {
        if (isLockSequence) {
            if (errorCount >= 3) {
                headline.setTitle(getString(R.string.lockpattern_headline_warning_title));
                headline.setDescription(getString(R.string.locksequence_headline_warning_desc, 5 - errorCount));
            } else {
                headline.setTitle(getString(R.string.lockpattern_headline_info_title));
                headline.setDescription(getString(R.string.locksequence_settings_info));
            }
        } else {
            if (errorCount >= 3) {
                headline.setTitle(getString(R.string.lockpattern_headline_warning_title));
                headline.setDescription(getString(R.string.lockpattern_headline_warning_desc, 5 - errorCount));
            } else {
                headline.setTitle(getString(R.string.lockpattern_headline_info_title));
                headline.setDescription(getString(R.string.gesture_settings_info));
            }
        }
    }
}
