/*
 * Binds the signing screen to a SigningView view model. Eleven ObservableFields on the model drive
 * the enabled state and text of three buttons, the visibility of two of them, of a label and of a
 * progress container, and the step shown by a step widget. onFieldChange, setVariable and
 * invalidateAll set bits in dirtyFlags. executeBindings takes and clears those bits under the
 * lock, then re-reads and re-registers only the fields whose own bit or a global bit is set before
 * writing the matching views. Button clicks arrive through three ClickListener instances with ids
 * 1 to 3, and onClick routes them to the view model.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.generated.callback.ClickCallback;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.uielements.TransferStepWidget;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.signing.SigningView;
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel;

import com.google.android.material.button.MaterialButton;

public final class SigningFragmentBindingImpl extends SigningFragmentBinding implements ClickCallback {

    /**
     * Slots 7 to 17 are the id-mapped children. Slots 0 to 6 hold the root and the views whose
     * tags the private constructor clears.
     */
    public static final SparseIntArray VIEW_ID_INDICES;

    /**
     * Listener with id 3, attached to the retry button; onClick decides what each id does.
     */
    @Nullable
    public final ClickListener cancelCallback;
    /**
     * Listener with id 1, attached to the confirm button.
     */
    @Nullable
    public final ClickListener confirmCallback;

    /**
     * Bits 0 to 10 mark a changed observable field (bit n for local field n), bit 11 (2048) a new
     * view model and bit 12 (4096) a full invalidation. The field is guarded by this object's
     * lock.
     */
    public long dirtyFlags;

    /**
     * Listener with id 2, attached to the cancel button.
     */
    @Nullable
    public final ClickListener resendCallback;

    static {
        VIEW_ID_INDICES = new SparseIntArray();
        VIEW_ID_INDICES.put(R.id.statusContainer, 7);
        VIEW_ID_INDICES.put(R.id.infoBoxWidget, 8);
        VIEW_ID_INDICES.put(R.id.vopInfoBox, 9);
        VIEW_ID_INDICES.put(R.id.content, 10);
        VIEW_ID_INDICES.put(R.id.signing_bottom_container, 11);
        VIEW_ID_INDICES.put(R.id.lbl_select_auth_device, 12);
        VIEW_ID_INDICES.put(R.id.transferButtonContainer, 13);
        VIEW_ID_INDICES.put(R.id.progressbar, 14);
        VIEW_ID_INDICES.put(R.id.ipt, 15);
        VIEW_ID_INDICES.put(R.id.moj_journal, 16);
        VIEW_ID_INDICES.put(R.id.indicator, 17);
    }

    public SigningFragmentBindingImpl(@Nullable View root, @Nullable DataBindingComponent bindingComponent) {
        // 18 is the slot count, covering indices 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_ID_INDICES));
    }

    private SigningFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View view, @NonNull Object[] objects) {
        // Each cast must match its slot number. Slots 7, 10, 12, 13 and 14 are not passed on, and
        // slot 0 is used only to clear its tag.
        super(bindingComponent, view, (MaterialButton) objects[2], (InfoBox) objects[8], (TextView) objects[3], (MaterialButton) objects[4], (MaterialButton) objects[5], (FrameLayout) objects[6], (LinearLayout) objects[11], (TransferStepWidget) objects[1], (InfoBox) objects[9], (View) objects[15], (View) objects[16], (View) objects[17]);
        // Sets every bit, but the invalidateAll call at the end replaces this value with 4096.
        this.dirtyFlags = -1;

        this.confirmButton.setTag(null);
        this.amountLabel.setTag(null);
        FrameLayout layout = (FrameLayout) objects[0];
        layout.setTag(null);
        this.cancelButton.setTag(null);
        this.retryButton.setTag(null);
        this.progressContainer.setTag(null);
        this.stepWidget.setTag(null);
        setRootTag(view);
        // The ids given here are the sourceId values that onClick switches on.
        this.cancelCallback = new ClickListener(this, 3);
        this.confirmCallback = new ClickListener(this, 1);
        this.resendCallback = new ClickListener(this, 2);
        // Requests the first rebind with bit 12 set, which computes every value and also attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        boolean val;
        // Each case returns early when no view model is set, so a click before setVariable does
        // nothing.
        switch (sourceId) {
            case 1:
                val = false;
                SigningViewModel viewModel1 = (SigningViewModel) this.viewModel;
                if (viewModel1 != null) {
                    // The picker is requested only when more than one device is listed. With zero
                    // or one device, or a null list, the click does nothing.
                    if (viewModel1.devices != null && viewModel1.devices.size() > 1) {
                        val = true;
                    }
                    if (val) {
                        viewModel1.devicePicker.postValue(val);
                        return;
                    }
                    return;
                }
                return;
            case 2:

                SigningViewModel viewModel2 = (SigningViewModel) this.viewModel;
                if (viewModel2 != null) {
                    // Posts true on errorEvents whatever the view model's current state.
                    viewModel2.errorEvents.postValue(true);
                    return;
                }
                return;
            case 3:
                // Authorize (the fragment signs the order): only the SigningView interface, no cast.
                SigningView viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.dismiss();
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the rebind
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SigningView viewModel = this.viewModel;
        int progressVisibility;
        int confirmButtonVisibility;
        int step;
        boolean retryButtonEnabled;
        int cancelButtonVisibility;
        boolean cancelButtonEnabled;
        int amountLabelVisibility;
        String cancelButtonText;
        String confirmButtonText;
        String retryButtonText;
        boolean confirmButtonEnabled;

        // 8191 covers bits 0 to 12. If none of them is set, no field is read and every value keeps
        // its default.
        if ((dirtyFlags & 8191) != 0) {

            // Each mask is the field's own bit plus 2048 and 4096, e.g. 6145 = 1 + 2048 + 4096.
            // The field is therefore re-read when it fired, when the view model changed, or after
            // invalidateAll.
            if ((dirtyFlags & 6145) != 0) {
                ObservableField progressVisibilityField = null;
                if (viewModel != null) {
                    progressVisibilityField = ((BaseTransactionViewModel) viewModel).progressVisibility;
                }
                // Registering under id 0 routes this field's later notifications to onFieldChange
                // case 0. Passing null when there is no view model drops the earlier registration.
                updateRegistration(0, progressVisibilityField);
                // safeUnbox turns a null field or a null value into 0, which is View.VISIBLE.
                progressVisibility = ViewDataBinding.safeUnbox(progressVisibilityField != null ? (Integer) progressVisibilityField.get() : null);
            } else {
                progressVisibility = 0;
            }

            if ((dirtyFlags & 6146) != 0) {
                ObservableField authorizeLabelField = null;
                if (viewModel != null) {
                    authorizeLabelField = ((SigningViewModel) viewModel).authorizeLabel;
                }
                updateRegistration(1, authorizeLabelField);
                if (authorizeLabelField != null) {
                    // The authorizeLabel text supplies the retry button's text, which is written
                    // later under mask 6146.
                    retryButtonText = (String) authorizeLabelField.get();
                } else {
                    retryButtonText = null;
                }
            } else {
                retryButtonText = null;
            }

            if ((dirtyFlags & 6148) != 0) {
                ObservableField changeOrderLabelField = null;
                if (viewModel != null) {
                    changeOrderLabelField = ((SigningViewModel) viewModel).changeOrderLabel;
                }
                updateRegistration(2, changeOrderLabelField);
                if (changeOrderLabelField != null) {
                    cancelButtonText = (String) changeOrderLabelField.get();
                } else {
                    cancelButtonText = null;
                }
            } else {
                cancelButtonText = null;
            }

            if ((dirtyFlags & 6152) != 0) {
                ObservableField deviceNameField = null;
                if (viewModel != null) {
                    deviceNameField = ((SigningViewModel) viewModel).deviceName;
                }
                updateRegistration(3, deviceNameField);
                if (deviceNameField != null) {
                    // The deviceName text supplies the confirm button's text.
                    confirmButtonText = (String) deviceNameField.get();
                } else {
                    confirmButtonText = null;
                }
            } else {
                confirmButtonText = null;
            }

            if ((dirtyFlags & 6160) != 0) {
                ObservableField hasMultipleDevicesField = null;
                if (viewModel != null) {
                    hasMultipleDevicesField = ((SigningViewModel) viewModel).hasMultipleDevices;
                }
                updateRegistration(4, hasMultipleDevicesField);
                // hasMultipleDevices decides whether the confirm button is enabled. A null field
                // or value gives false.
                confirmButtonEnabled = ViewDataBinding.safeUnbox(hasMultipleDevicesField != null ? (Boolean) hasMultipleDevicesField.get() : null);
            } else {
                confirmButtonEnabled = false;
            }

            if ((dirtyFlags & 6176) != 0) {
                ObservableField confirmVisibilityField = null;
                if (viewModel != null) {
                    confirmVisibilityField = ((SigningViewModel) viewModel).confirmVisibility;
                }
                updateRegistration(5, confirmVisibilityField);
                confirmButtonVisibility = ViewDataBinding.safeUnbox(confirmVisibilityField != null ? (Integer) confirmVisibilityField.get() : null);
            } else {
                confirmButtonVisibility = 0;
            }

            if ((dirtyFlags & 6208) != 0) {
                ObservableField titleField = null;
                if (viewModel != null) {
                    // The signing mode becomes the step that stepWidget shows, and a null value
                    // gives step 0.
                    titleField = ((SigningViewModel) viewModel).getSigningMode();
                }
                updateRegistration(6, titleField);
                step = ViewDataBinding.safeUnbox(titleField != null ? (Integer) titleField.get() : null);
            } else {
                step = 0;
            }

            if ((dirtyFlags & 6272) != 0) {
                ObservableField hasSelectedDeviceField = null;
                if (viewModel != null) {
                    hasSelectedDeviceField = ((SigningViewModel) viewModel).hasSelectedDevice;
                }
                updateRegistration(7, hasSelectedDeviceField);
                retryButtonEnabled = ViewDataBinding.safeUnbox(hasSelectedDeviceField != null ? (Boolean) hasSelectedDeviceField.get() : null);
            } else {
                retryButtonEnabled = false;
            }

            if ((dirtyFlags & 6400) != 0) {
                ObservableField stepIndexField = null;
                if (viewModel != null) {
                    stepIndexField = ((SigningViewModel) viewModel).stepIndex;
                }
                updateRegistration(8, stepIndexField);
                // The stepIndex value is used as the cancel button's visibility.
                cancelButtonVisibility = ViewDataBinding.safeUnbox(stepIndexField != null ? (Integer) stepIndexField.get() : null);
            } else {
                cancelButtonVisibility = 0;
            }

            if ((dirtyFlags & 6656) != 0) {
                ObservableField signingButtonTextField = null;
                if (viewModel != null) {
                    signingButtonTextField = ((SigningViewModel) viewModel).getAuthorizeEnabled();
                }
                updateRegistration(9, signingButtonTextField);
                // The getAuthorizeEnabled field decides whether the cancel button is enabled.
                cancelButtonEnabled = ViewDataBinding.safeUnbox(signingButtonTextField != null ? (Boolean) signingButtonTextField.get() : null);
            } else {
                cancelButtonEnabled = false;
            }

            if ((dirtyFlags & 7168) != 0) {
                ObservableField changeOrderVisibilityField = null;
                if (viewModel != null) {
                    changeOrderVisibilityField = ((SigningViewModel) viewModel).changeOrderVisibility;
                }
                updateRegistration(10, changeOrderVisibilityField);
                // The changeOrderVisibility field sets the amount label's visibility.
                amountLabelVisibility = ViewDataBinding.safeUnbox(changeOrderVisibilityField != null ? (Integer) changeOrderVisibilityField.get() : null);
            } else {
                amountLabelVisibility = 0;
            }
        } else {
            // These defaults are never written to a view, because every view update below is
            // guarded by a mask that lies inside 8191.
            amountLabelVisibility = 0;
            cancelButtonEnabled = false;
            cancelButtonText = null;
            progressVisibility = 0;
            confirmButtonEnabled = false;
            confirmButtonText = null;
            retryButtonText = null;
            confirmButtonVisibility = 0;
            step = 0;
            retryButtonEnabled = false;
            cancelButtonVisibility = 0;
        }

        // Each view is written only when its field's mask matched, so a change in one field leaves
        // the other views untouched.
        if ((dirtyFlags & 6160) != 0) {
            this.confirmButton.setEnabled(confirmButtonEnabled);
        }
        // Listeners are attached only on a full invalidation and not when the view model is
        // replaced, since onClick reads this.viewModel at click time.
        if ((dirtyFlags & 4096) != 0) {
            this.confirmButton.setOnClickListener(this.confirmCallback);
            this.cancelButton.setOnClickListener(this.resendCallback);
            // The ids are wired this way: confirm button to id 1 (device picker), cancel button to
            // id 2 (errorEvents), retry button to id 3 (dismiss).
            this.retryButton.setOnClickListener(this.cancelCallback);
        }
        if ((dirtyFlags & 6152) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText);
        }
        if ((dirtyFlags & 6176) != 0) {
            this.confirmButton.setVisibility(confirmButtonVisibility);
        }
        if ((dirtyFlags & 7168) != 0) {
            this.amountLabel.setVisibility(amountLabelVisibility);
        }
        if ((dirtyFlags & 6656) != 0) {
            this.cancelButton.setEnabled(cancelButtonEnabled);
        }
        if ((dirtyFlags & 6148) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, cancelButtonText);
        }
        if ((dirtyFlags & 6400) != 0) {
            this.cancelButton.setVisibility(cancelButtonVisibility);
        }
        if ((dirtyFlags & 6272) != 0) {
            this.retryButton.setEnabled(retryButtonEnabled);
        }
        if ((dirtyFlags & 6146) != 0) {
            TextViewBindingAdapter.setText(this.retryButton, retryButtonText);
        }
        if ((dirtyFlags & 6145) != 0) {
            this.progressContainer.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 6208) != 0) {
            this.stepWidget.setStep(step);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including 2048 or 4096 alone.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending field bits are replaced. Because 4096 is part of
            // every recompute mask, all values are still refreshed.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Local field id n matches the id passed to updateRegistration in executeBindings and sets
        // bit 1 << n, e.g. id 6 (signing mode) sets 64. Returning true tells the binding framework
        // that a rebind is needed.
        switch (localFieldId) {
            case 0:
                // Only a notification with property id 0 marks the field dirty. Any other id is
                // ignored and returns false.
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            case 8:
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            case 9:
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    return true;
                }
                return false;
            case 10:
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            this.viewModel = (SigningView) variable;
            synchronized (this) {
                // Bit 2048 forces every field to be re-read from the new view model, which also
                // moves each registration to the new model's fields.
                this.dirtyFlags |= 2048;
            }
            notifyPropertyChanged(BR.viewModel);
            // Schedules the rebind that applies the new model.
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
