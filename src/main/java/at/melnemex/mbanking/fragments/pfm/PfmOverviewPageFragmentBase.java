/*
 * Puts a fragment behind a context wrapper and, on first attach, casts its generated component to
 * PfmOverviewPageComponent. Both onAttach overloads share ensureComponentManager and the cast
 * block guarded by injected, so the wrapper and the casts happen once. getContext and
 * onGetLayoutInflater reuse that wrapper, and generatedComponent builds its manager on first call
 * under componentLock.
 */
package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PfmOverviewPageFragmentBase
    extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile, because generatedComponent() reads it without holding componentLock.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentInstance;

  /**
   * Synchronizes only the creation of the manager in generatedComponent.
   */
  public final Object componentLock = new Object();

  public android.content.ContextWrapper componentManager;

  /**
   * Decides whether getContext may still return the wrapper once the host context is null.
   */
  public boolean contextReady;

  /**
   * Turned on before the casts, so a repeated onAttach through either overload skips them.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmOverviewPageComponent component = (PfmOverviewPageComponent) generatedComponent();
      PfmOverviewFragment castedFragment = (PfmOverviewFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Snapshot of the wrapper taken before ensureComponentManager can create one; it is null on
    // the first attach.
    android.content.ContextWrapper cm = componentManager;
    // Throws if this fragment is attached to an activity other than the one its existing wrapper
    // holds.
    dagger.hilt.internal.Preconditions.checkState(cm == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmOverviewPageComponent component = (PfmOverviewPageComponent) generatedComponent();
      PfmOverviewFragment castedFragment = (PfmOverviewFragment) this;
    }
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // Built from super.getContext(), bypassing the override that itself calls this method.
      componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Combines this fragment with the framework's default factory through Hilt's fragment factory.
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
    // Wraps the inflater itself and clones it, so inflated views carry the fragment wrapper.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
