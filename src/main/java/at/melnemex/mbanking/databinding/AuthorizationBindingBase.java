/*
 * Holds the views and view model that AuthorizationBinding binds. The constructor stores the
 * mapped buttons, the included contact-data binding, the title text and the progress container.
 * mViewModel is written by AuthorizationBinding.setVariable and read during its executeBindings
 * and click handling.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.TransferViewModelContract;

import com.google.android.material.button.MaterialButton;

public abstract class AuthorizationBindingBase extends ViewDataBinding {
    public TransferViewModelContract mViewModel;
    public final MaterialButton authorizeDeviceButton;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ContactDataBinding contactData;
    public final TextView titleText;
    public final FrameLayout progressContainer;

    public AuthorizationBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton authorizeDeviceButton, MaterialButton primaryButton, MaterialButton secondaryButton, ContactDataBinding contactData, TextView titleText, FrameLayout progressContainer) {
        // Reserves six observable slots, matching the local field ids 0 to 5 handled in
        // AuthorizationBinding.onFieldChange.
        super((Object) bindingComponent, root, 6);
        this.authorizeDeviceButton = authorizeDeviceButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contactData = contactData;
        this.titleText = titleText;
        this.progressContainer = progressContainer;
    }
}
