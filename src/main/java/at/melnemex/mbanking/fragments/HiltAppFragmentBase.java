/*
 * Adds context wrapping and one-time dependency injection to AppBaseFragment for the e-service
 * order details screen. Attaching creates a Hilt context wrapper and then calls
 * injectDependencies, which sets documentDownloader on the EServiceOrderDetailsFragment from the
 * app component. After that, getContext and the inflater return wrapped contexts.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltAppFragmentBase extends AppBaseFragment {
    
    /**
     * Read by getContext to decide whether a missing host context still returns the wrapper.
     */
    public boolean contextWrapped;
    public boolean injected3;
    public android.content.ContextWrapper componentManager3;
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        this.injectDependencies();
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context contextWrapper = componentManager3;
        // Attaching again to a different activity than the one the existing wrapper belongs to
        // throws an IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }
    
   
    @Override
    public final void injectDependencies() {
        if (!injected3) {
            // Setting the flag first makes the second onAttach call a no-op, so the download
            // service is created once per instance.
            injected3 = true;
            EServiceOrderDetailsFragment_GeneratedInjector component = (EServiceOrderDetailsFragment_GeneratedInjector) generatedComponent();
            EServiceOrderDetailsFragment fragment = (EServiceOrderDetailsFragment) this;
            // The generated injector is the activity component implementation, and its
            // appComponent field supplies the download service.
            at.dravolio.mbanking.app.ActivityComponentImpl fragmentComponent = (at.dravolio.mbanking.app.ActivityComponentImpl) component;
            fragment.documentDownloader = at.dravolio.mbanking.app.AppComponent.createDownloadService(fragmentComponent.appComponent);
        }
    }
    
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !(this.contextWrapped)) {
            return null;
        }
        this.ensureComponentManager();
        return componentManager3;
    }
    
    public final void ensureComponentManager() {
        if (componentManager3 == null) {
            componentManager3 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh context around the inflater, and that wrapper is not stored in
        // componentManager3.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
