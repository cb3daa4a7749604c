/*
 * Lets the user replace the unlock pattern through two states. In the old state, the stored
 * pattern must be drawn correctly. In the new state, a new path is drawn, then redone or confirmed
 * and saved with its type. onAttach must run first: it supplies the activity, patternStore and
 * isLockSequence used by onCreate and onCreateView. Whichever pattern view is built sends finished
 * paths to handlePath, which advances the state or counts a wrong attempt. updateUi sets the
 * description and buttons from state and errorCount. Five wrong old patterns delete the pattern,
 * clear the session and restart at the splash screen.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.LockPatternInfoActivity;
import at.melnemex.mbanking.activities.SplashActivity;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.entitymanager.EntityManager;
import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.uielements.lockpattern.LockPattern;

import java.util.List;

import patternviews.CustomPatternView;
import patternviews.PatternView;

import security.LockSequenceUtils;
import security.PatternStore;

/**
 * A class that allows the user to set a new locking method (gesture or lock
 * sequence)
 */
public class LockPatternSettingsFragment extends Fragment {
    public static final String TAG = LockPatternSettingsFragment.class
            .getSimpleName();

    /**
     * Bundle key under which errorCount survives recreation.
     */
    private static final String STATE_ERROR_COUNT = "error_count";

    private static final int STATE_PATTERN_OLD = 0;
    private static final int STATE_PATTERN_NEW = 1;

    /**
     * handlePath rejects paths with fewer than four points before checking the state, and such a
     * rejection is not counted as a wrong attempt.
     */
    private static final int MIN_PATH_LENGTH = 4;
    /**
     * On the fifth wrong old pattern, onWrongAttempt wipes the pattern and the session.
     */
    private static final int MAX_ERROR_COUNT = 5;
    /**
     * From the third wrong attempt, the description shows the remaining attempts; for example, 3
     * errors show 5 - 3 = 2.
     */
    private static final int NEED_INFO_AFTER_ERROR_COUNT = 3;

    public PatternView patternView;
    public InfoBox infoBox;
    public View buttonContainer;
    public Button leftButton;
    public Button rightButton;
    public RelativeLayout placeholder;

    public boolean isLockSequence;
    /**
     * Holds STATE_PATTERN_OLD or STATE_PATTERN_NEW; changeState only allows the move from old to
     * new.
     */
    public int state;
    public PatternStore patternStore;
    /**
     * Set only on confirm, to the path read from the view just before it is saved.
     */
    public List<Integer> firstPath;

    public MelneMexBaseActivity activity;

