/*
 * Hosts the login fragment and can forward to another screen once a session exists. An optional
 * forwardIntent extra is first narrowed to an activity of this app. If a session is already
 * active, that activity is started at once and this screen closes; otherwise the intent is handed
 * to the login fragment as its pending intent. A public flag lets other code block both system
 * back and the toolbar up button.
 */
package at.melnemex.mbanking.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.fragments.FragmentMarker;
import at.melnemex.mbanking.fragments.LoginFragment;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.session.SessionManager;

public class LoginActivity extends HiltLoginActivity implements FragmentMarker {

  /**
   * Looked up from the layout in onCreate, so it is only set after setContentView has run.
   */
  public LoginFragment loginFragment;

  /**
   * While true, onBackPressed and the toolbar up button do nothing; this class only reads it.
   */
  public boolean backNavigationBlocked;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    active = false;
    setContentView(R.layout.login_activity);
    setupToolbar(R.id.app_toolbar);

    // Setup toolbar
    ActionBar actionBar = getSupportActionBar();
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    actionBar.setTitle(R.string.actionbar_title_login);
    actionBar.setDisplayHomeAsUpEnabled(true);
    FragmentManager fragmentManager = getSupportFragmentManager();
    loginFragment = (LoginFragment) fragmentManager.findFragmentById(R.id.login_fragment);

    // Intent to forward to, directly if already logged in, else after login
    if (getIntent().hasExtra("forwardIntent")) {
      Intent forwardIntent = getIntent().getParcelableExtra("forwardIntent");
      // A target outside this app, or one that resolves to no activity, is dropped, so the
      // fragment receives null.
      if (forwardIntent != null && !restrictToOwnActivity(forwardIntent)) {
        forwardIntent = null;
      }
      if (forwardIntent != null && ((SessionManager) sessionManager).isLoggedIn()) {
        startActivity(forwardIntent);
        this.finish();
        return;
      }
      // Reached only when no forward happened; the value may be null after the package check
      // above.
      loginFragment.pendingIntent = forwardIntent;
    }
  }

  @Override
  public final String getScreenName() {
    return "Login Screen";
  }

  /**
   * Resolves the intent through the package manager and accepts it only if the resolved activity
   * belongs to this app's package. On success it pins the intent to that explicit component and
   * clears the four URI grant flags, changing the passed intent in place.
   */
  private boolean restrictToOwnActivity(Intent intent) {
    ComponentName component = intent.resolveActivity(getPackageManager());
    if (component == null || !getPackageName().equals(component.getPackageName())) {
      return false;
    }
    intent.setComponent(component);
    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
    return true;
  }

  @Override
  public final void onBackPressed() {
    if (!backNavigationBlocked) {
      super.onBackPressed();
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      if (!backNavigationBlocked) {
        // Return to start screen
        DrawerRouter.openScreen(this, "Splash Screen", DrawerItemIdentifier.News.INSTANCE, true);
      }
      // Returning true consumes the up click even when navigation is blocked, so the base class
      // never handles it.
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
