/*
 * Shows the help screen for setting up a gesture. With an active session, it picks the description
 * text from the session's authentication method and starts a frame animation. Its Next button
 * closes the hosting activity. The lock pattern state is fetched from the app component in
 * onCreate and used in onCreateView to reach the user session. Without an active session, the
 * inflated layout is returned as it is.
 */
package at.melnemex.mbanking.fragments;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.entitymanager.EntityManager;

import base.BaseFragment;

import components.AppComponent;

import d.a;

import states.LockPatternState;
import states.LockPatternStateImpl;

public class LockPatternInfoFragment extends BaseFragment {

    public LockPatternState state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockPatternState lockPatternState = ((AppComponent) getComponent()).parentComponent.lockPatternState();
        a.b(lockPatternState, "Cannot return null from a non-@Nullable component method");
        state = lockPatternState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final EntityManager em = ((MelneMexApp) getActivity().getApplication()).getEntityManager();

        @SuppressLint("InflateParams")
        ScrollView scrollView = (ScrollView) inflater.inflate(R.layout.lockpattern_info_fragment, null);
        // Returning early leaves the layout's default text and image. The state and user session
        // are never read, so none is needed.
        if (!em.hasActiveSession()) {
            // don't update anything if there's no active session
            return scrollView;
        }

        LockPatternState lockPatternState = this.state;

        // Only the exact name "xtan" selects the xtan help text; any other method name gets the
        // token text.
        String method = ((LockPatternStateImpl) lockPatternState).dataStore.userSession.getAuthenticationMethod().getMethodName();

        TextView tvDescriptionText = (TextView) scrollView.findViewById(R.id.tvDescriptionText);
        tvDescriptionText.setText(method.equals("xtan") ? R.string.gesture_help_step_xtan : R.string.gesture_help_step_token);

        final ImageView qrHelp = (ImageView) scrollView.findViewById(R.id.qrHelp);
        qrHelp.setBackgroundResource(R.drawable.gesture_help_animation);
        // Get the background, which has been compiled to an AnimationDrawable object.
        final AnimationDrawable animationDrawable = (AnimationDrawable) qrHelp.getBackground();
        // Start the animation.
        qrHelp.post(new Runnable() {
            @Override
            public void run() {
                // Posting runs start from the view's message queue after the view is attached.
                // Calling start directly in onCreateView can leave the animation on its first
                // frame.
                animationDrawable.start();
            }
        });

        Button btnNext = (Button) scrollView.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next only finishes the activity, returning to whatever started it.
                getActivity().finish();
            }
        });

        return scrollView;
    }
}
