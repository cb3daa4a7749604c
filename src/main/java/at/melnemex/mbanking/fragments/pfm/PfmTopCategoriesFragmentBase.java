/*
 * Wraps a fragment's host context and, on first attach, casts its generated component to
 * PfmTopCategoriesComponent. ensureComponentManager builds the wrapper once, and the injected flag
 * keeps the cast block from running twice across the two onAttach overloads. getContext returns
 * that wrapper, inflated views receive it, and generatedComponent creates the manager when first
 * needed, under componentLock.
 */
package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class PfmTopCategoriesFragmentBase
    extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile, so the unlocked read in generatedComponent() sees a fully constructed object.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentInstance;

  public final Object componentLock = new Object();

  /**
   * Null until first built; after that, getContext returns this wrapper whenever its result is not
   * null.
   */
  public android.content.ContextWrapper componentManager;

  /**
   * Stays false unless the get-context fix flag reports the fix disabled; only getContext reads
   * it.
   */
  public boolean contextReady;

  /**
   * One-way flag: once it is true, neither onAttach overload repeats the casts.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmTopCategoriesComponent component = (PfmTopCategoriesComponent) generatedComponent();
      PfmTopCategoriesFragment castedFragment = (PfmTopCategoriesFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper cm = componentManager;
    // Passes on the first attach, when cm is null; on a later attach to a different activity it
    // throws.
    dagger.hilt.internal.Preconditions.checkState(cm == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmTopCategoriesComponent component = (PfmTopCategoriesComponent) generatedComponent();
      PfmTopCategoriesFragment castedFragment = (PfmTopCategoriesFragment) this;
    }
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated once, together with the wrapper, from the raw host context.
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null rather than building a wrapper when there is no host context and contextReady
    // is false.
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
    // Unlocked fast path; the repeat test inside componentLock keeps two threads from each
    // creating a manager.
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
