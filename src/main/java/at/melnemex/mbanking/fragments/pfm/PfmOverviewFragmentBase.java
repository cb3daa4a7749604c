package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PfmOverviewFragmentBase
    extends Fragment
    implements dagger.hilt.internal.b_2 {

  /**
   * Volatile so that the unlocked first read in l() never sees a half-built object.
   */
  public volatile dagger.hilt.android.internal.managers.h_2 componentInstance;

  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.n_2 componentManager;

  /**
   * Captured once, with componentManager. It decides whether getContext() returns null after
   * detach.
   */
  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // The flag is set first, so the casts run at most once across both onAttach overloads.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmOverviewHostComponent component = (PfmOverviewHostComponent) l();
      PFMOverviewFragment castedFragment = (PFMOverviewFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.n_2 cm = componentManager;
    // componentManager is still null on the first attach, so the check passes then.
    com.google.mlkit.vision.common.internal.d_2.r(cm == null || dagger.hilt.android.internal.managers.h_2.b(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmOverviewHostComponent component = (PfmOverviewHostComponent) l();
      PFMOverviewFragment castedFragment = (PFMOverviewFragment) this;
    }
  }

  /**
   * Only the first call creates the wrapper. Later calls reuse it and its Context.
   */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
      contextReady = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null only when super.getContext() is null and contextReady is false. Otherwise the wrapper
    // is returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.c_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object l() {
    if (componentInstance == null) {
      synchronized (componentLock) {
        // The inner check prevents a second instance after a thread waited on componentLock.
        if (componentInstance == null) {
          componentInstance = new dagger.hilt.android.internal.managers.h_2(this);
        }
      }
    }
    return componentInstance.l();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The cloned inflater hands inflated views the wrapper context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(inflater, this));
  }
}
