package at.melnemex.mbanking.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base of {@link TransferStateDetailActivity}: creates the activity component manager lazily
 * and hands the default view model creation extras to its holder.
 */
public abstract class HiltTransferStateDetailBase extends MelneMexBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile so the unlocked first check in getActivityComponentManager sees a fully built
   * instance.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  /**
   * Assigned only in onCreate, and only when the application implements dagger.hilt.internal.GeneratedComponentManager;
   * otherwise it stays null.
   */
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtrasHolder;

  public boolean injected = false;

  public HiltTransferStateDetailBase() {
    super();
    // Runs once a context is available; the cast makes any subclass other than
    // TransferStateDetailActivity fail with ClassCastException.
    addOnContextAvailableListener(new ActivityContextListener((TransferStateDetailActivity)this,8));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return  dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  // Double-checked lazy creation under componentLock.
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      Object lock = componentLock;
      synchronized(lock) {
        // Rechecked under the lock so two threads that both passed the first check create only one
        // instance.
        if (activityComponentManager == null) {
          activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }

    return activityComponentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The holder only takes the extras while it has none yet.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager
        && (creationExtrasHolder = getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    // Null when onCreate skipped the holder, hence the check.
    if (creationExtrasHolder != null) creationExtrasHolder.clear();
  }
}
