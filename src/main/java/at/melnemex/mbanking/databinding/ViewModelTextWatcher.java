/*
 * Text-change hook for data binding. After each edit it asks the view model to update its submit
 * state.
 */
package at.melnemex.mbanking.databinding;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.viewmodel.AuthorizationDeviceContract;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceViewModel;

public final class ViewModelTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
	/**
	 * Must be set before the first edit. afterTextChanged casts this field to
	 * AuthorizationDeviceViewModel, so it must hold that type.
	 */
	public AuthorizationDeviceContract viewModel;
	
	@Override
	public final void afterTextChanged(Editable editable) {
		((AuthorizationDeviceViewModel) this.viewModel).updateSubmitState();
	}
}
