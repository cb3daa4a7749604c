/*
 * Gives a fragment a context wrapper and, on first attach, takes objects from the generated
 * component to set the fragment up. Both onAttach overloads build the wrapper through
 * ensureComponentManager and then call injectOnce. injectOnce casts the component, reaches the
 * activity through it and stores a new StatementListAdapter in the fragment's adapter field.
 * getContext and onGetLayoutInflater share the wrapper, and generatedComponent builds its manager
 * when first called, under componentLock.
 */
package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.adapters.StatementListAdapter;

/**
 * Hilt base class for {@link PfmFragment}; injects the fragment's adapter on first attach.
 */
public abstract class PfmSettingsFragmentBase
    extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile, so the double-checked creation in generatedComponent() hands other threads a fully built instance.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentInstance;

  public final Object componentLock = new Object();

  public android.content.ContextWrapper componentManager;

  /**
   * True only if the get-context fix flag reports the fix disabled; getContext then returns the
   * wrapper even without a host context.
   */
  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectOnce();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper cm = componentManager;
    // A first attach passes. A reattach must be to the wrapper's activity, or the check throws.
    dagger.hilt.internal.Preconditions.checkState(cm == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectOnce();
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Both onAttach overloads call this, so injection happens once per instance. Because the flag is
   * set first, a cast that throws is not attempted again on a later attach.
   */
  public final void injectOnce() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if generatedComponent() yields something other than PfmScreenCallbacks, or if
      // this object is not a PfmFragment.
      PfmScreenCallbacks component = (PfmScreenCallbacks) generatedComponent();
      PfmFragment castedFragment = (PfmFragment) this;

      // The component must also be an ActivityComponentImpl; the next lines read its appComponent
      // and activityRetainedComponent fields.
      at.dravolio.mbanking.app.ActivityComponentImpl componentImpl = (at.dravolio.mbanking.app.ActivityComponentImpl) component;
      at.melnemex.mbanking.services.session.SessionEntryPoint SessionEntryPoint = (at.melnemex.mbanking.services.session.SessionEntryPoint)componentImpl.appComponent.sessionEntryPointProvider.get();
      // The adapter is built on the activity held by the retained component, and is created only
      // once per fragment instance.
      castedFragment.adapter = new StatementListAdapter(componentImpl.activityRetainedComponent.activity);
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
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
