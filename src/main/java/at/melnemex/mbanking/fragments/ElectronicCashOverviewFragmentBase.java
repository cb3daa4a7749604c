/*
 * Base class for ElectronicCashOverviewFragment that builds a component-aware context on attach
 * and fills the fragment's dependencies once. Both onAttach overloads create the wrapper via
 * ensureContext and call inject, which reads the app component through the fragment component and
 * sets the session, an account service and a helper object. getContext, the layout inflater and
 * the view-model factory are routed through the same component, so injected fields exist only
 * after the fragment has been attached.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ElectronicCashOverviewFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  // Built lazily by ensureContext and never replaced, which lets onAttach compare later activities
  // against the first one.
  public android.content.ContextWrapper componentContext;

  // Captured together with the wrapper; getContext returns null before attach only while this is
  // false.
  public boolean contextReady;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

  public final Object componentLock = new Object();

  // Makes inject a one-time operation even if both onAttach paths run.
  public boolean injected = false;

  @Override
  @SuppressWarnings({
      "EmptySuperCall",
      "MissingSuperCall"
  })
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  @SuppressWarnings({
      "EmptySuperCall",
      "MissingSuperCall"
  })
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach or when the wrapper's activity is the one passed in; otherwise
    // checkState throws and attach stops.
    boolean sameActivity = componentContext == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity;
    dagger.hilt.internal.Preconditions.checkState(
        sameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  public final void ensureContext() {
    if (componentContext == null) {
      // Calls super.getContext() to avoid re-entering the overridden getContext, which itself
      // calls ensureContext.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // Only the fragment component's appComponent field is used below, reached through the
      // ActivityComponentImpl cast.
      ElectronicCashOverviewFragmentGeneratedInjector generated =
          (ElectronicCashOverviewFragmentGeneratedInjector) generatedComponent();
      AppComponent appComponent = ((ActivityComponentImpl) generated).appComponent;
      ElectronicCashOverviewFragment f = ((ElectronicCashOverviewFragment) this );
      f.sessionService = (SessionEntryPoint) appComponent.sessionProvider.get();
      // The session comes from a shared provider, the account service from a static factory on
      // AppComponent, and the helper is created here with argument 4 on each injection.
      f.accountFinder = AppComponent.createAccountService(appComponent);
      f.mlKitHelper = new com.google.mlkit.common.sdkinternal.b_2(4);
    }
  }

  @Override
  public final Context getContext() {
    // Not attached and no context fix requested: behave like a plain fragment.
    if (super.getContext() == null && !contextReady) {
      // Outside attach with the flag false the fragment reports no context; with the flag true it
      // returns the stored wrapper instead.
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets view models requested through this fragment be created from the dependency graph rather
    // than by the plain default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check avoids locking on every call once the manager exists; the second check
    // inside the lock stops two racing threads from both creating one.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @SuppressWarnings({
      "EmptySuperCall",
      "MissingSuperCall"
  })
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a wrapper context tied to this fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
