package at.melnemex.mbanking.activities.privatra;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

import dagger.hilt.android.internal.managers.j_2;

/**
 * Only PrivatraOnboardingActivity may extend this; the constructor casts this to it, so any other
 * subclass fails on construction.
 */
public abstract class Hilt_PrivatraOnboardingActivity extends MelneMexBaseActivity implements dagger.hilt.internal.b_2 {
  public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
  
  public final Object componentManagerLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_PrivatraOnboardingActivity() {
    // ActivityContextListener receives code 10; each activity here passes a different number.
    addOnContextAvailableListener(new ActivityContextListener((PrivatraOnboardingActivity) this, 10));
  }

  public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
    // Volatile field plus a second check under the lock keep it to one manager across threads.
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new dagger.hilt.android.internal.managers.b_2(this);
        }
      }  
    return this.componentManager;
  }
  
  public j_2 extrasHolder;;
  
  @Override
  public final Object l() {
    return getComponentManager().l();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only runs when the application implements the same interface; otherwise extrasHolder stays
    // null, which onDestroy tolerates.
    if (getApplication() instanceof dagger.hilt.internal.b_2) {
      j_2 holder = getComponentManager().b();
      this.extrasHolder = holder;
      if (holder.a()) {
        this.extrasHolder.a = getDefaultViewModelCreationExtras();
      }
    } 
  }
  
  @Override
  public final void onDestroy() {
    super.onDestroy();
    j_2 holder = this.extrasHolder;
    if (holder != null)
      holder.a = null; 
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.c_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
