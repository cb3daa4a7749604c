/*
 * Wraps a fragment's host context and, on first attach, casts its generated component to
 * PfmComponent. Both onAttach overloads call ensureComponentManager and then a one-time cast block
 * guarded by injected. getContext, onGetLayoutInflater and the view-model factory all go through
 * this fragment, and generatedComponent builds its manager under componentLock the first time it
 * is called.
 */
package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PfmCategoryEditFragmentBase
    extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile for the double-checked creation in generatedComponent(), whose first read takes no lock.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentInstance;

  public final Object componentLock = new Object();

  /**
   * Set on first attach and reused afterwards; a reattach to the same activity gets the same
   * wrapper.
   */
  public android.content.ContextWrapper componentManager;

  /**
   * Copied from the get-context fix flag. When true, getContext returns the wrapper even if the
   * fragment no longer has a host context.
   */
  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // The flag is set before the casts, so a second onAttach call through either overload skips
    // them.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmComponent component = (PfmComponent) generatedComponent();
      PfmCategoryEditFragment castedFragment = (PfmCategoryEditFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper cm = componentManager;
    // Only a first attach (no wrapper yet) or an attach to the same activity as before passes; a
    // different activity throws.
    dagger.hilt.internal.Preconditions.checkState(cm == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmComponent component = (PfmComponent) generatedComponent();
      PfmCategoryEditFragment castedFragment = (PfmCategoryEditFragment) this;
    }
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // Reads super.getContext(), because the overridden getContext would call back into this
      // method.
      componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // contextReady starts false, so before attach this returns null. Once attached, it returns the
    // wrapper, not the host context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentInstance == null) {
      synchronized (componentLock) {
        if (componentInstance == null) {
          componentInstance = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentInstance.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
