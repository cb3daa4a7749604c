package at.melnemex.mbanking.activities.pfm;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

import dagger.hilt.android.internal.managers.j_2;

public abstract class Hilt_PfmCategorySelectionActivity extends MelneMexBaseActivity implements dagger.hilt.internal.b_2 {
  public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
  
  public final Object componentManagerLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_PfmCategorySelectionActivity() {
    // ActivityContextListener receives code 20; each activity here passes a different number.
    addOnContextAvailableListener(new ActivityContextListener(this, 20));
  }

  public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
    // The first check skips locking once set; the second, under the lock, keeps it to one manager.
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
