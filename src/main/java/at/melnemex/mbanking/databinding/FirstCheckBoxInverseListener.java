/*
 * Two-way binding listener that copies the checked state of an agreement screen's radio option
 * back into the view model. The sourceId chosen at construction selects which option and which
 * observable field are used; a listener is created per binding with the binding it serves.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import at.melnemex.mbanking.viewmodel.AccountsViewModelContract;
import at.melnemex.mbanking.viewmodel.AgreementViewModel;

public final class FirstCheckBoxInverseListener implements InverseBindingListener {
    /**
     * Picks the branch in onChange: 0 is one branch, and any other value falls into the default
     * branch.
     */
    public final int sourceId;
    public final AgreementBindingImpl binding;

    public FirstCheckBoxInverseListener(AgreementBindingImpl binding, int sourceId) {
        this.sourceId = sourceId;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (sourceId) {
            case 0: {
                // Inverse of viewModel.emailAccepted.get()
                //         is viewModel.emailAccepted.set(checked)
                AgreementBindingImpl binding = this.binding;
                // The view's state is read at the moment of the change, so the view model receives
                // the value the user just set.
                boolean checked = binding.radioOption1.isChecked();
                AccountsViewModelContract viewModel = binding.viewModel;
                // With no view model, or with a null field, the checked state is dropped and
                // nothing is stored.
                if (viewModel != null) {
                    // The cast requires the bound view model to be an AgreementViewModel, or
                    // onChange throws ClassCastException.
                    ObservableField viewModelEmailAccepted = ((AgreementViewModel) viewModel).emailAccepted;
                    if (viewModelEmailAccepted != null) {
                        viewModelEmailAccepted.set(checked);
                    }
                }
                return;
            }
            // Any sourceId other than 0 lands here and writes radioOption3's state into
            // phoneAccepted; radioOption1 is not read in this branch.
            default: {
                // Inverse of viewModel.secondAccepted.get()
                //         is viewModel.secondAccepted.set(checked)
                AgreementBindingImpl binding = this.binding;
                boolean checked = binding.radioOption3.isChecked();
                AccountsViewModelContract viewModel = binding.viewModel;
                if (viewModel != null) {
                    ObservableField viewModelSecondAccepted = ((AgreementViewModel) viewModel).phoneAccepted;
                    if (viewModelSecondAccepted != null) {
                        viewModelSecondAccepted.set(checked);
                    }
                }
                return;
            }
        }
    }
}
