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
public abstract class HiltInjectedActivityFragment extends AuthorizationFragment implements dagger.hilt.internal.b_2 {
  /**
   * Assigned at most once, inside componentLock. It is volatile so the unlocked read in l() sees
   * the finished object.
   */
  public volatile dagger.hilt.android.internal.managers.h_2 componentHolder;
  /**
   * Used only to serialise the first creation of componentHolder.
   */
  public final Object componentLock = new Object();
  public dagger.hilt.android.internal.managers.n_2 componentManager;
  /**
   * Flips before injection, so repeated onAttach calls inject only once.
   */
  public boolean injected = false;
  public boolean usesFallbackContext;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
    return baseInflater.cloneInContext(
        new dagger.hilt.android.internal.managers.n_2(baseInflater, this));
  }

  @Override
  public final Context getContext() {
    // Without a host context and without the fallback flag, the fragment has no context.
    if (super.getContext() == null && !usesFallbackContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  public final void ensureComponentManager() {
    // Created on first need. usesFallbackContext is fixed from the host context at the same time.
    if (componentManager == null) {
      componentManager =
          new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
      usesFallbackContext =
          org.chromium.support_lib_boundary.util.b_2.O(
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
    // Passes only on the first attach, or when the manager was built for this same activity.
    final dagger.hilt.android.internal.managers.n_2 componentManager = this.componentManager;
    com.google.mlkit.vision.common.internal.d_2.r(
        componentManager == null || dagger.hilt.android.internal.managers.h_2.b(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectFragment();
  }

  // Injects the services of the concrete fragment once.
  public final void injectFragment() {
    if (!injected) {
      injected = true;

      // Session, account, backend and download services all come from the same appComponent.
      HiltEntryPoint2 entryPoint = (HiltEntryPoint2) l();
      LimitInfoFragment fragment = (LimitInfoFragment) this;
      at.dravolio.mbanking.app.AppComponent appComponent =
          ((at.dravolio.mbanking.app.ActivityComponentImpl) entryPoint).appComponent;
      fragment.sessionService = (SessionEntryPoint) appComponent.sessionProvider.get();
      fragment.accountService = at.dravolio.mbanking.app.AppComponent.createAccountService(appComponent);
      fragment.backendService = appComponent.getBackendService();
      fragment.downloadService = at.dravolio.mbanking.app.AppComponent.createDownloadService(appComponent);
    }
  }

  @Override
  public final Object l() {
    // The unlocked test avoids locking after the first call. The second test stops two threads
    // from both creating a holder.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new dagger.hilt.android.internal.managers.h_2(this);
        }
      }
    }
    return componentHolder.l();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.c_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
