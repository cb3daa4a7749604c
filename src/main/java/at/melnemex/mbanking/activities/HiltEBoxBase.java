package at.melnemex.mbanking.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base of {@link EBoxActivity}: creates the activity component manager lazily
 * and hands the default view model creation extras to its holder.
 */
public abstract class HiltEBoxBase extends MaterialNavigationDrawerActivity implements dagger.hilt.internal.b_2 {

  /**
   * Volatile so the unlocked first check in getActivityComponentManager sees a fully built
   * instance.
   */
  public volatile dagger.hilt.android.internal.managers.b_2 activityComponentManager;

  public final Object componentLock = new Object();

  /**
   * Assigned only in onCreate, and only when the application implements dagger.hilt.internal.b_2;
   * otherwise it stays null.
   */
  public dagger.hilt.android.internal.managers.j_2 creationExtrasHolder;

  public boolean injected = false;

  public HiltEBoxBase() {
    super();
    // Runs once a context is available; the cast makes any subclass other than EBoxActivity fail
    // with ClassCastException.
    addOnContextAvailableListener(new ActivityInjector((EBoxActivity)this,10));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return  dagger.hilt.android.internal.lifecycle.c_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object l() {
    return getActivityComponentManager().l();
  }

  // Double-checked lazy creation under componentLock.
  public final dagger.hilt.android.internal.managers.b_2 getActivityComponentManager() {
    if (activityComponentManager == null) {
      Object lock = componentLock;
      synchronized(lock) {
        // Rechecked under the lock so two threads that both passed the first check create only one
        // instance.
        if (activityComponentManager == null) {
          activityComponentManager = new dagger.hilt.android.internal.managers.b_2(this);
        }
      }
    }

    return activityComponentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The holder only takes the extras while it has none yet.
    if (getApplication() instanceof dagger.hilt.internal.b_2
        && (creationExtrasHolder = getActivityComponentManager().b()).a()) {
      creationExtrasHolder.a = getDefaultViewModelCreationExtras();
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    // Null when onCreate skipped the holder, hence the check.
    if (creationExtrasHolder != null) creationExtrasHolder.a = null;
  }
}
