/*
 * Gives a geo control form fragment Hilt injection and a context wrapped for its component. Either
 * onAttach overload builds the wrapper once and then fills the subclass's session and
 * accountService fields from the app component, at most once per instance. getContext,
 * onGetLayoutInflater and the view model factory return versions tied to that component.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

public abstract class Hilt_GeoControlFormFragment extends AbstractEServiceFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;
    /**
     * True when the context fix flag is disabled; getContext then keeps returning the cached
     * wrapper after detach.
     */
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
    public final Object componentLock;
    public boolean injected;
    public Hilt_GeoControlFormFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectIfNeeded();
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // A second attach to a different activity than the one behind the existing wrapper fails
        // this check.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectIfNeeded();
    }
    @Override
    public final Context getContext() {
        // Before the first attach both conditions hold, so null is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's fragment factory and passes the superclass factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built from the attached context; once set it is never rebuilt, even if the
            // superclass context changes later.
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set first, so a second onAttach does no injection even if the first attempt failed
            // partway.
            this.injected = true;
            final GeoControlFormFragment_GeneratedInjector listenerContract = (GeoControlFormFragment_GeneratedInjector)this.generatedComponent();
            // The instance must be a GeoControlFormFragment or this cast throws
            // ClassCastException.
            final GeoControlFormFragment geoControlFormFragment = (GeoControlFormFragment)this;
            final AppComponent appComponent = ((ActivityComponentImpl)listenerContract).appComponent;
            // The session comes from the app component's provider, and the account service comes
            // from its factory method.
            geoControlFormFragment.session = (SessionEntryPoint)appComponent.sessionProvider.get();
            geoControlFormFragment.accountService = AppComponent.createAccountService(appComponent);
        }
    }
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentHolder == null) {
            // Double-checked locking on componentLock keeps two threads from each creating a
            // manager, and the volatile field publishes the result.
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-aware wrapper, so views inflated for this fragment
        // can reach its component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
