/*
 * Base binding holding save, cancel and confirm buttons, a title and an included loading view,
 * with an abstract setViewModel for subclasses. Its static inflate helper creates the binding for
 * one fixed layout.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SigningBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;
    public at.melnemex.mbanking.viewmodel.signing.SigningView viewModel;
    public final MaterialButton saveButton;
    public final TextView titleText;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final LoadingViewBinding loadingView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SigningBinding(DataBindingComponent bindingComponent, View root
        , MaterialButton saveButton
        , TextView titleText
        , MaterialButton cancelButton
        , MaterialButton confirmButton
        , LoadingViewBinding loadingView
    ) {
        // Sizes eleven observable-field slots for the ids a subclass uses in onFieldChange.
        super((Object) bindingComponent, root, 11);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.loadingView = loadingView;
    }
    public abstract void setViewModel(at.melnemex.mbanking.viewmodel.signing.SigningView viewModel);

    /** Inflates personal_finance_manager_activiation_fragment. */
    public static SigningBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent false, the view is inflated unattached, so the
        // caller must add getRoot() to its hierarchy. The generic result is cast to SigningBinding
        // on return.
        return androidx.databinding.DataBindingUtil.inflate(inflater, at.melnemex.mbanking.R.layout.personal_finance_manager_activiation_fragment, null, false);
    }
}
