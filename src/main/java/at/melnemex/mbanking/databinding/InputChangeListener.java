/*
 * Copies one control of the transfer form back into the matching ObservableField of a
 * TransferViewModel. The id given at construction picks the control and the field: ids 0 to 4 and
 * the default case read text inputs, and ids 5 and 6 read checkbox states. Each call reads
 * binding.viewModel afresh, so the listener follows a replaced view model. It does nothing while
 * the view model or the target field is null.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.activities.transfer.TransferContract;
import at.melnemex.mbanking.activities.transfer.TransferViewModel;

public final class InputChangeListener implements InverseBindingListener {
    /**
     * Chooses the branch in onChange. Every value outside 0 to 6, such as 7 or -1, falls through
     * to the recipient short name branch.
     */
    public final int id;
    /**
     * Declared as FragmentTransferNewBinding but read through its TransferFormBinding type, which
     * declares the input views and viewModel used below.
     */
    public final FragmentTransferNewBinding binding;

    public InputChangeListener(FragmentTransferNewBinding binding, int id) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch(id) {
            case 0: {
                TransferFormBinding form = this.binding;
                // The text is read before the view model is checked, so the view is queried even
                // when nothing will be written.
                String text = TextViewBindingAdapter.getTextString(form.specificSymbolInput);
                TransferContract viewModel = form.viewModel;
                // The view model is cast to TransferViewModel, so any other TransferContract
                // implementation throws ClassCastException here.
                if (viewModel != null) {
                    ObservableField specificSymbol = ((TransferViewModel) viewModel).specificSymbol;
                    if (specificSymbol != null) {
                        // Setting the field notifies its observers. Any binding watching
                        // specificSymbol is then scheduled to rebind with the same text.
                        specificSymbol.set(text);
                    }
                }
                break;
            }
            case 1: {
                TransferFormBinding form = this.binding;
                String text = TextViewBindingAdapter.getTextString(form.recipientNameInput);
                TransferContract viewModel = form.viewModel;
                if (viewModel != null) {
                    ObservableField recipientName = ((TransferViewModel) viewModel).recipientName;
                    if (recipientName != null) {
                        recipientName.set(text);
                    }
                }
                break;
            }
            case 2: {
                TransferFormBinding form = this.binding;
                String text = TextViewBindingAdapter.getTextString(form.variableSymbolInput);
                TransferContract viewModel = form.viewModel;
                if (viewModel != null) {
                    ObservableField variableSymbol = ((TransferViewModel) viewModel).variableSymbol;
                    if (variableSymbol != null) {
                        variableSymbol.set(text);
                    }
                }
                break;
            }
            case 3: {
                TransferFormBinding form = this.binding;
                String text = TextViewBindingAdapter.getTextString(form.accountPrefixInput);
                TransferContract viewModel = form.viewModel;
                if (viewModel != null) {
                    ObservableField accountPrefix = ((TransferViewModel) viewModel).accountPrefix;
                    if (accountPrefix != null) {
                        accountPrefix.set(text);
                    }
                }
                break;
            }
            case 4: {
                TransferFormBinding form = this.binding;
                String text = TextViewBindingAdapter.getTextString(form.bankCodeInput);
                TransferContract viewModel = form.viewModel;
                if (viewModel != null) {
                    ObservableField bankCode = ((TransferViewModel) viewModel).bankCode;
                    if (bankCode != null) {
                        bankCode.set(text);
                    }
                }
                break;
            }
            case 5: {
                TransferFormBinding form = this.binding;
                // Checkboxes contribute their checked state rather than text; the boolean is
                // autoboxed when stored in the raw ObservableField.
                boolean checked = form.ultimoCheckbox.isChecked();
                TransferContract viewModel = form.viewModel;
                if (viewModel != null) {
                    ObservableField ultimo = ((TransferViewModel) viewModel).ultimo;
                    if (ultimo != null) {
                        ultimo.set(checked);
                    }
                }
                break;
            }
            case 6: {
                TransferFormBinding form = this.binding;
                // Same as case 5, but for the save-recipient checkbox and the saveRecipient field.
                boolean checked = form.saveRecipientCheckbox.isChecked();
                TransferContract viewModel = form.viewModel;
                if (viewModel != null) {
                    ObservableField saveRecipient = ((TransferViewModel) viewModel).saveRecipient;
                    if (saveRecipient != null) {
                        saveRecipient.set(checked);
                    }
                }
                break;
            }
            default: {
                TransferFormBinding form = this.binding;
                // The default case covers id 7 and every other unlisted id, writing the short-name
                // input into recipientShortName.
                String text = TextViewBindingAdapter.getTextString(form.recipientShortNameInput);
                TransferContract viewModel = form.viewModel;
                if (viewModel != null) {
                    ObservableField recipientShortName = ((TransferViewModel) viewModel).recipientShortName;
                    if (recipientShortName != null) {
                        recipientShortName.set(text);
                    }
                }
                break;
            }
        }
    }
}
