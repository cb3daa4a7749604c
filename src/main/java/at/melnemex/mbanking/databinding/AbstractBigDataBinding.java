/*
 * Base binding for the big data settings layout. It holds the documents container, the included
 * loading view's binding, the message text and the root layout, plus a view model field that a
 * subclass's setVariable fills in. The two observable slots passed to the superclass are the ids 0
 * and 1 that the concrete binding uses for the loading flag and the loading view.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.setting.SettingsSigningCallbacks;

public abstract class AbstractBigDataBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout documentsLayout;
    public static final int NO_BINDING_FLAGS = 0;
    @NonNull
    public final LoadingViewBinding loadingView;
    @NonNull
    public final ConstraintLayout rootLayout;
    public SettingsSigningCallbacks viewModel;
    @NonNull
    public final TextView messageView;

    public AbstractBigDataBinding(final DataBindingComponent viewDataBinding, final View view, final LinearLayout documentsLayout, final LoadingViewBinding loadingViewBinding, final TextView messageView, final ConstraintLayout rootLayout) {
        // The third argument is the observable slot count: slot 0 is the loading field and slot 1
        // is the loading view binding.
        super((Object) viewDataBinding, view, 2);
        this.documentsLayout = documentsLayout;
        this.loadingView = loadingViewBinding;
        this.messageView = messageView;
        this.rootLayout = rootLayout;
    }

    /** Inflates fragment_big_data_settings (BigDataSettingsFragment's content). */
    public static AbstractBigDataBinding inflate(android.view.LayoutInflater inflater) {
        // The parent is null and attach is false, so the caller must add the returned root view to
        // its own container.
        return androidx.databinding.DataBindingUtil.inflate(inflater, at.melnemex.mbanking.R.layout.fragment_big_data_settings, null, false);
    }
}
