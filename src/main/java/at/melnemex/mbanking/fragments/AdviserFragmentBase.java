/*
 * Base class for AdviserFragment that gives it a dependency-injection context and fills its
 * service fields when it attaches. Either onAttach overload wraps the host context once through
 * ensureContext and then runs inject, which takes the fragment component from generatedComponent,
 * reaches the app component through it and copies four services into the subclass. getContext, the
 * layout inflater and the default view-model factory all go through the same component, so views
 * and view models created by the fragment see the injected graph. Fields must be filled before the
 * subclass uses them, so nothing injected is usable before onAttach.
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
import at.melnemex.mbanking.database.CacheManager;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class AdviserFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  // Created on the first call to ensureContext and kept for the life of the instance; it also
  // records which activity the fragment was first attached to.
  public android.content.ContextWrapper componentContext;

  // Holds the context-fix flag read when the wrapper was built; getContext uses it to decide
  // whether a detached fragment returns null.
  public boolean contextReady;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

  public final Object componentLock = new Object();

  // Set before the fields are filled so that a second onAttach, for example both overloads running
  // on one attach, does not inject again.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, when no wrapper exists yet, or when the wrapper belongs to the
    // same activity; a different activity makes checkState throw IllegalStateException with the
    // given message.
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
      // Uses super.getContext() and not this.getContext(), because the override below calls
      // ensureContext and would loop back here.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The fragment component is cast to ActivityComponentImpl only to reach its appComponent
      // field, which supplies every dependency below.
      AdviserFragmentGeneratedInjector generated = (AdviserFragmentGeneratedInjector) generatedComponent();
      AppComponent appComponent = ((ActivityComponentImpl) generated).appComponent;
      AdviserFragment f = ((AdviserFragment) this );
      // Cache manager and session come from shared providers, while disposer and exchange-rate
      // bridge are built by factory methods on each injection.
      f.cacheManager = (CacheManager) appComponent.cacheManagerProvider.get();
      f.disposer = appComponent.createDisposer();
      f.sessionService = (SessionEntryPoint) appComponent.sessionProvider.get();
      f.exchangeRateBridge = appComponent.createExchangeRateBridge();
    }
  }

  @Override
  public final Context getContext() {
    // Not attached and no context fix requested: behave like a plain fragment.
    if (super.getContext() == null && !contextReady) {
      // With a null base context and the flag false this matches a plain fragment; otherwise the
      // call falls through and returns componentContext.
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models obtained through this fragment can be built from
    // the injected graph.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field is read without the lock, then checked again
    // inside it, so two threads racing here create only one manager.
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
    // Clones the inflater over a component wrapper so views inflated through it get the injected
    // context instead of the plain activity one.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
