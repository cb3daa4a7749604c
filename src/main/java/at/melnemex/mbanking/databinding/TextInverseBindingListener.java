/*
 * Writes text typed into a contact form back to the view model, the reverse direction of the
 * binding. Each instance is tied to one ContactDataAgreementBindingImpl and an id fixed at
 * construction. onChange reads that input's current text and sets it on the matching
 * MutableLiveData of binding.viewModel. A missing view model or LiveData makes the call do
 * nothing.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public final class TextInverseBindingListener implements InverseBindingListener {
    /**
     * Selects the field: 0 street, 1 door, 2 floor, and any other value mobilePhone.
     */
    public final int id;
    public final ContactDataAgreementBindingImpl binding;

    public TextInverseBindingListener(ContactDataAgreementBindingImpl binding, int id) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch(id) {

        case 0: {
            // Inverse of viewModel.street
            String streetInputGetTextString = TextViewBindingAdapter.getTextString(binding.streetInput);
            at.melnemex.mbanking.viewmodel.ContactDataModel bindingViewModel = binding.viewModel;

            // Skips the write while no view model is set, for example when text changes before
            // setVariable has been called.
            if (bindingViewModel != null) {
                MutableLiveData bindingViewModelStreet = bindingViewModel.street;
                if (bindingViewModelStreet != null) {
                    // LiveData.setValue must be called on the main thread and notifies active
                    // observers synchronously.
                    bindingViewModelStreet.setValue(streetInputGetTextString);
                }
            }
            return;
        }
        case 1: {
            // Inverse of viewModel.door
            String doorInputGetTextString = TextViewBindingAdapter.getTextString(binding.doorInput);
            at.melnemex.mbanking.viewmodel.ContactDataModel bindingViewModel = binding.viewModel;

            if (bindingViewModel != null) {
                MutableLiveData bindingViewModelDoor = bindingViewModel.door;
                if (bindingViewModelDoor != null) {
                    bindingViewModelDoor.setValue(doorInputGetTextString);
                }
            }
            return;
        }
        case 2: {
            // Inverse of viewModel.floor
            String floorInputGetTextString = TextViewBindingAdapter.getTextString(binding.floorInput);
            at.melnemex.mbanking.viewmodel.ContactDataModel bindingViewModel = binding.viewModel;

            if (bindingViewModel != null) {
                MutableLiveData bindingViewModelFloor = bindingViewModel.floor;
                if (bindingViewModelFloor != null) {
                    bindingViewModelFloor.setValue(floorInputGetTextString);
                }
            }
            return;
        }
        // Any id other than 0, 1 or 2 ends up here, so an unexpected id updates mobilePhone rather
        // than being ignored.
        default: {
            // Inverse of viewModel.mobilePhone
            String mobilePhoneInputGetTextString = TextViewBindingAdapter.getTextString(binding.mobilePhoneInput);
            at.melnemex.mbanking.viewmodel.ContactDataModel bindingViewModel = binding.viewModel;

            if (bindingViewModel != null) {
                MutableLiveData bindingViewModelMobilePhone = bindingViewModel.mobilePhone;
                if (bindingViewModelMobilePhone != null) {
                    bindingViewModelMobilePhone.setValue(mobilePhoneInputGetTextString);
                }
            }
            return;
        }
        }
    }
}
