/*
 * Declares the view references and the view-model slot shared by bindings of the ebox agreement
 * layout; a concrete binding passes its mapped views into the constructor, which keeps them in
 * final fields for callers to use directly.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import at.melnemex.mbanking.viewmodel.EboxAgreementContract;

public abstract class FragmentEboxAgreementBinding extends ViewDataBinding {

    /**
     * Assigning this field directly marks nothing dirty; nothing here schedules a rebind when it
     * changes.
     */
    public EboxAgreementContract viewModel;

    public final AppCompatRadioButton radioButton1;

    public final MaterialButton authorizationDeviceButton;

    public final MaterialButton declineButton;

    public final MaterialButton cancelButton;

    public final TextView statusText;

    public final AppCompatRadioButton radioButton2;

    public final FrameLayout contentFrame;

    public FragmentEboxAgreementBinding(DataBindingComponent bindingComponent, View root, AppCompatRadioButton radioButton1,
                               MaterialButton authorizationDeviceButton, MaterialButton declineButton, MaterialButton cancelButton, TextView statusText,
                               AppCompatRadioButton radioButton2, FrameLayout contentFrame) {
        // 7 is the number of observable local field ids, 0 to 6, that a subclass may register
        // through updateRegistration.
        super((Object) bindingComponent, root, 7);

        this.radioButton1 = radioButton1;
        this.authorizationDeviceButton = authorizationDeviceButton;
        this.declineButton = declineButton;
        this.cancelButton = cancelButton;
        this.statusText = statusText;
        this.radioButton2 = radioButton2;
        this.contentFrame = contentFrame;
    }
}
