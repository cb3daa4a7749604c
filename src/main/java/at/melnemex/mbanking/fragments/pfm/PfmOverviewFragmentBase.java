/*
 * Gives a fragment a context wrapper and, the first time it attaches, casts its generated
 * component to PfmOverviewHostComponent. Each onAttach overload calls ensureComponentManager and
 * then a one-time cast block guarded by injected. The wrapper is what getContext returns and what
 * inflated views use, and generatedComponent builds the manager when first called, locking on
 * componentLock.
 */
package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PfmOverviewFragmentBase
    extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile so that the unlocked first read in generatedComponent() never sees a half-built object.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentInstance;

  public final Object componentLock = new Object();

  /**
   * Built once, on first attach or on the first getContext call with a host context, and not reset
   * afterwards.
   */
  public android.content.ContextWrapper componentManager;

  /**
   * Captured from the get-context fix flag together with the wrapper; when true, getContext keeps
   * returning the wrapper with no host context.
   */
  public boolean contextReady;

  /**
   * Guards the cast block so that it runs once per instance.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmOverviewHostComponent component = (PfmOverviewHostComponent) generatedComponent();
      PFMOverviewFragment castedFragment = (PFMOverviewFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper cm = componentManager;
    // A first attach passes because no wrapper exists yet; a later attach passes only if the
    // wrapper's activity is the same one.
    dagger.hilt.internal.Preconditions.checkState(cm == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmOverviewHostComponent component = (PfmOverviewHostComponent) generatedComponent();
      PFMOverviewFragment castedFragment = (PFMOverviewFragment) this;
    }
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // super.getContext() is the unwrapped host context; calling the overridden getContext here
      // would loop back into this method.
      componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // For example, if the fragment was never attached and contextReady is false, this returns null
    // instead of building a wrapper from a null context.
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
