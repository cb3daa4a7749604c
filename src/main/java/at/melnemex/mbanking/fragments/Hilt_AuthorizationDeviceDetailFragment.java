/*
 * Hilt-style base for AuthorizationDeviceDetailFragment that sets up a per-fragment component and
 * component-aware contexts without injecting any fields. On first attach it builds the context
 * wrapper. Then, once per instance as guarded by the injected flag, it fetches the generated
 * component and casts it and this fragment to their expected types. The component manager is
 * created lazily under double-checked locking, and getContext, the layout inflater and the default
 * view-model factory all go through it.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_AuthorizationDeviceDetailFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

	public android.content.ContextWrapper          componentManager;
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;
	public final Object                                  componentLock         = new Object();
	public boolean                                       disableGetContext;
	public boolean                                       injected              = false;

	public Hilt_AuthorizationDeviceDetailFragment() {
	}


	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.initComponentManager();
		// The library's onAttach(Context) calls onAttach(Activity) inside super.onAttach, so that
		// overload usually runs first; this flag then skips the repeated work here.
		if (!this.injected) {
			this.injected = true;
			// Nothing is injected; only the component and fragment types are checked.
			AuthorizationDeviceDetailFragment_GeneratedInjector injector = (AuthorizationDeviceDetailFragment_GeneratedInjector) this.generatedComponent();
			// Throws ClassCastException if a class other than AuthorizationDeviceDetailFragment
			// extends this base.
			AuthorizationDeviceDetailFragment fragment = (AuthorizationDeviceDetailFragment) this;
			injector.getClass();
		}

	}


	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		android.content.ContextWrapper componentManager = this.componentManager;
		// Passes when no wrapper exists yet or when the wrapper belongs to this same activity, so
		// only a retained fragment moved to a new activity fails.
		dagger.hilt.internal.Preconditions.checkState(componentManager == null
				|| dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initComponentManager();
		if (!this.injected) {
			this.injected = true;
			AuthorizationDeviceDetailFragment_GeneratedInjector injector = (AuthorizationDeviceDetailFragment_GeneratedInjector) this.generatedComponent();
			AuthorizationDeviceDetailFragment fragment = (AuthorizationDeviceDetailFragment) this;
			injector.getClass();
		}

	}

	public final void initComponentManager() {
		if (this.componentManager == null) {
			// Uses super.getContext because this class's getContext calls initComponentManager and
			// would recurse.
			this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}

	}


	@Override
	public final Context getContext() {
		// While detached, this returns null unless the library flag is set, in which case the
		// stored or new wrapper is returned.
		if (super.getContext() == null && !this.disableGetContext) {
			return null;
		}
		this.initComponentManager();
		return this.componentManager;
	}


	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}


	@Override
	public final Object generatedComponent() {
		if (this.component == null) {
			// The second null check inside the lock keeps a thread that waited from replacing a
			// manager that another thread already built; the volatile field makes that manager
			// visible to the waiting thread.
			Object lock = this.componentLock;
			synchronized (lock) {
				if (this.component == null) {
					this.component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
				}
			}
		}

		return this.component.generatedComponent();
	}


	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		// Each call wraps the inflater's context so that inflated views can reach the fragment
		// component.
		return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
	}
}
