/*
 * Holds typed references to a device pairing agreement screen's two radio buttons, three material
 * buttons, a text view and a document container, plus a view-model slot. The constructor stores
 * each view it is handed, and the view model is read and written through a plain getter and
 * setter.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingAgreementState;

import com.google.android.material.button.MaterialButton;

public abstract class DevicePairingAgreementBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRadioButton acceptRadio;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final TextView documentsText;
    @NonNull
    public final AppCompatRadioButton declineRadio;
    @NonNull
    public final FrameLayout documentsContainer;

    /**
     * Assigning this field, directly or through setViewModel, raises no dirty flag and requests no
     * rebind, so the views are not refreshed by the assignment alone.
     */
    public DevicePairingAgreementState mViewModel;

    public DevicePairingAgreementState getViewModel() { return mViewModel; }

    public void setViewModel(DevicePairingAgreementState viewModel) { mViewModel = viewModel; }

    public DevicePairingAgreementBinding(
        DataBindingComponent _bindingComponent,
        View _root,
        AppCompatRadioButton acceptRadio,
        MaterialButton cancelButton,
        MaterialButton confirmButton,
        MaterialButton retryButton,
        TextView documentsText,
        AppCompatRadioButton declineRadio,
        FrameLayout documentsContainer
    )
    {
        // The 6 tells ViewDataBinding how many observable fields this binding can register for
        // change tracking.
        super((Object) _bindingComponent, _root, 6);
        this.acceptRadio = acceptRadio;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.retryButton = retryButton;
        this.documentsText = documentsText;
        this.declineRadio = declineRadio;
        this.documentsContainer = documentsContainer;
    }
}