    public int errorCount = 0;

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lockpatternsettings_fragment,
                container, false);

        placeholder = (RelativeLayout) view
                .findViewById(R.id.lockpatternsettings_placeholder);

        // isLockSequence was set in onAttach and picks the view type: a CustomPatternView for a
        // lock sequence, otherwise a LockPattern gesture grid.
        if (isLockSequence) {
            patternView = new CustomPatternView(activity);
            // path changes are not handled here
            ((CustomPatternView) patternView)
                    .setOnPathChangedListener(new CustomPatternView.OnPathChangedListener() {
                    });

            patternView.setOnPathFinishedListener(new PatternView.OnPathFinishedListener() {

                @Override
                public void onPathFinished(final List<Integer> path) {
                    if ((state == STATE_PATTERN_OLD)
                            || (state == STATE_PATTERN_NEW)) {
                        handlePath(path);

                    }

                }
            });

            // The sequence view fills the width minus 40dp on each side. The gesture grid below
            // keeps its own size. Both are centred.
            final RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            patternParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            patternParams
                    .setMargins(dpToPx(40), 0, dpToPx(40), 0);
            ((View) patternView).setLayoutParams(patternParams);
            placeholder.addView((View) patternView);
        } else {
            patternView = new LockPattern(activity);
            patternView.setOnPathFinishedListener(new PatternView.OnPathFinishedListener() {
                @Override
                public void onPathFinished(final List<Integer> path) {
                    handlePath(path);
                }
            });

            final RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            patternParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            ((View) patternView).setLayoutParams(patternParams);
            placeholder.addView((View) patternView);
        }

        infoBox = (InfoBox) view.findViewById(R.id.headline);
        // Only the info box's description is used, so its title is emptied and hidden.
        infoBox.setTitle("");
        infoBox.setTitleVisibility(View.GONE);

        buttonContainer = view.findViewById(R.id.button_container);
        leftButton = (Button) view.findViewById(R.id.left_button);
        rightButton = (Button) view.findViewById(R.id.right_button);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Redo acts only in the new-pattern state. It clears the drawn path, lets the user
                // draw again, and disables confirm until handlePath accepts another path.
                if (state == STATE_PATTERN_NEW) {
                    patternView.clearPath();
                    patternView.setEnabled(true);
                    rightButton.setEnabled(false);
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Confirm is enabled only by handlePath, after a path of at least four points in
                // the new-pattern state, so the path read here has passed that check.
                if (rightButton.isEnabled()) {
                    if (state == STATE_PATTERN_NEW) {
                        // replace the current pattern with the new one
                        firstPath = patternView.getCurrentPath();
                        patternView.clearPath();
                        // store the new pattern and its type
                        if (isLockSequence) {
                            // Type 0 is stored for a lock sequence and type 1 for a gesture, each
                            // after saving the path.
                            patternStore.savePattern(firstPath);
                            patternStore.setPatternType(0);
                        } else {
                            patternStore.savePattern(firstPath);
                            patternStore.setPatternType(1);
                        }
                        activity.finish();
                    }
                }
            }
        });

        updateUi();
        return view;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = (MelneMexBaseActivity) activity;
        patternStore = this.activity.getAppComponent().patternStore();
        isLockSequence = LockSequenceUtils.isLockSequenceEnabled(this.activity);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state choice and the instructions check below rely on patternStore and
        // isLockSequence, which onAttach has already set.
        setRetainInstance(true);
        // determine state by existing pattern
        state = patternStore.hasPattern() ? STATE_PATTERN_OLD
                : STATE_PATTERN_NEW;

        // Instructions are shown only when a new gesture is set up
        if (state == STATE_PATTERN_NEW && !isLockSequence
                && savedInstanceState == null) {
            // savedInstanceState is null only on first creation, so the instructions screen is not
            // reopened when the fragment is recreated.
            final Intent intent = new Intent(activity, LockPatternInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        if (savedInstanceState != null) {
            // Restores the wrong-attempt count, defaulting to 0 when the key is absent.
            errorCount = savedInstanceState.getInt(
                    STATE_ERROR_COUNT, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume, including the return from the instructions screen, starts with an empty
        // pattern view that accepts drawing.
        patternView.clearPath();
        patternView.setEnabled(true);

        updateUi();
    }

    /**
     * Returns true when the path is accepted. Example: a 3-point path shows the too-short toast
     * and an error result in either state. A 4-point path in the old state is checked against the
     * stored pattern. In the new state it stays on screen until redo or confirm.
     */
    public final boolean handlePath(final List<Integer> path) {
        // check path
        if (path.size() < MIN_PATH_LENGTH) {
            // path is too short, display message
            Toast.makeText(
                    activity,
                    isLockSequence ? R.string.locksequence_toast_notlongenough
                            : R.string.lockpatternsettings_toast_notlongenough,
                    Toast.LENGTH_SHORT).show();

            patternView.showPathResult(false);
            rightButton.setEnabled(false);
            return false;
        }
        switch (state) {
        case STATE_PATTERN_OLD:
            if (patternStore.checkPattern(path)) {
                // A matching old pattern moves to the new state, and updateUi then shows the
                // new-pattern text and buttons.
                changeState(STATE_PATTERN_NEW);
                updateUi();
                patternView.clearPath();
            } else {
                onWrongAttempt();
                patternView.showPathResult(false);
                return false;
            }
            return true;
        case STATE_PATTERN_NEW:
            // Disabling the view keeps the drawn path in place for confirm to read; redo
            // re-enables it.
            patternView.setEnabled(false);
            patternView.showPathResult(true);
            rightButton.setEnabled(true);
            return true;
        default:
            return false;
        }
    }

    private void changeState(final int newState) {
        // only the change from the old to the new pattern is allowed
        if (!(state == STATE_PATTERN_OLD && newState == STATE_PATTERN_NEW)) {
            throw new RuntimeException(String.format(
                    "Illegal state change (%d -> %d)", state, newState));
        }
        state = newState;
    }

    public void onWrongAttempt() {
        // Example: failures one to four only refresh the text, with the warning from the third.
        // The fifth reaches the else branch.
        errorCount++;
        if (errorCount < MAX_ERROR_COUNT) {
            updateUi();
        } else {
            // delete pattern, delete session, and restart
            patternStore.deletePattern();
            // After the session is cleared, this activity finishes and the splash activity starts
            // with CLEAR_TOP, which removes activities above an existing splash instance.
            EntityManager.getInstance().clearSession();
            activity.finish();
            final Intent intent = new Intent(activity,
                    SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    public final void updateUi() {
        // Clears any drawn path first, so each refresh starts from an empty view.
        patternView.clearPath();
        switch (state) {
        case STATE_PATTERN_OLD:
            // In the old state the redo and confirm buttons stay hidden whatever the error count;
            // only the description changes.
            buttonContainer.setVisibility(View.INVISIBLE);
            if (errorCount < NEED_INFO_AFTER_ERROR_COUNT) {
                // ask for the old pattern and hide the button container
                infoBox.setDescription(getString(isLockSequence ? R.string.locksequence_settings_info_old
                        : R.string.gesture_settings_info_old));
                buttonContainer.setVisibility(View.INVISIBLE);
            } else {
                // show warning text with the remaining attempts
                infoBox.setDescription(isLockSequence ? getString(R.string.locksequence_headline_warning_desc,
                                (MAX_ERROR_COUNT - errorCount))
                        : getString(R.string.lockpattern_headline_warning_desc,
                                (MAX_ERROR_COUNT - errorCount)));
            }
            break;
        case STATE_PATTERN_NEW:
            infoBox.setDescription(getString(isLockSequence ? R.string.locksequence_settings_info_new
                    : R.string.gesture_settings_info_new));
            // Confirm starts disabled; handlePath enables it once a valid new path is drawn.
            buttonContainer.setVisibility(View.VISIBLE);
            leftButton.setText(R.string.gesture_settings_button_redo);
            rightButton.setText(R.string.gesture_settings_button_confirm);
            leftButton.setEnabled(true);
            rightButton.setEnabled(false);
            break;
        }
    }


    public int dpToPx(float dp) {
        // Rounds to the nearest pixel. For example, 40dp at density 2.625 gives 105 + 0.5 = 105.5,
        // truncated to 105; at density 1.5 it gives 60.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_ERROR_COUNT, errorCount);
    }

}
