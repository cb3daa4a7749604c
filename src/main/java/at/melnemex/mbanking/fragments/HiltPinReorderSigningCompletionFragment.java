package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for PinReorderSigningCompletionFragment. Any subclass must be that type, and the component
 * returned by l() must implement ComponentMarker, or the casts on attach throw.
 */
public abstract class HiltPinReorderSigningCompletionFragment extends Fragment implements dagger.hilt.internal.b_2 {
    public dagger.hilt.android.internal.managers.n_2 componentContext;

    public boolean hasBaseContext;

    /**
     * Volatile, so that the lock-free first check in l() never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.h_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // injected is never reset, so this block runs at most once, whichever onAttach overload
        // comes first.
        if (!injected) {
            injected = true;
            ComponentMarker injector = (ComponentMarker) l();
            PinReorderSigningCompletionFragment fragment = (PinReorderSigningCompletionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.n_2 componentContext = this.componentContext;
        // Passes when no wrapper exists yet or the wrapper maps back to this activity. A retained
        // fragment moved to a new activity fails here.
        boolean sameActivity = componentContext == null || dagger.hilt.android.internal.managers.h_2
                .b(componentContext) == activity;
        com.google.mlkit.vision.common.internal.d_2.r(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Called after super.onAttach so super.getContext() is the attached context when the
        // wrapper is made.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ComponentMarker injector = (ComponentMarker) l();
            PinReorderSigningCompletionFragment fragment = (PinReorderSigningCompletionFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        // Lazily creates the wrapper once. hasBaseContext is captured at the same moment and not
        // updated afterwards.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new dagger.hilt.android.internal.managers.n_2(context, this);
            hasBaseContext = org.chromium.support_lib_boundary.util.b_2
                    .O(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and none was recorded at wrapper
        // creation.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2
                .b(this,
                        super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        // Double-checked locking: only the first caller builds the manager, and later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return componentManager.l();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per call, so views inflated here see it rather than the plain context.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(inflater, this));
    }
}
