/*
 * Base binding for a confirmation layout. It holds ten final view references and an
 * AuthorizationDeviceContract view model, and reserves nine observable local fields. Each view is
 * assigned once in the constructor and cannot be replaced afterwards.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.AuthorizationDeviceContract;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PaymentConfirmBinding extends ViewDataBinding {
	
	// views:
	public final TextView labelView;
	
	public final MaterialButton confirmButton;
	
	public final MaterialButton cancelButton;
	
	public final TextInputEditText inputText;
	
	public final TextInputLayout inputLayout;
	
	public final TextView hintView;
	
	public final TextView statusView;
	
	public final FrameLayout frameContainer;
	
	public final ImageView iconView;
	
	public final TextView footerView;
	
	// variables:
	public AuthorizationDeviceContract mViewModel;
	
	public PaymentConfirmBinding(DataBindingComponent bindingComponent, View root, TextView labelView, MaterialButton confirmButton, MaterialButton cancelButton, TextInputEditText inputText, TextInputLayout inputLayout, TextView hintView, TextView statusView, FrameLayout frameContainer, ImageView iconView, TextView footerView) {
		// The count of 9 sizes the library's table of local field observers, so observable indices
		// used by a subclass must stay below 9.
		super((Object) bindingComponent, root, 9);
		this.labelView = labelView;
		this.confirmButton = confirmButton;
		this.cancelButton = cancelButton;
		this.inputText = inputText;
		this.inputLayout = inputLayout;
		this.hintView = hintView;
		this.statusView = statusView;
		this.frameContainer = frameContainer;
		this.iconView = iconView;
		this.footerView = footerView;
	}
}
