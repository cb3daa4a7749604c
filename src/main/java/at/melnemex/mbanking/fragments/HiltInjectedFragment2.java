package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment base that builds its component manager on attach and creates the component lazily.
 */
public abstract class HiltInjectedFragment2 extends Fragment implements dagger.hilt.internal.b_2 {

	public dagger.hilt.android.internal.managers.n_2          componentManager;
	public volatile dagger.hilt.android.internal.managers.h_2 component;
	public final Object                                  componentLock         = new Object();
	public boolean                                       disableGetContext;
	public boolean                                       injected              = false;

	public HiltInjectedFragment2() {
	}


	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.initComponentManager();
		// The flag limits this step to the first attach, whichever onAttach overload runs.
		if (!this.injected) {
			this.injected = true;
			// Nothing is injected; only the component and fragment types are checked.
			MarkerInterfaceOne injector = (MarkerInterfaceOne) this.l();
			// Nothing is kept from these casts, but they throw ClassCastException unless the
			// component and this instance have the expected types.
			AuthorizationDeviceDetailFragment fragment = (AuthorizationDeviceDetailFragment) this;
			injector.getClass();
		}

	}


	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		dagger.hilt.android.internal.managers.n_2 componentManager = this.componentManager;
		// The check passes only when no component manager exists yet or h_2.b of it returns this
		// same activity.
		com.google.mlkit.vision.common.internal.d_2.r(componentManager == null
				|| dagger.hilt.android.internal.managers.h_2.b(componentManager) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initComponentManager();
		if (!this.injected) {
			this.injected = true;
			MarkerInterfaceOne injector = (MarkerInterfaceOne) this.l();
			AuthorizationDeviceDetailFragment fragment = (AuthorizationDeviceDetailFragment) this;
			injector.getClass();
		}

	}

	public final void initComponentManager() {
		// Built once; later attaches reuse the same manager.
		if (this.componentManager == null) {
			this.componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
			this.disableGetContext = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
		}

	}


	@Override
	public final Context getContext() {
		// Returns null only when the base has no context and disableGetContext is false; otherwise
		// the component manager serves as the context.
		if (super.getContext() == null && !this.disableGetContext) {
			return null;
		}
		this.initComponentManager();
		return this.componentManager;
	}


	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.c_2.b(this, super.getDefaultViewModelProviderFactory());
	}


	@Override
	public final Object l() {
		// Double-checked locking: the volatile field makes the unlocked read see a fully built
		// component, and the lock stops two threads creating one each.
		if (this.component == null) {
			Object lock = this.componentLock;
			synchronized (lock) {
				if (this.component == null) {
					this.component = new dagger.hilt.android.internal.managers.h_2(this);
				}
			}
		}

		return this.component.l();
	}


	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get a context wrapping this fragment instead of the inflater's own.
		return result.cloneInContext(new dagger.hilt.android.internal.managers.n_2(result, this));
	}
}
