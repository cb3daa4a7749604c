/*
 * Brings Hilt's activity wiring to a MelneMexBaseActivity subclass. An ActivityComponentManager
 * built on first call backs generatedComponent. The default ViewModel creation extras go to a
 * SavedStateHandleHolder in onCreate, onDestroy clears it, and ViewModels are created by Hilt's
 * activity factory wrapping the superclass one.
 */
package at.melnemex.mbanking.activities.pfm;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_PfmCategoryEditActivity extends MelneMexBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_PfmCategoryEditActivity() {
    // Registered at construction because ComponentActivity calls context-available listeners
    // within super.onCreate, before the holder code in onCreate.
    addOnContextAvailableListener(new ActivityContextListener(this, 19));
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The unlocked volatile check serves every call after the first; the locked recheck ensures
    // two threads arriving together still create just one manager.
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
    // Skipped for an Application that is not a GeneratedComponentManager, so extrasHolder can stay
    // null.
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
    // Final, so subclasses cannot skip clearing the holder; super.onDestroy runs before the holder
    // is cleared.
    super.onDestroy();
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.extrasHolder;
    if (holder != null)
      holder.clear(); 
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
