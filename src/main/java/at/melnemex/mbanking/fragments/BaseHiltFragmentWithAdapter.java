/*
 * Wraps the fragment's context for Hilt, builds its component lazily and, on attach, assembles an
 * EboxMessageAdapter that it hands to the fragment. The adapter receives a session service and a
 * download service from the application component, plus the application context. The cast of this
 * to EBoxMessageDetailFragment means any other subclass throws ClassCastException on attach.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.adapters.EboxMessageAdapter;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A hilt fragment class which injects services (and adapters).
 */
public abstract class BaseHiltFragmentWithAdapter extends Fragment
    implements GeneratedComponentManager {

  /**
   * Same attach and injection flow as Hilt_AppBaseFragment, but injection builds the message adapter.
   */
  public boolean contextReady;
  /**
   * Created once by ensureManager and returned from getContext.
   */
  @Nullable public ContextWrapper componentManager;
  /**
   * volatile for the double-checked creation in generatedComponent.
   */
  public volatile FragmentComponentManager componentHolder;
  public final Object lock = new Object();
  public boolean injected = false;

  /**
   * Guarded by injected because both onAttach overloads call it during one attach.
   */
  public final void injectAdapterDependencies() {
    if (!injected) {
      injected = true;

      final FragmentComponent component = (FragmentComponent) generatedComponent();
      final EBoxMessageDetailFragment fragment = (EBoxMessageDetailFragment) this;
      // The component is cast to ActivityComponentImpl to reach the application component that
      // holds the providers.
      final ActivityComponentImpl componentImpl = (ActivityComponentImpl) component;
      // A new adapter is built per fragment instance and filled field by field before the fragment
      // gets it.
      final EboxMessageAdapter adapter = new EboxMessageAdapter();
      final AppComponent singletonComponent = componentImpl.appComponent;
      adapter.sessionService = (SessionEntryPoint) singletonComponent.sessionServiceProvider.get();
      final Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder);
      // Throws if the provided application context is null, so the adapter is never given a null
      // context.
      dagger.internal.Preconditions.checkNotNullFromProvides(context);
      adapter.context = context;
      // The download service comes from the application component's factory method rather than a
      // provider.
      adapter.downloadService = AppComponent.createDownloadService(singletonComponent);
      fragment.adapter = adapter;
    }
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    ensureManager();
    injectAdapterDependencies();
  }

  @Override
  public Context getContext() {
    // A detached fragment gets null unless contextReady was set from the Hilt flag.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureManager();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the fragment's component through the cloned inflater's wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);

    // Reattaching to a different activity than the wrapper's throws IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(
        componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");

    ensureManager();
    injectAdapterDependencies();
  }

  public final void ensureManager() {
    if (componentManager == null) {
      componentManager =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, with the same context the wrapper was built from.
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first check avoids the lock after creation; the second prevents two managers being
    // created concurrently.
    if (componentHolder == null) {
      synchronized (lock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one for view models obtained from this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
