/*
 * Base class for the account activity that connects it to Hilt dependency injection. The
 * constructor registers an injector that runs once the activity has a context; getComponentManager
 * lazily builds the one ActivityComponentManager that generatedComponent, onCreate and the
 * ViewModel factory all draw on.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_AccountActivity extends MelneMexBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * volatile so that a manager published by one thread is seen fully built by others in the
   * double-checked lookup.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AccountActivity() {
    // The listener fires when the activity gets its context, which comes before the body of
    // onCreate runs.
    addOnContextAvailableListener(new ActivityInjector(this, 0));
  }

  // Creates the component manager once, guarded by double-checked locking.
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only when the application is a Hilt component manager; an invalid
    // holder is filled with the default creation extras so SavedStateHandle-backed ViewModels see
    // this activity's extras.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      extrasHolder = getComponentManager().getSavedStateHandleHolder();
      if (extrasHolder.isInvalid()) {
        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt ViewModels come from the component, and all other ViewModels fall back to the
    // framework's default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // extrasHolder stays null when onCreate skipped it, hence the check.
    if (extrasHolder != null) {
      extrasHolder.clear();
    }
  }
}
