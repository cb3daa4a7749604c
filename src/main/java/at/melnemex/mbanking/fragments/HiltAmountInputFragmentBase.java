/*
 * Gives a fragment base class a wrapped context and a one-time injection step that runs when it
 * attaches. Both onAttach overloads create the context wrapper on first use and then call
 * injectIfNeeded, while getContext and the layout inflater hand out Hilt context wrappers instead
 * of the plain host context.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Attach, context and inflater rules match Hilt_EBoxSearchFragment. The wrapper is held in
 * componentManager2.
 */
public abstract class HiltAmountInputFragmentBase extends at.melnemex.mbanking.fragments.AccountSelectionBaseFragment {
    
    
    /**
     * Created once by ensureComponentManager and kept for the life of the instance, and getContext
     * returns it.
     */
    public android.content.ContextWrapper componentManager2;
    public boolean contextWrapped;
    public boolean injected2 = false;
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectIfNeeded();
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context contextWrapper = this.componentManager2;
        // The first attach passes because no wrapper exists yet, while a later attach to a
        // different activity fails with an IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }
    
    @Override
    public final void injectIfNeeded() {
        if (!injected2) {
            // The flag is set before the component is fetched, so a failure below is not retried
            // on the next attach.
            injected2 = true;
            AmountInputEntryPoint entryPoint = (AmountInputEntryPoint) generatedComponent();
            // Only AccountTurnoverPushAlertFragment subclasses can attach, since the cast fails
            // for any other type, and no field is assigned.
            AccountTurnoverPushAlertFragment fragment = (AccountTurnoverPushAlertFragment) this;
            entryPoint.getClass();
        }
    }
    
    public final void ensureComponentManager() {
        if (componentManager2 == null) {
            componentManager2 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !(this.contextWrapped)) {
            return null;
        }
        ensureComponentManager();
        return componentManager2;
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
