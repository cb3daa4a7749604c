/*
 * Base binding for a signing completion screen. It holds three buttons, an InfoBox and a
 * TransferStepWidget as final fields, plus a SigningEventListener as its view model. All of them
 * are set once in the constructor.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.activities.signing.SigningEventListener;
import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.uielements.TransferStepWidget;

import com.google.android.material.button.MaterialButton;

public abstract class SigningCompletionFragmentBinding extends ViewDataBinding {
	
	// views:
	public final MaterialButton firstButton;
	
	public final MaterialButton secondButton;
	
	public final MaterialButton thirdButton;
	
	public final InfoBox infoBox;
	
	public final TransferStepWidget stepWidget;
	
	// variables:
	public SigningEventListener mViewModel;
	
	public SigningCompletionFragmentBinding(DataBindingComponent bindingComponent, View root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, InfoBox infoBox, TransferStepWidget stepWidget) {
		// Reserves nine observable local field slots for subclasses.
		super((Object) bindingComponent, root, 9);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.infoBox = infoBox;
		this.stepWidget = stepWidget;
	}
}
