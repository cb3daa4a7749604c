/*
 * Supplies a fragment with a wrapped context and, on first attach, casts its generated component
 * to PfmDateRangeFragment_GeneratedInjector. ensureComponentManager creates the wrapper the first
 * time either onAttach overload runs, and the injected flag stops the casts from repeating.
 * generatedComponent creates its manager on demand under componentLock.
 */
package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class for {@link PfmDateRangeFragment}.
 */
public abstract class PfmDetailFragmentBase
    extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile, so a thread that reads a non-null value in generatedComponent() sees a fully constructed object.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentInstance;

  public final Object componentLock = new Object();

  /**
   * Stays null until the first attach, or until getContext is first called while a host context
   * exists.
   */
  public android.content.ContextWrapper componentManager;

  /**
   * False by default; it becomes true only if the get-context fix flag reports the fix disabled
   * when the wrapper is built.
   */
  public boolean contextReady;

  public boolean injected = false;

  /**
   * Both overloads share ensureComponentManager and the injected guard, so whichever runs second
   * for the same attach does no new work.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmDateRangeFragment_GeneratedInjector component = (PfmDateRangeFragment_GeneratedInjector) generatedComponent();
      PfmDateRangeFragment castedFragment = (PfmDateRangeFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper cm = componentManager;
    // Rejects a reattach to another activity. The old wrapper is kept, so its activity must match
    // the new one.
    dagger.hilt.internal.Preconditions.checkState(cm == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts check the component and fragment types.
      PfmDateRangeFragment_GeneratedInjector component = (PfmDateRangeFragment_GeneratedInjector) generatedComponent();
      PfmDateRangeFragment castedFragment = (PfmDateRangeFragment) this;
    }
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // Built from super.getContext() because this class's getContext would return the wrapper or
      // re-enter this method.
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
    // Cloning the inflater with the wrapper gives views inflated for this fragment the fragment
    // context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
