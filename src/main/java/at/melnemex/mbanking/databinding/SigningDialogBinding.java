/*
 * Base binding for the signing layout: a document container, title and message texts, a consent
 * check box, a confirm button and an included loading view, bound to a SigningView. The static
 * inflate method builds it from the pfm_activation_signing_view layout, and setViewModel is left
 * to the implementing subclass.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import at.melnemex.mbanking.viewmodel.signing.SigningView;

public abstract class SigningDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final LinearLayout container;
    public final MaterialButton confirmButton;
    public final LoadingViewBinding loadingView;
    public final TextView titleText;
    public final TextView messageText;
    public final AppCompatCheckBox consentCheckBox;

    public SigningView viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SigningDialogBinding(DataBindingComponent bindingComponent, View root, LinearLayout container,
                                MaterialButton confirmButton, LoadingViewBinding loadingView,
                                TextView titleText, TextView messageText, AppCompatCheckBox consentCheckBox) {
        // Seven observed-field slots match registration ids 0 through 6 used by
        // SigningDialogBindingImpl.
        super((Object) bindingComponent, root, 7);
        this.container = container;
        this.confirmButton = confirmButton;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.consentCheckBox = consentCheckBox;
    }

    public abstract void setViewModel(SigningView vm);

    /** Inflates pfm_activation_signing_view. */
    public static SigningDialogBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the returned root is detached and
        // the caller must place it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, at.melnemex.mbanking.R.layout.pfm_activation_signing_view, null, false);
    }
}
