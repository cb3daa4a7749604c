package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PfmCategoryListFragmentBase
    extends Fragment
    implements dagger.hilt.internal.b_2 {

  /**
   * Volatile, because l() checks it before taking componentLock.
   */
  public volatile dagger.hilt.android.internal.managers.h_2 componentInstance;

  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.n_2 componentManager;

  /**
   * Decided once, with componentManager, and used by getContext() after detach.
   */
  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // Set before the casts, so a thrown cast is not retried on the next attach.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmListComponent component = (PfmListComponent) l();
      PfmCategoryListFragment castedFragment = (PfmCategoryListFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.n_2 cm = componentManager;
    // True on first attach regardless of the Activity, since componentManager is still null.
    com.google.mlkit.vision.common.internal.d_2.r(cm == null || dagger.hilt.android.internal.managers.h_2.b(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmListComponent component = (PfmListComponent) l();
      PfmCategoryListFragment castedFragment = (PfmCategoryListFragment) this;
    }
  }

  /**
   * The wrapper is built once. Re-attaches keep the Context from the first build.
   */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
      contextReady = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null only when the host context is null and contextReady is false. Otherwise the wrapper is
    // returned rather than the host context.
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
        // Checked again under the lock, so concurrent first callers share one instance.
        if (componentInstance == null) {
          componentInstance = new dagger.hilt.android.internal.managers.h_2(this);
        }
      }
    }
    return componentInstance.l();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The cloned inflater passes the wrapper context to inflated views.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(inflater, this));
  }
}
