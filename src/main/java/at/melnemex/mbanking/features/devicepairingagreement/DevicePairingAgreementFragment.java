/*
 * Connects a fragment to Hilt: it lazily builds one FragmentComponentManager, wraps the host
 * context so getContext and the layout inflater hand out that wrapper, and sends default ViewModel
 * creation through Hilt's fragment factory. Both onAttach overloads build the wrapper and then run
 * a one-time injection step. That step casts the component to DevicePairingEntryPoint and this
 * instance to DevicePairingFragment.
 */
package at.melnemex.mbanking.features.devicepairingagreement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DevicePairingAgreementFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    /**
     * Set before the injection block runs, so each instance runs that block at most once, even if
     * both onAttach overloads are called.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread created.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read only when the wrapper is first built; when true, getContext skips its null guard and
     * goes on to the wrapper.
     */
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the second test under the lock stops two threads that both saw null from
        // each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Injection only checks the component and fragment types; there are no members to inject.
            DevicePairingEntryPoint entryPoint = (DevicePairingEntryPoint) generatedComponent();
            // Throws ClassCastException unless the concrete instance is a DevicePairingFragment,
            // so only that subclass can attach.
            DevicePairingFragment devicePairingFragment = (DevicePairingFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to an activity other than the one its current
        // wrapper was built from.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.");

        ensureComponentManager();
        if (!injected) {
            injected = true;
            DevicePairingEntryPoint entryPoint = (DevicePairingEntryPoint) generatedComponent();
            DevicePairingFragment devicePairingFragment = (DevicePairingFragment) this;
            entryPoint.getClass();
        }
    }

    public final void ensureComponentManager() {
        // The body runs only while no wrapper exists; later calls reuse componentContext even if
        // the base context has changed.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is null, for example before attach, this returns null instead of
        // the wrapper, unless the flag turned that guard off.
        if ((super.getContext() == null) && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    /**
     * ViewModel creation goes through Hilt's fragment factory, which is given the base Fragment's
     * default factory as well.
     */
    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with a context wrapped for this fragment instead of the plain
        // host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
