/*
 * Attaches a fragment to a wrapped context and, on first attach, casts its generated component to
 * PfmListComponent. Attach builds the wrapper once through ensureComponentManager, then runs the
 * casts once under the injected guard. getContext and inflated views share that wrapper, while
 * generatedComponent creates the manager when first needed, under componentLock.
 */
package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PfmCategoryListFragmentBase
    extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile, because generatedComponent() checks it before taking componentLock.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentInstance;

  public final Object componentLock = new Object();

  /**
   * The wrapper that getContext returns, built on first attach from the raw host context.
   */
  public android.content.ContextWrapper componentManager;

  /**
   * Decides whether getContext may return the wrapper while the host context is null.
   */
  public boolean contextReady;

  /**
   * Flips once and stays true, so neither attach overload repeats the casts.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmListComponent component = (PfmListComponent) generatedComponent();
      PfmCategoryDetailFragment castedFragment = (PfmCategoryDetailFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureComponentManager, so the check compares against the wrapper from any
    // earlier attach.
    android.content.ContextWrapper cm = componentManager;
    // For example, after an attach to activity A, a call to onAttach with activity B finds that
    // the wrapper's activity is A, not B, so the check throws.
    dagger.hilt.internal.Preconditions.checkState(cm == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmListComponent component = (PfmListComponent) generatedComponent();
      PfmCategoryDetailFragment castedFragment = (PfmCategoryDetailFragment) this;
    }
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // Calls super.getContext() directly so that it does not loop through the overridden
      // getContext.
      componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when the host context is null and contextReady is false.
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
    // Once the field is set, callers skip the lock; the second test inside the lock means only one
    // manager is created.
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
