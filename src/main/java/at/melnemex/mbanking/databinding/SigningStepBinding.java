/*
 * Base binding for a signing step that shows an InfoBox, confirm and cancel buttons and a data
 * container. Its view model is a BlockCreditCardViewModel, and it reserves one observable local
 * field.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.viewmodel.signing.BlockCreditCardViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class SigningStepBinding extends ViewDataBinding {
	
	// views:
	public final InfoBox infoBox;
	
	public final MaterialButton confirmButton;
	
	public final LinearLayout dataContainer;
	
	public final MaterialButton cancelButton;
	
	// variables:
	public BlockCreditCardViewModel viewModel;
	
	public SigningStepBinding(DataBindingComponent bindingComponent, View root, InfoBox infoBox, MaterialButton confirmButton, LinearLayout buttonContainer, MaterialButton cancelButton) {
		// Only one observable local field is reserved, so a subclass can observe at most index 0.
		super((Object) bindingComponent, root, 1);
		this.infoBox = infoBox;
		this.confirmButton = confirmButton;
		// The buttonContainer parameter is stored in the dataContainer field.
		this.dataContainer = buttonContainer;
		this.cancelButton = cancelButton;
	}
}
