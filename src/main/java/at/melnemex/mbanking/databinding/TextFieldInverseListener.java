/*
 * Copies text typed into one of five ContactDataAgreementBinding inputs back into the matching
 * LiveData on that binding's ContactDataModel, as the reverse half of a two-way binding.
 * sourceIndex, fixed at construction, picks the input: 0 city, 1 email, 2 house number, 3 stairs,
 * and any other value zip code. onChange reads the view's text and sets the LiveData value, and it
 * does nothing while the model or the LiveData is null.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import at.melnemex.mbanking.viewmodel.ContactDataModel;

public final class TextFieldInverseListener implements InverseBindingListener {
    /**
     * Any index outside 0 to 3 falls to the default case, so it selects the zip code input.
     */
    public final int sourceIndex;
    public final ContactDataAgreementBinding binding;

    public TextFieldInverseListener(ContactDataAgreementBinding viewBinding, int sourceIndex) {
        this.sourceIndex = sourceIndex;
        binding = viewBinding;
    }

    @Override
    public final void onChange() {
        // Values are written with setValue, so this must run on the main thread, where LiveData
        // requires setValue calls; observers are notified before the call returns.
        switch (sourceIndex) {
            case 0:
                final String textViewTextString = TextViewBindingAdapter.getTextString(binding.cityInput);
                // The model is read on each call, so a model swapped into the binding later is the
                // one written to.
                final ContactDataModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> city = viewModel.city;
                    if (city != null) {
                        city.setValue(textViewTextString);
                    }
                }
                break;

            case 1:
                final String textView1TextString = TextViewBindingAdapter.getTextString(binding.emailInput);
                final ContactDataModel viewModel1 = binding.mViewModel;
                if (viewModel1 != null) {
                    MutableLiveData<String> email = viewModel1.email;
                    if (email != null) {
                        email.setValue(textView1TextString);
                    }
                }
                break;

            case 2:
                final String houseNumberString = TextViewBindingAdapter.getTextString(binding.houseNumberInput);
                final ContactDataModel houseNumberViewModel = binding.mViewModel;
                if (houseNumberViewModel != null) {
                    MutableLiveData<String> houseNumber = houseNumberViewModel.houseNumber;
                    if (houseNumber != null) {
                        houseNumber.setValue(houseNumberString);
                    }
                }
                break;

            case 3:
                final String staffString = TextViewBindingAdapter.getTextString(binding.stairsInput);
                final ContactDataModel staffViewModel = binding.mViewModel;
                if (staffViewModel != null) {
                    MutableLiveData<String> stairs = staffViewModel.stairs;
                    if (stairs != null) {
                        stairs.setValue(staffString);
                    }
                }
                break;

            default:
                final String textViewstaffString = TextViewBindingAdapter.getTextString(binding.zipCodeInput);
                final ContactDataModel staffTextViewViewModelStaff = binding.mViewModel;
                if (staffTextViewViewModelStaff != null) {
                    MutableLiveData<String> zipCode = staffTextViewViewModelStaff.zipCode;
                    if (zipCode != null) {
                        zipCode.setValue(textViewstaffString);
                    }
                }
                break;
        }
    }
}
