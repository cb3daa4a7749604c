package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Same attach and component handling as the other base, but injection sets the database on a
 * FinderBranchFragment.
 */
public abstract class DatabaseInjectedFragment extends Fragment implements dagger.hilt.internal.b_2 {

	public dagger.hilt.android.internal.managers.n_2          componentManager;
	public volatile dagger.hilt.android.internal.managers.h_2 component;
	public final Object                            componentLock         = new Object();
	public boolean                                 disableGetContext;
	public boolean                                 injected              = false;

	public DatabaseInjectedFragment() {
	}


	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.initComponentManager();
		this.injectOnce();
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
		this.injectOnce();
	}

	public final void initComponentManager() {
		if (this.componentManager == null) {
			this.componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
			this.disableGetContext = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
		}

	}

	/**
	 * Runs at most once per instance; the casts require a FinderBranchFragment and a
	 * FragmentComponentImpl, otherwise ClassCastException.
	 */
	public final void injectOnce() {
		if (!this.injected) {
			this.injected = true;
			FinderBranchFragmentInjector injector = (FinderBranchFragmentInjector) this.l();
			((FinderBranchFragment) this).database = (at.melnemex.mbanking.database.LocalDatabase)
					((at.dravolio.mbanking.app.FragmentComponentImpl) injector).singletonComponent.databaseProvider.get();
		}
	}


	@Override
	public final Context getContext() {
		// Returns null only when the base has no context and disableGetContext is false.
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
		// Double-checked locking on the volatile field, so only one component is ever created.
		if (this.component == null) {
			synchronized(this.componentLock) {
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
		return result.cloneInContext(new dagger.hilt.android.internal.managers.n_2(result, this));
	}
}
