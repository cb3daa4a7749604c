/*
 * Connects ElectronicCashSubmitFragment to Hilt's fragment component. Attaching wraps the host
 * context in a component-aware ContextWrapper, then fills the download, session and account
 * service fields from the application component. getContext and onGetLayoutInflater both hand out
 * wrappers, so views inflated for the fragment resolve through the component. onAttach has to run
 * before onCreateView, which reads the injected session service.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.services.session.SessionEntryPoint;

/**
 * Hilt base that creates the fragment component and injects the services once attached.
 */
public abstract class Hilt_BlockCardSubmitFragment extends ElectronicCashSubmitFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Written once, under componentLock, in generatedComponent(). It is volatile so that a read outside the lock sees
   * a fully built holder.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
  public final Object componentLock = new Object();
  /**
   * Built lazily by ensureComponentManager from the attached context and returned by getContext
   * from then on.
   */
  public android.content.ContextWrapper componentManager;
  /**
   * Guards injectFragment so a repeated onAttach does not assign the services a second time.
   */
  public boolean injected = false;
  /**
   * Set from the Hilt flag when the wrapper is built. When true, getContext keeps returning the
   * wrapper after the fragment's own context is gone.
   */
  public boolean usesFallbackContext;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // The inflater is cloned around a component wrapper so views inflated for this fragment can
    // reach the fragment's component.
    LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
    return baseInflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final Context getContext() {
    // Before attach, and after detach unless the fallback flag is set, there is no context and
    // null is returned, as a plain Fragment would return.
    if (super.getContext() == null && !usesFallbackContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  public final void ensureComponentManager() {
    // Only the first call builds the wrapper. Later attaches reuse it, which is why
    // onAttach(Activity) checks that the activity is the same.
    if (componentManager == null) {
      componentManager =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesFallbackContext =
          dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
              super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectFragment();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final android.content.ContextWrapper componentManager = this.componentManager;
    // A fragment attached again to a different activity would keep a wrapper around the old one.
    // The check fails with this message in that case.
    dagger.hilt.internal.Preconditions.checkState(
        componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectFragment();
  }

  // Injects the services of the concrete fragment once.
  public final void injectFragment() {
    if (!injected) {
      injected = true;

      // Services are read from the result of generatedComponent(), so the holder is created here at the latest.
      at.dravolio.mbanking.app.ActivityComponentImpl entryPoint = (at.dravolio.mbanking.app.ActivityComponentImpl) generatedComponent();
      ElectronicCashSubmitFragment fragment = (ElectronicCashSubmitFragment) this;
      at.dravolio.mbanking.app.AppComponent appComponent =
          entryPoint.appComponent;
      // Each service is taken from the application component. The session provider's result is
      // cast to SessionEntryPoint to match the field type.
      fragment.downloadService = at.dravolio.mbanking.app.AppComponent.createDownloadService(appComponent);
      fragment.sessionService = (SessionEntryPoint) appComponent.sessionProvider.get();
      fragment.accountService = at.dravolio.mbanking.app.AppComponent.createAccountService(appComponent);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: once the holder exists the lock is skipped, and the second check
    // inside the lock stops two threads from each creating one.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be created for this fragment. Other view
    // models still go through the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
