/*
 * Base class for StatementDetailFragment that prepares a component-wrapped context and injects its
 * account and session services once on attach. onAttach runs ensureContext and then inject; inject
 * gets the fragment component, reaches the app component through it and assigns two fields of the
 * subclass. Because inject casts this to StatementDetailFragment, the class only works as that
 * fragment's base. getContext, the view-model factory and the layout inflater all use the same
 * component.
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
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class InjectedFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  // Created once by ensureContext; its activity is the reference later attaches are checked
  // against.
  public android.content.ContextWrapper componentContext;

  // Stored with the wrapper; decides whether getContext may return null while detached.
  public boolean contextReady;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

  public final Object componentLock = new Object();

  // Turned on before any assignment so inject never runs its body twice for one instance.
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
    // The first attach always passes; a later one must come from the same activity, or checkState
    // throws.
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
      // super.getContext() is required here because the overridden getContext would call back into
      // this method.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // Any subclass other than StatementDetailFragment would fail at the cast on the next line
      // with ClassCastException.
      StatementDetailFragmentGeneratedInjector generated = (StatementDetailFragmentGeneratedInjector) generatedComponent();
      StatementDetailFragment f = ((StatementDetailFragment) this );
      AppComponent appComponent = ((ActivityComponentImpl) generated).appComponent;
      // Both services come from shared providers on the app component rather than being built per
      // fragment.
      f.accountService = (AccountServiceMarker) appComponent.accountServiceProvider.get();
      f.bankingSessionService = (SessionEntryPoint) appComponent.sessionProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Not attached and no context fix requested: behave like a plain fragment.
    if (super.getContext() == null && !contextReady) {
      // Only a detached fragment with the flag false gets null; in every other case the stored
      // wrapper is returned.
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so injected view models can be created for this fragment.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock once the manager exists; the repeated check inside the lock
    // keeps a race from creating a second one.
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
    // The cloned inflater carries a wrapper context so inflated views resolve against this
    // fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
