/*
 * Hilt base for TransfersStateFragment that wraps the attach context, creates the fragment
 * component on demand and performs injection once. Injection here gives the fragment a new
 * TransferAdapter as its list adapter. The contexts handed out by getContext and
 * onGetLayoutInflater are Hilt wrappers, and view models are created through Hilt's fragment
 * factory.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.adapters.TransferAdapter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TransfersStateFragment extends Fragment implements GeneratedComponentManager<Object> {

  public ViewComponentManager.FragmentContextWrapper componentManager;
  public boolean hiltContextReady;
  public volatile FragmentComponentManager generatedComponentManager;
  public final Object componentLock = new Object();
  /**
   * Guards injection so that a second onAttach call, from either overload, keeps the adapter
   * created first instead of replacing it.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    if (!injected) {
      injected = true;
      TransfersStateFragment_GeneratedInjector injector = (TransfersStateFragment_GeneratedInjector) generatedComponent();
      // The cast requires this instance to be a TransfersStateFragment; the adapter is made here,
      // not obtained from the injector.
      TransfersStateFragment fragment = (TransfersStateFragment) this;
      fragment.listAdapter = new TransferAdapter();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ViewComponentManager.FragmentContextWrapper wrapper = componentManager;
    // Fails if a wrapper made during an earlier attach belongs to another activity, which happens
    // when the fragment instance outlives its activity.
    dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initComponentManager();
    if (!injected) {
      injected = true;
      TransfersStateFragment_GeneratedInjector injector = (TransfersStateFragment_GeneratedInjector) generatedComponent();
      TransfersStateFragment fragment = (TransfersStateFragment) this;
      fragment.listAdapter = new TransferAdapter();
    }
  }

  public final void initComponentManager() {
    if (componentManager == null) {
      componentManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag decides later whether getContext may return null while detached.
      hiltContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hiltContextReady) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager at most once under componentLock; the volatile read lets later calls
    // skip the lock.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Layouts inflated through this inflater get the Hilt-wrapped context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
