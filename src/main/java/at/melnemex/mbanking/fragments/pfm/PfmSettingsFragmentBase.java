package at.melnemex.mbanking.fragments.pfm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.adapters.StatementListAdapter;

/**
 * Hilt base class for {@link PfmFragment}; injects the fragment's adapter on first attach.
 */
public abstract class PfmSettingsFragmentBase
    extends Fragment
    implements dagger.hilt.internal.b_2 {

  /**
   * Volatile, so the double-checked creation in l() hands other threads a fully built instance.
   */
  public volatile dagger.hilt.android.internal.managers.h_2 componentInstance;

  public final Object componentLock = new Object();

  public dagger.hilt.android.internal.managers.n_2 componentManager;

  /**
   * Set once, when componentManager is built. getContext() keeps returning the wrapper after
   * detach while this is true.
   */
  public boolean contextReady;

  /**
   * Set before the injection work, so the two onAttach overloads and any re-attach inject at most
   * once. A failed cast is not retried.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectOnce();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.n_2 cm = componentManager;
    // This check passes on first attach because componentManager is still null. The message says
    // re-attaching with a different Context is unsupported.
    com.google.mlkit.vision.common.internal.d_2.r(cm == null || dagger.hilt.android.internal.managers.h_2.b(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectOnce();
  }

  /**
   * Builds the wrapper only once, so later attaches keep the Context captured here.
   */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
      contextReady = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
    }
  }

  public final void injectOnce() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if l() yields something other than PfmScreenCallbacks, or if
      // this object is not a PfmFragment.
      PfmScreenCallbacks component = (PfmScreenCallbacks) l();
      PfmFragment castedFragment = (PfmFragment) this;

      at.dravolio.mbanking.app.ActivityComponentImpl componentImpl = (at.dravolio.mbanking.app.ActivityComponentImpl) component;
      at.melnemex.mbanking.services.session.SessionEntryPoint SessionEntryPoint = (at.melnemex.mbanking.services.session.SessionEntryPoint)componentImpl.appComponent.sessionEntryPointProvider.get();
      // The adapter gets the activity-retained context, not this fragment's context.
      castedFragment.adapter = new StatementListAdapter(componentImpl.activityRetainedComponent.context);
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.c_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object l() {
    if (componentInstance == null) {
      synchronized (componentLock) {
        // The second null check stops a thread that waited on the lock from creating another
        // instance.
        if (componentInstance == null) {
          componentInstance = new dagger.hilt.android.internal.managers.h_2(this);
        }
      }
    }
    return componentInstance.l();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(inflater, this));
  }
}
