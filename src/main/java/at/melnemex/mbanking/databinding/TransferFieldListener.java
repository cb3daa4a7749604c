/*
 * Writes a value edited in one view of FragmentTransferNewBindingImpl back into the matching
 * ObservableField of the binding's view model, with the field chosen by the id given at
 * construction. When onChange runs, the switch reads the current text or checked state of that
 * view, casts binding.viewModel to TransferViewModel and sets the field. A null view model or a
 * null field makes the call a no-op. Ids 0 to 5 each have their own case, and every other id falls
 * to the default.
 */
package at.melnemex.mbanking.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.activities.transfer.TransferNotifier;
import at.melnemex.mbanking.activities.transfer.TransferViewModel;

public final class TransferFieldListener implements InverseBindingListener {
    /**
     * Selects the view and field pair: 0 otpInput to paymentReference, 1 accountInput to
     * secondaryIdValue, 2 summaryInput to variableSymbol, 3 amountEditText to amount, 4 checkBox1
     * to instantPayment, 5 checkBox3 to bankCodeFlag, and any other id noteInputSecondary to
     * accountIdentifier.
     */
    public final int id;
    /**
     * viewModel is read from this binding on each onChange, so the model used is whatever the
     * binding holds at that moment.
     */
    public final FragmentTransferNewBindingImpl binding;

    public TransferFieldListener(FragmentTransferNewBindingImpl binding, int fieldId) {
        id = fieldId;
        this.binding = binding;
    }

    @Override
    public void onChange() {
        switch (id) {
            case 0:
            {
                // The text is read before the null check, so it is taken even when no view model
                // receives it.
                String text = TextViewBindingAdapter.getTextString(binding.otpInput);
                TransferNotifier notifier = binding.viewModel;
                if (notifier != null) {
                    // The cast throws ClassCastException if the view model is a TransferNotifier
                    // of another type.
                    ObservableField<String> variable = ((TransferViewModel) notifier).paymentReference;
                    if (variable != null) {
                        // ObservableField.set notifies its observers only when the new value
                        // differs from the stored one.
                        variable.set(text);
                    }
                }

                return;
            }
            case 1:
            {
                String text = TextViewBindingAdapter.getTextString(binding.accountInput);
                TransferNotifier notifier = binding.viewModel;
                if (notifier != null) {
                    ObservableField<String> variable = ((TransferViewModel) notifier).secondaryIdValue;
                    if (variable != null) {
                        variable.set(text);
                    }
                }

                return;

            }
            case 2:
            {
                String text = TextViewBindingAdapter.getTextString(binding.summaryInput);
                TransferNotifier notifier = binding.viewModel;
                if (notifier != null) {
                    ObservableField<String> variable = ((TransferViewModel) notifier).variableSymbol;
                    if (variable != null) {
                        variable.set(text);
                    }
                }

                return;
            }
            case 3:
            {
                String text = TextViewBindingAdapter.getTextString(binding.amountEditText);
                TransferNotifier notifier = binding.viewModel;
                if (notifier != null) {
                    ObservableField<String> variable = ((TransferViewModel) notifier).amount;
                    if (variable != null) {
                        variable.set(text);
                    }
                }

                return;
            }
            case 4:
            {
                // The checkbox state is a primitive boolean and is autoboxed when it is set into
                // the Boolean field.
                boolean bool = this.binding.checkBox1.isChecked();
                TransferNotifier notifier = this.binding.viewModel;
                if (notifier != null) {
                    ObservableField<Boolean> variable = ((TransferViewModel) notifier).instantPayment;
                    if (variable != null) {
                        variable.set(bool);
                    }
                }
                // Ends the switch just as the return statements in the other cases do.
                break;
            }
            case 5:
            {
                boolean bool = this.binding.checkBox3.isChecked();
                TransferNotifier notifier = this.binding.viewModel;
                if (notifier != null) {
                    ObservableField<Boolean> variable = ((TransferViewModel) notifier).bankCodeFlag;
                    if (variable != null) {
                        variable.set(bool);
                    }
                }

                return;
            }
            // Handles 6 and every other id, negative ones included.
            default:
            {
                String text = TextViewBindingAdapter.getTextString(binding.noteInputSecondary);
                TransferNotifier notifier = binding.viewModel;
                if (notifier != null) {
                    ObservableField<String> variable = ((TransferViewModel) notifier).accountIdentifier;
                    if (variable != null) {
                        variable.set(text);
                    }
                }

                return;
            }
        }
    }
}
