package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PfmOverviewPageFragmentBase
    extends Fragment
    implements dagger.hilt.internal.b_2 {

  /**
   * Volatile, because l() reads it without holding componentLock.
   */
  public volatile dagger.hilt.android.internal.managers.h_2 componentInstance;

  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.n_2 componentManager;

  /**
   * Decided once, when componentManager is created, and used by getContext() after detach.
   */
  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // Set ahead of the casts. A second attach skips them even if the first attach threw.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmOverviewPageComponent component = (PfmOverviewPageComponent) l();
      PfmOverviewPageFragment castedFragment = (PfmOverviewPageFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.n_2 cm = componentManager;
    // Trivially true on the first attach, since no componentManager exists yet.
    com.google.mlkit.vision.common.internal.d_2.r(cm == null || dagger.hilt.android.internal.managers.h_2.b(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmOverviewPageComponent component = (PfmOverviewPageComponent) l();
      PfmOverviewPageFragment castedFragment = (PfmOverviewPageFragment) this;
    }
  }

  /**
   * Creates the wrapper once. Every later call, including re-attach, keeps the first Context.
   */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
      contextReady = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null is returned only if the host context is gone and contextReady is false. Otherwise the
    // wrapper is returned instead of the host context.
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
        // The second check under the lock ensures that concurrent callers share one instance.
        if (componentInstance == null) {
          componentInstance = new dagger.hilt.android.internal.managers.h_2(this);
        }
      }
    }
    return componentInstance.l();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated here see the wrapper context rather than the host context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(inflater, this));
  }
}
