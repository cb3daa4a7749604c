package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PfmCategoryEditFragmentBase
    extends Fragment
    implements dagger.hilt.internal.b_2 {

  /**
   * Volatile for the double-checked creation in l(), whose first read takes no lock.
   */
  public volatile dagger.hilt.android.internal.managers.h_2 componentInstance;

  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.n_2 componentManager;

  /**
   * Fixed when componentManager is built, and consulted by getContext() once super.getContext() is
   * null.
   */
  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // The flag is flipped first, so both onAttach overloads and re-attaches run the casts at most
    // once.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmComponent component = (PfmComponent) l();
      PfmCategoryEditFragment castedFragment = (PfmCategoryEditFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.n_2 cm = componentManager;
    // Passes on first attach since componentManager is null at that point.
    com.google.mlkit.vision.common.internal.d_2.r(cm == null || dagger.hilt.android.internal.managers.h_2.b(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmComponent component = (PfmComponent) l();
      PfmCategoryEditFragment castedFragment = (PfmCategoryEditFragment) this;
    }
  }

  /**
   * The first call builds the wrapper. Later calls, including re-attach, keep its Context.
   */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
      contextReady = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null only if super.getContext() is null and contextReady is false. Otherwise the wrapper is
    // returned.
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
        // This inner check stops a waiting thread from creating a second instance.
        if (componentInstance == null) {
          componentInstance = new dagger.hilt.android.internal.managers.h_2(this);
        }
      }
    }
    return componentInstance.l();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a wrapper context built from this inflater and fragment.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(inflater, this));
  }
}
