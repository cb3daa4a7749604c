/*
 * Gives AccountSelectionFragment its Hilt wiring. On either attach callback it first builds a
 * context wrapper tied to this fragment. It then reads the session and account services from the
 * app component once per instance and passes them to the fragment's setters. The component manager
 * behind generatedComponent is created lazily under componentLock. getContext, the layout inflater
 * and the default ViewModel factory all go through Hilt helpers, so views and ViewModels created
 * here see the wrapped context. ensureComponentManager must run before injectOnce and before
 * getContext returns the wrapper.
 */
package at.melnemex.mbanking.fragments.transfers.shared;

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

import android.content.ContextWrapper;

/**
 * Hilt base fragment that provides the component context and injects the dependencies of
 * {@link AccountSelectionFragment}.
 */
public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager
{
    /**
     * volatile so that the double-checked creation in generatedComponent() publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injectedOnce = false;
    public ContextWrapper componentManager;
    public boolean injected;



    /**
     * Creates the component context wrapper if it does not exist yet.
     */
    public final void ensureComponentManager()
    {
        if (this.componentManager == null)
        {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            // Stores Hilt's getContext-fix flag for this host, which getContext reads to decide
            // whether to keep returning the wrapper after the host context is gone. It is written
            // only together with componentManager, so it stays false while no wrapper exists.
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    /**
     * Injects the dependencies once.
     */
    public final void injectOnce()
    {
        if (!this.injectedOnce)
        {
            // The flag is set before injecting, so neither a second attach nor an exception thrown
            // below leads to a second injection.
            this.injectedOnce = true;
            // The component must implement both the injector interface and ActivityComponentImpl,
            // and this object must be an AccountSelectionFragment; otherwise these casts throw.
            final AccountSelectionFragment_GeneratedInjector self = (AccountSelectionFragment_GeneratedInjector) generatedComponent();
            final AccountSelectionFragment wrapped = (AccountSelectionFragment) this;
            final AppComponent app = ((ActivityComponentImpl) self).appComponent;

            wrapped.setSession((SessionEntryPoint) app.sessionProvider.get());
            app.createPfmService();
            wrapped.setAccountService((AccountServiceMarker) app.accountServiceProvider.get());
        }
    }



    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectOnce();
    }



    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // On a repeated attach, the existing wrapper must wrap the activity passed now; a
        // different activity fails this state check with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                this.componentManager == null ||
                        dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        injectOnce();
    }



    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        var customInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this fragment receive the ContextWrapper wrapper as their context instead of
        // the plain host context.
        return customInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(customInflater, this));
    }



    @Override
    public final Context getContext()
    {
        // Since injected is written only alongside componentManager, a null host context with no
        // wrapper yet returns null here. ensureComponentManager is therefore never asked to wrap a
        // null context.
        if (super.getContext() == null && !this.injected)
        {
            return null;
        }
        else
        {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }



    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }



    @Override
    public final Object generatedComponent()
    {
        // The outer null check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from creating two managers.
        if (this.generatedComponentManager == null)
        {
            synchronized (this.componentLock)
            {
                if (this.generatedComponentManager == null)
                {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }
}
