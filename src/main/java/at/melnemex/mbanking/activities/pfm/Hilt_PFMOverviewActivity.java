package at.melnemex.mbanking.activities.pfm;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MaterialNavigationDrawerActivity;

import dagger.hilt.android.internal.managers.j_2;

/**
 * Unlike its neighbours this extends MaterialNavigationDrawerActivity.
 */
public abstract class Hilt_PFMOverviewActivity extends MaterialNavigationDrawerActivity implements dagger.hilt.internal.b_2 {
  public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
  
  public final Object componentManagerLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_PFMOverviewActivity() {
    // ActivityContextListener receives code 16; each activity here passes a different number.
    addOnContextAvailableListener(new ActivityContextListener(this, 16));
  }

  public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
    // A second check under the lock keeps it to one manager across threads.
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
    // Applies to every view model this activity obtains without naming a factory.
    return dagger.hilt.android.internal.lifecycle.c_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
