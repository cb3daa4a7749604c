/*
 * Base activity for screens that may carry the revolver navigation. Subclasses store layout,
 * title, session need and revolver visibility with setActivityState before calling super.onCreate.
 * onCreate then sets the content view, toolbar and up button, closes the screen when a required
 * session is missing, and adds a revolver built by the application into the layout's container.
 * onResume binds the revolver to the current session state again. It also finishes the screen if a
 * required session has ended.
 */
package at.melnemex.mbanking.activities;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.ViewGroup;

import at.rise.uielements.revolver.RevolverBinder;
import at.rise.uielements.revolver.SuperNavigation;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.entitymanager.EntityManager;
import at.melnemex.mbanking.helpers.AppPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RevolverNavActivity extends MelneMexBaseActivity {

    private static final String TAG = "RevolverNavActivity";

    private static final Logger LOG = LoggerFactory.getLogger(RevolverNavActivity.class);

	/** Container used to incorporate the revolver navigation */
	private ViewGroup revolverContainer;
	
	/** The revolver navigation */
	protected SuperNavigation revolver;

	/** layout */
	protected int layoutId;

	/** title */
	protected int titleId;

	/** do we show the revolver on top. */
	private boolean showRevolver;

	/**
	 * When true, the screen is closed whenever EntityManager reports no active session.
	 */
	private boolean requiresSession;

	/**
	 * Leaves revolver null when the preference disables it or the layout has no container, and
	 * onResume then skips binding.
	 */
	private void attachRevolver() {
		if (!AppPreferences.isRevolverDisabled(this)) {
			revolverContainer = (ViewGroup) findViewById(R.id.revolver_nav_container);
			if (revolverContainer != null) {
				revolver = ((MelneMexApp) this.getApplication())
						.createRevolver((Activity) this);
				revolverContainer.addView(revolver);
				RevolverBinder.bind(revolver, this, EntityManager.getInstance()
						.hasActiveSession());
			}
		}
	}

	/**
	 * Sets the activity state; the revolver is shown.
	 */
	protected final void setActivityState(int layoutId, int titleId,
			boolean requiresSession) {
		setActivityState(layoutId, titleId, requiresSession, true);
	}

	/**
	 * If your activity should NOT show the revolver, set showRevolver=false
	 */
	protected final void setActivityState(int layoutId, int titleId,
			boolean requiresSession, boolean showRevolver) {
		this.layoutId = layoutId;
		this.titleId = titleId;
		this.requiresSession = requiresSession;
		this.showRevolver = showRevolver;
	}

	/**
	 * Returns a reference to the Revolver Navigation
	 * 
	 * @return a reference to the Revolver Navigation
	 */
	protected final SuperNavigation getRevolver() {
		return this.revolver;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// layoutId starts at 0, so a zero value shows that setActivityState has not run yet.
		if (layoutId == 0) {
			throw new RuntimeException(
					"Please call setActivityState before super.onCreate!");
		}
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
        setupToolbar(R.id.app_toolbar);
        ActionBar actionBar = super.getSupportActionBar();

		// Finishes before the title is set when a session is required but absent.
		if (requiresSession && (!requiresSession || !EntityManager.getInstance().hasActiveSession())) {
			finish();
            return;
		}
		actionBar.setTitle(getString(titleId));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

		if (showRevolver == true) {
			attachRevolver();

		}
	}

    @Override
    protected void onResume() {
        super.onResume();

		if ((!requiresSession || requiresSession
				&& EntityManager.getInstance().hasActiveSession())
				&& showRevolver == true && revolver != null) {
            RevolverBinder.bind(revolver, this, EntityManager.getInstance().hasActiveSession());
		}

        // Binds again through the overload that also takes a flag saying whether this screen is
        // not the splash screen.
        if (showRevolver && revolver != null) {
            ((MelneMexApp)getApplication()).isAppReady();
            // False when the running class is SplashActivity or one of its superclasses.
            boolean isNotSplashScreen = !getClass().isAssignableFrom(SplashActivity.class);
            ((MelneMexApp)getApplication()).isAppReady();

            RevolverBinder.bind(revolver, this,
                    EntityManager.getInstance().hasActiveSession(),
                    isNotSplashScreen);
        }
		// Covers a session that ends after creation; the isFinishing check avoids calling finish a
		// second time.
		if (requiresSession && !EntityManager.getInstance().hasActiveSession()) {
			if (isFinishing() == false) {
				finish();
			}
		}

    }
}
