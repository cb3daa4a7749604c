/*
 * Attaches Hilt to EBoxMessageListFragment and builds its message adapter by hand. On attach the
 * host context is wrapped, then injectAdapter creates an EboxMessageListAdapter, gives it the
 * application context from the app component and stores it in the subclass's messageAdapter, once
 * per instance. getContext, the layout inflater and the view model factory go through the wrapper
 * or Hilt's factory, and generatedComponent creates the fragment component lazily.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.melnemex.mbanking.adapters.EboxMessageListAdapter;

public abstract class Hilt_EBoxMessageListFragment
        extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager {

    // ContextWrapper
    public android.content.ContextWrapper componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    /**
     * Set before the adapter is built, so the two onAttach overloads, which both run during one
     * attach, create only one adapter.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) { // Fragment or AppCompatActivity
        // AndroidX's onAttach(Context) calls onAttach(Activity) when there is a host activity, so
        // the overload below normally does the work inside this super call and the next two lines
        // find nothing left to do.
        super.onAttach(context);
        initComponentManager();
        injectAdapter();
    }

    @Override
    public final void onAttach(Activity activity) { // FragmentActivity
        super.onAttach(activity);

        android.content.ContextWrapper contextWrapper = this.componentManager;
        // First attach passes because componentManager is still null; a later attach to another
        // activity makes checkState throw IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();

        injectAdapter();
    }

    /* HILT
     * -Wrap the context with the factory's context,
     *  so that when methods like getApplicationContext are called from the
     *  Fragment, the Hilt context will be returned.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            // super.getContext() avoids the overridden getContext, which would call back into this
            // method.
            Context parentComp = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentComp, this);
            // When this returns true, getContext keeps handing out the wrapper after detach
            // instead of null.
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectAdapter() {
        if (!this.injected) {
            this.injected = true;
            Object generatedComp = this.generatedComponent();

            EBoxMessageListFragment_GeneratedInjector temp = (EBoxMessageListFragment_GeneratedInjector)generatedComp;
            EBoxMessageListFragment tempFragment = (EBoxMessageListFragment) this;
            // The component must be an ActivityComponentImpl implementing the injector interface,
            // and this object an EBoxMessageListFragment, or these casts throw ClassCastException.
            ActivityComponentImpl component = (ActivityComponentImpl) temp;
            EboxMessageListAdapter adapter = new EboxMessageListAdapter();
            // The adapter gets the application context, not the activity, from the app component's
            // context holder; checkNotNullFromProvides throws if it is null.
            Context appContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appComponent.contextHolder);
            dagger.internal.Preconditions.checkNotNullFromProvides(appContext);
            adapter.context = appContext;
            // Assigned during attach, so messageAdapter is set before the subclass's onViewCreated
            // uses it.
            tempFragment.messageAdapter = adapter;
        }
    }

    /*
     * ContextWrapper
     */
    @Override
    public final Context getContext() {
        // Null only when the fragment has no context and contextInjected is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This is the factory behind ViewModelProvider(this) in the subclass's onCreate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: only a null read takes the lock and checks
        // again, so one manager is created even with concurrent callers.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context gives the fragment's inflated views the Hilt
        // context.
        return parentLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentLayoutInflater, this));
    }

}
