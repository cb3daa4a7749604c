/*
 * Base class that sets up dependency injection for TransferNewFragment in the pattern Hilt uses.
 * On attach it first wraps the host context through FragmentComponentManager, then injects the
 * fragment's fields once from the generated component: a recipient autocomplete adapter, an
 * RxPermissions bound to the host activity, and the session service. getContext and the layout
 * inflater both hand out the wrapped context, and view models come from Hilt's fragment factory.
 */
package at.melnemex.mbanking.activities.transfer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.dravolio.mbanking.app.MainActivityComponent;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.adapters.AutocompleteFilter;
import at.melnemex.mbanking.adapters.OrderRecipientAutocompleteAdapter;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import java.util.ArrayList;

public abstract class HiltTransferFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Context wrapper that getContext returns. injectContext creates it once and it is then
     * reused; it also records which activity the fragment was first attached to.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Created lazily under componentLock with double-checked locking. It is volatile so that a
     * thread seeing it non-null also sees it fully built.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerHolder;
    public final Object componentLock = new Object();
    /**
     * Lets getContext return the wrapper even when the framework context is null. Its value comes
     * from Hilt's FragmentGetContextFix flag.
     */
    public boolean contextInjected;
    /**
     * Guards injectFragment so that a second onAttach does not rebuild the adapter, permissions or
     * session service.
     */
    public boolean injected = false;

    @Override public final void onAttach(Context _context) {
        super.onAttach(_context);
        // The wrapper is created before injection runs. Both calls do nothing after the first
        // attach.
        injectContext();
        injectFragment();
    }

    @Override public final void onAttach(Activity _activity) {
        super.onAttach(_activity);
        // The fragment must not be re-attached to a different activity.
        android.content.ContextWrapper contextWrapper = componentManager;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one now
        // attaching; otherwise it throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == _activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        injectFragment();
    }

    public final void injectContext() {
        // Runs only once, so later calls keep the first wrapper even if the framework context has
        // changed.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // These casts assume the generated component is an ActivityComponentImpl and that this
            // object is a TransferNewFragment. Any other subclass fails here with
            // ClassCastException.
            TransferNewFragment_GeneratedInjector injector = (TransferNewFragment_GeneratedInjector) generatedComponent();
            TransferNewFragment fragment = (TransferNewFragment) this;
            ActivityComponentImpl fragmentComponent = (ActivityComponentImpl) injector;
            MainActivityComponent activityComponent = fragmentComponent.activityRetainedComponent;
            int layoutId = R.layout.listitem_orderrecipient_autocomplete;
            ArrayList recipients = new ArrayList<>();
            Activity activity = activityComponent.activity;
            // The adapter starts with an empty highlight query, empty recipient and match lists,
            // and an AutocompleteFilter of kind 0 wired back to it.
            OrderRecipientAutocompleteAdapter adapter = new OrderRecipientAutocompleteAdapter(activity, layoutId);
            adapter.highlightQuery = "";
            adapter.allRecipients = new ArrayList<>();
            adapter.matchedRecipients = new ArrayList<>();
            adapter.filter = new AutocompleteFilter(adapter, 0);
            adapter.allRecipients = recipients;
            fragment.adapter = adapter;
            // The host activity must be a FragmentActivity, because it is cast to one here.
            fragment.rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions((androidx.fragment.app.FragmentActivity) activity);
            fragment.sessionService = (SessionEntryPoint) fragmentComponent.appComponent.sessionServiceProvider.get();
        }
    }

    @Override public final Context getContext() {
        // Returns null only when the framework has no context and the fix flag is off; otherwise
        // it ensures the wrapper exists and returns it.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectContext();
        return componentManager;
    }

    @Override public final Object generatedComponent() {
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManagerHolder.generatedComponent();
    }


    @Override public final LayoutInflater onGetLayoutInflater(Bundle _bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(_bundle);
        // Views inflated by the fragment get the wrapped context, so they see the same component
        // as getContext.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built with the framework's default factory passed in as its
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
