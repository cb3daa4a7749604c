/*
 * Hilt base for CurrencyConverterFavoritesFragment. On attach it wraps the host context, then
 * fills the subclass's adapter, preferences and webViewBridge from the AppComponent reached
 * through generatedComponent(). getContext and onGetLayoutInflater hand out the wrapped context,
 * and getDefaultViewModelProviderFactory sends view model creation through Hilt's fragment
 * factory. The component manager is built once under a lock and then cached.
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
import at.melnemex.mbanking.adapters.CurrencyConverterAdapter;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CurrencyConverterFavoritesFragment extends Fragment implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentManager;
    /**
     * Holds the boolean read from the Hilt flags class when the wrapper is made, not whether
     * injection ran; getContext reads it.
     */
    public boolean injected;
    /**
     * The first inject call sets this to true, so later onAttach calls do not rebuild the injected
     * objects.
     */
    public boolean injectedFlag = false;
    public final Object lock = new Object();
    public volatile FragmentComponentManager generatedComponentCache;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // If super.onAttach(context) already forwarded to onAttach(Activity), this
        // ensureComponentManager and inject find their work done and change nothing.
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the given message when an existing wrapper belongs to another activity, so
        // the fragment cannot be attached to a second host.
        dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Two casts follow: the component must be an ActivityComponentImpl that implements
            // this marker, and this must be a CurrencyConverterFavoritesFragment; either mismatch
            // throws ClassCastException.
            CurrencyConverterFavoritesFragment_GeneratedInjector marker = (CurrencyConverterFavoritesFragment_GeneratedInjector) generatedComponent();
            CurrencyConverterFavoritesFragment componentFragment = (CurrencyConverterFavoritesFragment) this;
            AppComponent appComponent = ((ActivityComponentImpl) marker).appComponent;
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
            // Throws if the provided application context is null, before the adapter is built with
            // it.
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            // The adapter is built on the application context taken from the AppComponent.
            componentFragment.adapter = new CurrencyConverterAdapter(context);
            componentFragment.preferences = appComponent.createPreferencesHelper();
            componentFragment.webViewBridge = appComponent.createExchangeRateBridge();
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with injected false this returns
        // null, and with it true the cached wrapper comes back.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field ensures the FragmentComponentManager is
        // created at most once, even when two threads ask at the same time.
        if (this.generatedComponentCache == null) {
            synchronized (this.lock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentCache.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get the Hilt-wrapped context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
