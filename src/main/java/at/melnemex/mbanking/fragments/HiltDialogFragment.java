/*
 * Gives a DialogFragment Hilt dependency injection. On attach it wraps the base context in a Hilt
 * fragment context, builds the fragment component lazily and injects the session entry point once.
 * getContext and onGetLayoutInflater hand out the wrapped context so inflated views see the same
 * component, and the view model factory is routed through Hilt's fragment factory.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {

  public ViewComponentManager.FragmentContextWrapper componentManager;
  public boolean hiltContextReady;
  /**
   * volatile so that a thread seeing it non-null outside the lock also sees it fully constructed,
   * as the double-checked creation in generatedComponent needs.
   */
  public volatile FragmentComponentManager generatedComponentManager;
  public final Object componentLock = new Object();
  /**
   * Set before injection runs, so attaching again, or both onAttach overloads running on one
   * attach, injects only once.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    injectOnce();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ViewComponentManager.FragmentContextWrapper wrapper = componentManager;
    // A wrapper left from an earlier attach must belong to this same activity; a fragment
    // reattached to another activity fails this check.
    dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentManager();
    injectOnce();
  }

  public final void initComponentManager() {
    if (componentManager == null) {
      componentManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records Hilt's getContext-fix flag for the base context; getContext uses it to decide
      // whether to return null before attach.
      hiltContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Only ErrorDialogFragment may extend this class. Any other subclass throws
   * ClassCastException on first attach.
   */
  public final void injectOnce() {
    if (!injected) {
      injected = true;
      ErrorDialogFragment_GeneratedInjector injector = (ErrorDialogFragment_GeneratedInjector) generatedComponent();
      ((ErrorDialogFragment) this).sessionManager =
          (SessionEntryPoint) ((ActivityComponentImpl) injector).appComponent.sessionEntryPointProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while the base context is null unless the recorded flag is true; otherwise the
    // wrapper is created on first use and returned.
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
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
