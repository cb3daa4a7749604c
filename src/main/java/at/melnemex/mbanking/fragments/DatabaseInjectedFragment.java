/*
 * Hilt-style base fragment that builds its fragment component lazily and, on first attach, injects
 * the local database into a FinderBranchFragment subclass. The attach path creates the context
 * wrapper once and injects once, guarded by the injected flag. getContext and onGetLayoutInflater
 * hand out contexts wrapped by the component manager, so lookups and inflated views resolve
 * through this fragment's component. generatedComponent uses double-checked locking on
 * componentLock with a volatile field, so concurrent callers share a single manager.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class DatabaseInjectedFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

	public android.content.ContextWrapper          componentManager;
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;
	public final Object                            componentLock         = new Object();
	public boolean                                 disableGetContext;
	public boolean                                 injected              = false;

	public DatabaseInjectedFragment() {
	}


	@Override
	public final void onAttach(Context context) {
		// The library's onAttach(Context) also calls onAttach(Activity) when a host activity
		// exists, so both overloads can run for one attach; the null and flag checks make the
		// second pass a no-op.
		super.onAttach(context);
		this.initComponentManager();
		this.injectOnce();
	}


	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		android.content.ContextWrapper componentManager = this.componentManager;
		// Rejects a re-attach to a different activity. A first attach, with no wrapper yet, always
		// passes.
		dagger.hilt.internal.Preconditions.checkState(componentManager == null
				|| dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initComponentManager();
		this.injectOnce();
	}

	public final void initComponentManager() {
		if (this.componentManager == null) {
			// Uses super.getContext because this class's getContext calls back into this method.
			this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}

	}

	public final void injectOnce() {
		if (!this.injected) {
			this.injected = true;
			// The cast to FinderBranchFragment means any subclass that is not one fails on first
			// attach; the database comes from the singleton component's provider.
			FinderBranchFragmentInjector injector = (FinderBranchFragmentInjector) this.generatedComponent();
			((FinderBranchFragment) this).database = (at.melnemex.mbanking.database.LocalDatabase)
					((at.dravolio.mbanking.app.FragmentComponentImpl) injector).singletonComponent.databaseProvider.get();
		}
	}


	@Override
	public final Context getContext() {
		// Returns null while detached, unless the library flag disabling that behaviour is set; in
		// that case the existing or newly built wrapper is returned.
		if (super.getContext() == null && !this.disableGetContext) {
			return null;
		}
		this.initComponentManager();
		return this.componentManager;
	}


	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so that view models requested by this fragment go through
		// Hilt's fragment factory.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}


	@Override
	public final Object generatedComponent() {
		if (this.component == null) {
			synchronized(this.componentLock) {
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
		// Cloning the inflater with a wrapped context lets inflated views reach the fragment
		// component.
		return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
	}
}
