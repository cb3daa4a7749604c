/*
 * Adds Hilt's activity wiring to PrivatraOnboardingFinishActivity on top of MelneMexBaseActivity.
 * A lazily built ActivityComponentManager serves generatedComponent. onCreate hands the default
 * ViewModel creation extras to a SavedStateHandleHolder that onDestroy clears, and ViewModel
 * creation is routed through Hilt's activity factory.
 */
package at.melnemex.mbanking.activities.privatra;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Only PrivatraOnboardingFinishActivity may extend this; the constructor casts this to it, so any
 * other subclass fails on construction.
 */
public abstract class Hilt_PrivatraOnboardingFinishActivity extends MelneMexBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_PrivatraOnboardingFinishActivity() {
    // The constructor is early enough because ComponentActivity calls context-available listeners
    // inside super.onCreate, before the holder work below.
    addOnContextAvailableListener(new ActivityContextListener((PrivatraOnboardingFinishActivity) this, 11));
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The volatile read avoids locking once the manager exists; the recheck inside the lock
    // ensures two racing threads still share one manager.
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }  
    return this.componentManager;
  }
  
  public SavedStateHandleHolder extrasHolder;;
  
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // An Application that is not a GeneratedComponentManager skips this block, so extrasHolder
    // stays null and onDestroy skips clear.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
      this.extrasHolder = holder;
      if (holder.isInvalid()) {
        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    } 
  }
  
  @Override
  public final void onDestroy() {
    super.onDestroy();
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.extrasHolder;
    if (holder != null)
      holder.clear(); 
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Final: Hilt's factory wraps the superclass default and falls back to it for ViewModels that
    // Hilt does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
