/*
 * Links a plain Fragment to Hilt's fragment component. On attach it builds a component-aware
 * ContextWrapper, exposes it through getContext and the layout inflater, and creates the
 * component, but assigns no fields. injectFragment casts this to BlockCreditCardFragment, so a
 * subclass of any other type fails on attach.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base that creates the fragment component once attached.
 */
public abstract class Hilt_BlockCreditCardFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Created at most once, inside componentLock. It is volatile so the unlocked check in generatedComponent() sees
   * the finished object.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
  public final Object componentLock = new Object();
  /**
   * Created by the first ensureComponentManager call and reused for every later getContext.
   */
  public android.content.ContextWrapper componentManager;
  public boolean injected = false;
  /**
   * Copied from the Hilt context flag. If it is true, the wrapper is still returned once the
   * fragment has lost its own context.
   */
  public boolean usesFallbackContext;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
    // A clone of the inflater bound to the component wrapper, so layouts inflated by this fragment
    // see the component.
    return baseInflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final Context getContext() {
    // Without a fragment context and without the fallback flag this returns null, as it does
    // before attach.
    if (super.getContext() == null && !usesFallbackContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  public final void ensureComponentManager() {
    // The wrapper is created once, around the first attached context.
    if (componentManager == null) {
      componentManager =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesFallbackContext =
          dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
              super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectFragment();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final android.content.ContextWrapper componentManager = this.componentManager;
    // Re-attaching to another activity would leave the wrapper pointing at the old one, so the
    // state check rejects it with this message.
    dagger.hilt.internal.Preconditions.checkState(
        componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectFragment();
  }

  // The entry point has nothing to inject into this fragment.
  private void injectFragment() {
    if (!injected) {
      injected = true;

      // generatedComponent() still runs, so the holder exists after attach.
      at.dravolio.mbanking.app.ActivityComponentImpl entryPoint = (at.dravolio.mbanking.app.ActivityComponentImpl) generatedComponent();
      // The cast throws ClassCastException unless this object is a BlockCreditCardFragment.
      BlockCreditCardFragment fragment = (BlockCreditCardFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check avoids taking the lock once the holder is set. The locked recheck ensures
    // only one holder is ever created.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply view models for this fragment and falls back to the default factory for the
    // rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
