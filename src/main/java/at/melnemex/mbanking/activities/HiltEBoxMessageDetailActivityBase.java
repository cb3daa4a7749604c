package at.melnemex.mbanking.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for EBoxMessageDetailActivity only. The constructor casts this to that class, so any other
 * subclass throws ClassCastException when constructed.
 */
public abstract class HiltEBoxMessageDetailActivityBase extends MelneMexBaseActivity implements dagger.hilt.internal.b_2 {
   public dagger.hilt.android.internal.managers.j_2 savedStateHandleHolder;
   public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public HiltEBoxMessageDetailActivityBase() {
      // The listener runs once a context is available, during super.onCreate, so injection is done
      // before the holder lookup below.
      this.addOnContextAvailableListener(new ActivityInjector((EBoxMessageDetailActivity)this, 11));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.c_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object l() {
      return this.getComponentManager().l();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The holder is fetched only when the application implements the same interface. Otherwise
      // savedStateHandleHolder stays null and onDestroy skips clearing.
      if (this.getApplication() instanceof dagger.hilt.internal.b_2) {
         dagger.hilt.android.internal.managers.j_2 holder = this.getComponentManager().b();
         this.savedStateHandleHolder = holder;
         if (holder.a()) {
            this.savedStateHandleHolder.a = this.getDefaultViewModelCreationExtras();
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      dagger.hilt.android.internal.managers.j_2 holder = this.savedStateHandleHolder;
      if (holder != null) {
         // Clears what onCreate stored so the holder does not keep this activity's creation extras
         // after destruction.
         holder.a = null;
      }

   }

   // Lazily creates the component manager with double-checked locking.
   public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            // The second check under the lock stops two threads from building two managers. The
            // volatile field lets the unlocked check see a fully built one.
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.b_2(this);
            }
         }
      }
      return this.componentManager;
   }
}
