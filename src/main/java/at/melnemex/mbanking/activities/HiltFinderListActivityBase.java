/*
 * Connects FinderListActivity to Hilt. At construction an ActivityInjector is registered to run
 * once the activity's context is available. The ActivityComponentManager is created on its first
 * request and kept for later calls. onCreate stores the manager's SavedStateHandleHolder and gives
 * it default view-model creation extras when invalid; onDestroy clears it. View models are created
 * by Hilt's activity factory around the inherited one.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFinderListActivityBase extends MelneMexBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
   public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
   /**
    * volatile so a thread reading it without the lock never gets a partly initialized manager.
    */
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public HiltFinderListActivityBase() {
      // The cast requires a FinderListActivity, else ClassCastException; the value 18 is handed to
      // ActivityInjector with it.
      this.addOnContextAvailableListener(new ActivityInjector((FinderListActivity)this, 18));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // A non-Hilt application yields no holder, leaving the field null for the guarded clear() in
      // onDestroy.
      if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
         dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }

   // Lazily creates the component manager with double-checked locking.
   public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }
}
