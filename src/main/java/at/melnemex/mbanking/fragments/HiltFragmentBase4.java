package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base that creates the fragment component once attached.
 */
public abstract class HiltFragmentBase4 extends Fragment implements dagger.hilt.internal.b_2 {
  /**
   * Created at most once, inside componentLock. It is volatile so the unlocked check in l() sees
   * the finished object.
   */
  public volatile dagger.hilt.android.internal.managers.h_2 componentHolder;
  public final Object componentLock = new Object();
  public dagger.hilt.android.internal.managers.n_2 componentManager;
  /**
   * Set first, so repeated onAttach calls run the body only once.
   */
  public boolean injected = false;
  public boolean usesFallbackContext;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
    return baseInflater.cloneInContext(
        new dagger.hilt.android.internal.managers.n_2(baseInflater, this));
  }

  @Override
  public final Context getContext() {
    // Without a host context and without the fallback flag, null is returned.
    if (super.getContext() == null && !usesFallbackContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  public final void ensureComponentManager() {
    // Built once. usesFallbackContext comes from the same host context at that moment.
    if (componentManager == null) {
      componentManager =
          new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
      usesFallbackContext =
          org.chromium.support_lib_boundary.util.b_2.O(
              super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectFragment();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only on the first attach, or when the manager already belongs to this activity.
    final dagger.hilt.android.internal.managers.n_2 componentManager = this.componentManager;
    com.google.mlkit.vision.common.internal.d_2.r(
        componentManager == null || dagger.hilt.android.internal.managers.h_2.b(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectFragment();
  }

  // The entry point has nothing to inject into this fragment.
  private void injectFragment() {
    if (!injected) {
      injected = true;

      // l() still runs, so the holder exists after attach.
      StandingOrderListEntryPoint entryPoint = (StandingOrderListEntryPoint) l();
      BlockCreditCardFragment fragment = (BlockCreditCardFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final Object l() {
    // Double-checked creation: the unlocked test skips the lock once the holder exists.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new dagger.hilt.android.internal.managers.h_2(this);
        }
      }
    }
    return componentHolder.l();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.c_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
