/*
 * Gives a fragment a context wrapper and a component manager that is built only when first needed.
 * Either onAttach overload builds the wrapper through ensureComponentManager and then runs the
 * component and fragment casts once, guarded by injected. getContext and onGetLayoutInflater hand
 * out that wrapper, and generatedComponent creates the manager under componentLock.
 */
package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class for {@link PFMCategoryDetailFragment}.
 */
public abstract class PfmCategoryDetailFragmentBase
    extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Read outside the lock in generatedComponent(). Volatile makes that unlocked read see a complete object.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentInstance;

  public final Object componentLock = new Object();

  /**
   * Built once from the host context and never reset here, so a later attach keeps the first
   * wrapper.
   */
  public android.content.ContextWrapper componentManager;

  /**
   * True when the get-context fix flag reports the fix disabled; getContext then keeps returning
   * the wrapper after the host context is gone.
   */
  public boolean contextReady;

  /**
   * Set before the casts run, so they run at most once per instance even when both onAttach
   * overloads fire.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmHostComponent component = (PfmHostComponent) generatedComponent();
      PFMCategoryDetailFragment castedFragment = (PFMCategoryDetailFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper cm = componentManager;
    // A null cm means this is the first attach, and the check passes. Otherwise the earlier
    // wrapper's activity must be this one, or the check throws with the message shown.
    dagger.hilt.internal.Preconditions.checkState(cm == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmHostComponent component = (PfmHostComponent) generatedComponent();
      PFMCategoryDetailFragment castedFragment = (PFMCategoryDetailFragment) this;
    }
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // Uses super.getContext() because this class's getContext calls back into this method and
      // returns the wrapper itself.
      componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before attach while contextReady is false. For example, with no host and
    // contextReady true, this test fails and the cached wrapper is returned.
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
    // Views inflated for this fragment get the fragment wrapper rather than the raw host context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
