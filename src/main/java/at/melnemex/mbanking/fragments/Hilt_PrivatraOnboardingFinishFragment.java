package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base that is only valid for PrivatraOnboardingFinishFragment, because onAttach casts this
 * to that type.
 */
public abstract class Hilt_PrivatraOnboardingFinishFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper componentManager;
    public boolean hasContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Runs once per instance, though both onAttach overloads may run. The component is fetched
        // and cast, but no fields are assigned.
        if (!injected) {
            injected = true;
            PrivatraOnboardingFinishFragment_GeneratedInjector _contentListener = ((PrivatraOnboardingFinishFragment_GeneratedInjector) generatedComponent());
            PrivatraOnboardingFinishFragment fragment = (PrivatraOnboardingFinishFragment) this;
            _contentListener.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // a retained fragment must not be attached to a different activity
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Called after the retention check, so a mismatched activity fails before the wrapper is
        // reused.
        initComponentManager();
        if (!injected) {
            injected = true;
            PrivatraOnboardingFinishFragment_GeneratedInjector _contentListener = ((PrivatraOnboardingFinishFragment_GeneratedInjector) generatedComponent());
            PrivatraOnboardingFinishFragment fragment = (PrivatraOnboardingFinishFragment) this;
            _contentListener.getClass();
        }
    }

    /**
     * The wrapper is built once from the first base context and reused on later attaches.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless hasContext was set; otherwise it returns the wrapped
        // context, so lookups go through the fragment component.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes the created manager visible to other
        // threads once assigned.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a context tied to this fragment, so they can reach its component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
