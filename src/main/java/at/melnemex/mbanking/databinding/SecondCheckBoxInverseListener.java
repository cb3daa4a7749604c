/*
 * Two-way binding listener that copies the checked state of an agreement screen's "declined" radio
 * options back into the view model. The sourceId given at construction selects the view and field,
 * and a view model or field that is null drops the update.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import at.melnemex.mbanking.viewmodel.AccountsViewModelContract;
import at.melnemex.mbanking.viewmodel.AgreementViewModel;

public final class SecondCheckBoxInverseListener implements InverseBindingListener {
    /**
     * 0 selects the first branch; any other value takes the default branch.
     */
    public final int sourceId;
    public final AgreementBindingImpl binding;

    public SecondCheckBoxInverseListener(AgreementBindingImpl binding, int sourceId) {
        this.sourceId = sourceId;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (sourceId) {
            case 0: {
                // Inverse of viewModel.emailDeclined.get()
                //         is viewModel.emailDeclined.set(checked)
                AgreementBindingImpl binding = this.binding;
                // The state is read when the listener fires, so the field gets the value the user
                // just chose.
                boolean checked = binding.radioOption2.isChecked();
                AccountsViewModelContract viewModel = binding.viewModel;
                // If there is no view model yet, the change is discarded rather than queued.
                if (viewModel != null) {
                    // The cast requires an AgreementViewModel behind the contract interface, or it
                    // throws ClassCastException.
                    ObservableField viewModelEmailDeclined = ((AgreementViewModel) viewModel).emailDeclined;
                    if (viewModelEmailDeclined != null) {
                        viewModelEmailDeclined.set(checked);
                    }
                }
                return;
            }
            // Any sourceId other than 0 ends up here and writes radioOption4's state into
            // phoneDeclined.
            default: {
                // Inverse of viewModel.secondDeclined.get()
                //         is viewModel.secondDeclined.set(checked)
                AgreementBindingImpl binding = this.binding;
                boolean checked = binding.radioOption4.isChecked();
                AccountsViewModelContract viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField viewModelSecondDeclined = ((AgreementViewModel) viewModel).phoneDeclined;
                    if (viewModelSecondDeclined != null) {
                        viewModelSecondDeclined.set(checked);
                    }
                }
                return;
            }
        }
    }
}
