/*
 * Hilt base for AffirmationAgreementFragment. Attaching wraps the base context once in a Hilt
 * fragment context, and the fragment component is built lazily on first request. The injection
 * step only obtains the component and casts this fragment, with no fields assigned. getContext and
 * onGetLayoutInflater return Hilt-wrapped contexts, and the view model factory goes through Hilt.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AffirmationAgreementFragment extends Fragment implements GeneratedComponentManager<Object> {

  public ViewComponentManager.FragmentContextWrapper componentManager;
  public boolean hiltContextReady;
  public volatile FragmentComponentManager generatedComponentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    // The injected flag makes this step run once per instance; the cast of this throws
    // ClassCastException for any subclass other than AffirmationAgreementFragment.
    if (!injected) {
      injected = true;
      // the component has nothing to inject into this fragment
      AffirmationAgreementFragment_GeneratedInjector injector = (AffirmationAgreementFragment_GeneratedInjector) generatedComponent();
      AffirmationAgreementFragment fragment = (AffirmationAgreementFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ViewComponentManager.FragmentContextWrapper slotsManager = componentManager;
    // An existing wrapper must come from this same activity, so a fragment that is retained and
    // reattached elsewhere stops here.
    dagger.hilt.internal.Preconditions.checkState(
            slotsManager == null || FragmentComponentManager.findActivity(slotsManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initComponentManager();
    if (!injected) {
      injected = true;
      // the component has nothing to inject into this fragment
      AffirmationAgreementFragment_GeneratedInjector injector = (AffirmationAgreementFragment_GeneratedInjector) generatedComponent();
      AffirmationAgreementFragment fragment = (AffirmationAgreementFragment) this;
    }
  }

  public final void initComponentManager() {
    if (componentManager == null) {
      componentManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stores Hilt's getContext-fix flag, which getContext checks while the base context is null.
      hiltContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag false, null is returned instead of building a wrapper.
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
    // Double-checked creation: the volatile field is read without the lock, and the lock is taken
    // only while the manager is still missing, so one manager is made per instance.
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
    // Inflaters cloned with the Hilt wrapper make views inflated by this fragment see its
    // component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
