/*
 * Hilt plumbing for StatementSearchFragment: on attach it wraps the fragment's context, lazily
 * builds a FragmentComponentManager, and fills the fragment's accountService and
 * bankingSessionService from the app component. getContext and onGetLayoutInflater hand out the
 * wrapped context, so views and lookups see the Hilt component, and the ViewModel factory is
 * routed through Hilt. Injection depends on call order: ensureComponentManager runs before
 * injectOnce, and the injected flag keeps a second attach from injecting again.
 */
package at.melnemex.mbanking.fragments.statementsearch;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class StatementSearchHiltFragment extends Fragment implements GeneratedComponentManager<Object>
{
    /**
     * Created once from the host context and reused; getContext returns it in place of the raw
     * context.
     */
    public ContextWrapper componentManager;
    public boolean contextAvailable;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager activityComponentManager;
    
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectOnce();
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a second attach brings a different activity than the
        // one the existing wrapper belongs to.
        dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectOnce();
    }
    
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
            // Stores whether Hilt's get-context fix is disabled; when true, getContext keeps
            // returning the wrapper even after super.getContext() has become null.
            this.contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to StatementSearchEntryPoint and then to
            // ActivityComponentImpl, and this is cast to StatementSearchFragment; any other
            // subclass or component type fails with ClassCastException.
            final StatementSearchEntryPoint statementSearchEntryPoint = (StatementSearchEntryPoint)this.generatedComponent();
            final StatementSearchFragment statementSearchFragment = (StatementSearchFragment)this;
            final ActivityComponentImpl activityComponent = (ActivityComponentImpl)statementSearchEntryPoint;
            final AppComponent appComponent = activityComponent.appComponent;
            statementSearchFragment.accountService = (AccountServiceMarker)appComponent.accountServiceProvider.get();
            statementSearchFragment.bankingSessionService = (SessionEntryPoint)appComponent.sessionProvider.get();
        }
    }
    
    public final Context getContext() {
        // Returns null before attach or after detach, unless contextAvailable is set.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        this.ensureComponentManager();
        return (Context)this.componentManager;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory((Fragment)this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object generatedComponent() {
        if (this.activityComponentManager == null) {
            synchronized (this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }
    
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a Hilt context wrapper, so views inflated through it resolve to
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext((Context)dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, (Fragment)this));
    }
    
    public final Object lock = new Object();
    public boolean injected = false;
}
