/*
 * Connects AuthorizationFragment to Hilt's fragment component for LimitInfoFragment. On attach a
 * component-aware context wrapper is built, and the session, account, backend and download
 * services are assigned from the application component. getContext and the layout inflater expose
 * the wrapper, so inflated views resolve through the component. The fields are usable only after
 * onAttach, and the injected flag limits injection to the first attach.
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
public abstract class Hilt_LimitInfoFragment extends AuthorizationFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Assigned at most once, inside componentLock. It is volatile so the unlocked read in generatedComponent() sees
   * the finished object.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
  public final Object componentLock = new Object();
  /**
   * Built lazily from the first attached context and returned by getContext from then on.
   */
  public android.content.ContextWrapper componentManager;
  /**
   * Set on the first injection so that further attaches leave the services unchanged.
   */
  public boolean injected = false;
  /**
   * Hilt flag value. When it is true, the wrapper is still returned after the fragment's own
   * context is gone.
   */
  public boolean usesFallbackContext;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
    // The clone uses the component wrapper as its context, so views inflated for this fragment can
    // reach the component.
    return baseInflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null before attach, and after detach when the fallback flag is false.
    if (super.getContext() == null && !usesFallbackContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  public final void ensureComponentManager() {
    // The wrapper is made only once, around the first context seen.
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
    // Rejects, with this message, an attach to a different activity than the one the wrapper
    // already holds.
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

      // The component is used both as LimitInfoFragment_GeneratedInjector and, below, as
      // ActivityComponentImpl, so it has to be both.
      LimitInfoFragment_GeneratedInjector entryPoint = (LimitInfoFragment_GeneratedInjector) generatedComponent();
      LimitInfoFragment fragment = (LimitInfoFragment) this;
      at.dravolio.mbanking.app.AppComponent appComponent =
          ((at.dravolio.mbanking.app.ActivityComponentImpl) entryPoint).appComponent;
      // All four services come from the same application component. The session provider's value
      // is cast to SessionEntryPoint.
      fragment.sessionManager = (SessionEntryPoint) appComponent.sessionProvider.get();
      fragment.accountService = at.dravolio.mbanking.app.AppComponent.createAccountService(appComponent);
      fragment.backendService = appComponent.getBackendService();
      fragment.downloadService = at.dravolio.mbanking.app.AppComponent.createDownloadService(appComponent);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the holder is still null. The inner check stops a second thread
    // from replacing a holder that was just created.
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
    // Hilt view models are created by Hilt's factory. Any other view model goes through the
    // default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
