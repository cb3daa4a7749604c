/*
 * Plugs AppBaseFragment into Hilt: each onAttach overload makes sure a context wrapper exists and
 * runs injection once, getContext and the layout inflater hand out that wrapper, and the fragment
 * component is created lazily under a lock. Injection casts the component to
 * AppBaseFragment_GeneratedInjector and this to AppBaseFragment, so both casts must hold at
 * attach; no field is assigned.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A baseFragment class.
 *
 */
public abstract class Hilt_AppBaseFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Read from the Hilt flag in ensureManager; lets getContext return the wrapper while detached.
   */
  public boolean contextReady;
  @Nullable public ContextWrapper componentManager;
  public volatile FragmentComponentManager componentHolder;
  public final Object lock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    ensureManager();
    injectDependencies();
  }

  @Override
  public Context getContext() {
    // null is returned while detached unless contextReady is set.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureManager();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapper tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);

    // Fails with IllegalStateException if an earlier attach built the wrapper for another
    // activity.
    dagger.hilt.internal.Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");

    ensureManager();
    injectDependencies();
  }

  public final void ensureManager() {
    // Built once per instance; later attaches to the same activity reuse it.
    if (componentManager == null) {
      componentManager =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the dependencies of the fragment once.
   */
  public void injectDependencies() {
    // Both onAttach overloads reach this during one attach, so the flag limits it to one run.
    if (!injected) {
      injected = true;
      final AppBaseFragment_GeneratedInjector generatedComponent = (AppBaseFragment_GeneratedInjector) generatedComponent();
      final AppBaseFragment fragment = (AppBaseFragment) this;
      // getClass only throws NullPointerException if the component is null; no field is set.
      generatedComponent.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the lock is taken only while the manager is missing, and the second check
    // stops a second instance.
    if (componentHolder == null) {
      synchronized (lock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models from this fragment go through Hilt's fragment factory wrapped around the default
    // one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
