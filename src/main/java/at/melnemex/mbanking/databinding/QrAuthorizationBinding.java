/*
 * Binds an authorization-device view model to a QR authorization layout. setVariable stores the
 * view model and sets bit 0x200, each observed ObservableField sets its own bit from 0x1 to 0x100
 * through onFieldChange, and invalidateAll sets 0x400. executeBindings reads only the fields whose
 * bit, or the view-model or invalidate bit, is set; it re-registers them in slots 0 to 8 and
 * writes the values into the views. Edits in inputText flow back into activationCode through
 * amountWatcherListener, which makes that text two-way.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceContract;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceViewModel;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class QrAuthorizationBinding extends PaymentConfirmBinding {
    /**
     * Ids for the views located by id, slots 9 to 13; slots 0 to 8 are not listed here and are
     * found by mapBindings from the views' binding tags, which the constructor then clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Created on first need and then reused; each pass that touches it only refreshes its
     * viewModel reference.
     */
    public ViewModelTextWatcher viewModelWatcher;
    /**
     * Inverse listener: on each text change it copies inputText's current text into
     * activationCode, and it does nothing while no view model is set.
     */
    public final androidx.databinding.InverseBindingListener amountWatcherListener = () -> { if (mViewModel != null) ((AuthorizationDeviceViewModel) mViewModel).activationCode.set(TextViewBindingAdapter.getTextString(inputText)); };
    /**
     * Bits 0x1 to 0x100 belong to the nine observed fields (slot n sets 1<<n), 0x200 to the
     * viewModel variable and 0x400 to invalidateAll. The starting value -1 holds until the
     * constructor's invalidateAll replaces it with 0x400.
     */
    public long dirtyFlags = -1L;
    /**
     * Slots 3 and 5 are kept in this class, since neither is passed to the base constructor.
     */
    public final LinearLayout statusContainer;
    public final FrameLayout progressContainer;

    static {
        viewIds.put(R.id.label_authorize_with, 9);
        viewIds.put(R.id.authorizationDevice, 10);
        viewIds.put(R.id.label_authorize_with_security_app, 11);
        viewIds.put(R.id.qrImage, 12);
        viewIds.put(R.id.progressbar, 13);
    }

    public QrAuthorizationBinding(View root, DataBindingComponent bindingComponent) {
        // 14 slots: the root at 0, the tagged views at 1 to 8 and the id-only views at 9 to 13.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private QrAuthorizationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[6], (MaterialButton) bindings[10], (MaterialButton) bindings[4],
                (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextView) bindings[9],
                (TextView) bindings[11], (FrameLayout) bindings[8], (ImageView) bindings[12], (TextView) bindings[7]);
        // the progress bar is only type-checked, it has no binding
        ProgressBar progressBar = (ProgressBar) bindings[13];
        // Each tag is cleared once its view has been located.
        this.labelView.setTag(null);
        this.cancelButton.setTag(null);
        this.inputText.setTag(null);
        this.inputLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.statusContainer = (LinearLayout) bindings[3];
        this.statusContainer.setTag(null);
        this.progressContainer = (FrameLayout) bindings[5];
        this.progressContainer.setTag(null);
        this.frameContainer.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field assigned; with no view model set, that pass
        // writes defaults: null text, 0 visibility and false flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change reported during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthorizationDeviceContract viewModel = this.mViewModel;
        ViewModelTextWatcher textWatcher;
        int progressVisibility;
        boolean inputEnabled;
        int qrCodeVisibility;
        boolean hintText;
        String activationCode;
        String activationCodeText;
        String statusText;
        boolean submitEnabled;
        int activationCodeVisibility;
        int errorTextVisibility;
        // 0x7ff covers every bit. Each block below tests its own field bit plus 0x600, so a new
        // view model or invalidateAll refreshes everything; a lone activationCode change (0x20)
        // runs only the 0x620 block.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // The watcher is refreshed only when the view model itself changed or everything was
            // invalidated; with no view model it is passed on as null.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                textWatcher = this.viewModelWatcher;
                if (textWatcher == null) {
                    textWatcher = new ViewModelTextWatcher();
                    this.viewModelWatcher = textWatcher;
                }
                textWatcher.viewModel = viewModel;
            } else {
                textWatcher = null;
            }
            long progressFlags = dirtyFlags & 0x601L;
            if (progressFlags != 0L) {
                ObservableField progressVisibilityField;
                if (viewModel != null) {
                    progressVisibilityField = ((BaseTransactionViewModel) viewModel).progressVisibility;
                } else {
                    progressVisibilityField = null;
                }
                // updateRegistration moves slot 0's listener to the current field, or drops it
                // when the field is null, so onFieldChange reports only fields of the view model
                // now bound.
                updateRegistration(0, progressVisibilityField);
                // safeUnbox turns a null field or value into 0, which equals View.VISIBLE, so a
                // missing view model counts as progress shown and leaves the input disabled.
                progressVisibility = ViewDataBinding.safeUnbox(progressVisibilityField != null ? (Integer) progressVisibilityField.get() : null);
                // the input is disabled while the progress is visible
                boolean progressVisible;
                if (progressVisibility == 0) {
                    progressVisible = true;
                } else {
                    progressVisible = false;
                }
                if (progressFlags != 0L) {
                    dirtyFlags |= progressVisible ? 0x1000L : 0x800L;
                }
                inputEnabled = !progressVisible;
            } else {
                progressVisibility = 0;
                inputEnabled = false;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField activationCodeVisibilityField;
                if (viewModel != null) {
                    activationCodeVisibilityField = ((AuthorizationDeviceViewModel) viewModel).activationCodeVisibility;
                } else {
                    activationCodeVisibilityField = null;
                }
                updateRegistration(1, activationCodeVisibilityField);
                activationCodeVisibility = ViewDataBinding.safeUnbox(activationCodeVisibilityField != null ? (Integer) activationCodeVisibilityField.get() : null);
            } else {
                activationCodeVisibility = 0;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableField errorText;
                if (viewModel != null) {
                    errorText = ((AuthorizationDeviceViewModel) viewModel).errorText;
                } else {
                    errorText = null;
                }
                updateRegistration(2, errorText);
                // The errorText field holds an Integer, which is used below as a visibility value.
                errorTextVisibility = ViewDataBinding.safeUnbox(errorText != null ? (Integer) errorText.get() : null);
            } else {
                errorTextVisibility = 0;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField qrCodeVisibilityField;
                if (viewModel != null) {
                    qrCodeVisibilityField = ((AuthorizationDeviceViewModel) viewModel).qrCodeVisibility;
                } else {
                    qrCodeVisibilityField = null;
                }
                updateRegistration(3, qrCodeVisibilityField);
                qrCodeVisibility = ViewDataBinding.safeUnbox(qrCodeVisibilityField != null ? (Integer) qrCodeVisibilityField.get() : null);
            } else {
                qrCodeVisibility = 0;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField hintTextField;
                if (viewModel != null) {
                    hintTextField = ((AuthorizationDeviceViewModel) viewModel).hintText;
                } else {
                    hintTextField = null;
                }
                updateRegistration(4, hintTextField);
                // A null Boolean becomes false, so the error display stays off.
                hintText = ViewDataBinding.safeUnbox(hintTextField != null ? (Boolean) hintTextField.get() : null);
            } else {
                hintText = false;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableField activationCodeField;
                if (viewModel != null) {
                    activationCodeField = ((AuthorizationDeviceViewModel) viewModel).activationCode;
                } else {
                    activationCodeField = null;
                }
                updateRegistration(5, activationCodeField);
                // Strings are read without unboxing, so a null passes straight through to the
                // views.
                if (activationCodeField != null) {
                    activationCode = (String) activationCodeField.get();
                } else {
                    activationCode = null;
                }
            } else {
                activationCode = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField activationCodeTextField;
                if (viewModel != null) {
                    activationCodeTextField = ((AuthorizationDeviceViewModel) viewModel).activationCodeText;
                } else {
                    activationCodeTextField = null;
                }
                updateRegistration(6, activationCodeTextField);
                if (activationCodeTextField != null) {
                    activationCodeText = (String) activationCodeTextField.get();
                } else {
                    activationCodeText = null;
                }
            } else {
                activationCodeText = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField statusTextField;
                if (viewModel != null) {
                    statusTextField = ((AuthorizationDeviceViewModel) viewModel).statusText;
                } else {
                    statusTextField = null;
                }
                updateRegistration(7, statusTextField);
                if (statusTextField != null) {
                    statusText = (String) statusTextField.get();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableField submitEnabledField;
                if (viewModel != null) {
                    AuthorizationDeviceViewModel authorizationViewModel = (AuthorizationDeviceViewModel) viewModel;
                    // updateSubmitState is called before submitEnabled is read, on every pass
                    // where submitEnabled, the view model or invalidateAll is dirty.
                    authorizationViewModel.updateSubmitState();
                    submitEnabledField = authorizationViewModel.submitEnabled;
                } else {
                    submitEnabledField = null;
                }
                updateRegistration(8, submitEnabledField);
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledField != null ? (Boolean) submitEnabledField.get() : null);
            } else {
                submitEnabled = false;
            }
        } else {
            // No bit is set, so every local gets a neutral default; none of the writes below run,
            // because each one tests a subset of 0x7ff.
            submitEnabled = false;
            statusText = null;
            activationCodeVisibility = 0;
            textWatcher = null;
            errorTextVisibility = 0;
            progressVisibility = 0;
            inputEnabled = false;
            qrCodeVisibility = 0;
            hintText = false;
            activationCode = null;
            activationCodeText = null;
        }
        // Views are written only for dirty blocks, so views whose inputs did not change keep their
        // state.
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, activationCodeText);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            // The same Integer drives the visibility of both labelView and progressContainer.
            this.labelView.setVisibility(errorTextVisibility);
            this.progressContainer.setVisibility(errorTextVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            // The enabled state of cancelButton follows submitEnabled.
            this.cancelButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            this.inputText.setEnabled(inputEnabled);
            // frameContainer takes progressVisibility directly, while inputText takes its inverse
            // as the enabled flag: 0 (visible) gives a shown frame and a disabled input.
            this.frameContainer.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // The adapter's setText leaves the view alone when the text is unchanged, so the value
            // echoed back through amountWatcherListener does not loop.
            TextViewBindingAdapter.setText(this.inputText, activationCode);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            // Attaches the view model's watcher as the after-change callback together with
            // amountWatcherListener; this reruns only when the view model changed or everything
            // was invalidated.
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, textWatcher, amountWatcherListener);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            // hintText switches inputLayout's error display on or off, and statusText below
            // supplies the message.
            this.inputLayout.setErrorEnabled(hintText);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            this.inputLayout.setError(statusText);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            this.statusContainer.setVisibility(activationCodeVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.footerView.setVisibility(qrCodeVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n is the field registered by updateRegistration(n, ...) in executeBindings; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelActivationCodeVisibility((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelErrorText((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelQrCodeVisibility((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelHintText((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelActivationCode((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelActivationCodeText((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelStatusText((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelSubmitEnabled((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableField ViewModelProgressVisibility, int fieldId) {
        // Only a whole-object notification (BR._all), which an ObservableField sends on set, marks
        // the bit; returning true makes the library request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivationCodeVisibility(ObservableField ViewModelActivationCodeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(ObservableField ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrCodeVisibility(ObservableField ViewModelQrCodeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintText(ObservableField ViewModelHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivationCode(ObservableField ViewModelActivationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivationCodeText(ObservableField ViewModelActivationCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(ObservableField ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(ObservableField ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of adding to them: 0x400 alone matches the 0x600 part
                // of every block, so the next pass reads and writes all fields.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            // executeBindings later casts this value to AuthorizationDeviceViewModel and
            // BaseTransactionViewModel, so a view model must be both.
            this.mViewModel = (AuthorizationDeviceContract) variable;
            synchronized(this) {
                // 0x200 makes every block refresh and re-register against the new view model's
                // fields.
                dirtyFlags |= 0x200L;
            }
            // Notifies observers of this binding's own viewModel property before scheduling the
            // rebind.
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
