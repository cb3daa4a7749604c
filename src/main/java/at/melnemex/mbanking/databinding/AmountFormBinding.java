/*
 * Binds an amount form to an account balance setting view model: two limit inputs, each with a
 * switch, an error state and a visibility, plus a balance text, an account selector and a confirm
 * button. The view model's observable fields are registered under slots 0–12, and each change sets
 * one bit in mDirtyFlags; setVariable sets 0x2000 and invalidateAll sets 0x4000. executeBindings
 * reads only the fields whose bits are set and pushes them into the views. The text-changed and
 * click callbacks send user input back to the view model by source id. Any view model set here
 * must be an AccountBalanceSettingViewModel, because every field read casts to it.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.generated.callback.ClickCallbackListener;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.generated.callback.TextChangedCallback;
import at.melnemex.mbanking.generated.callback.TextChangedListener;
import at.melnemex.mbanking.uielements.AccountSelectionView;
import at.melnemex.mbanking.uielements.CurrencyEditText;
import at.melnemex.mbanking.viewmodel.AccountBalanceSettingViewModel;
import at.melnemex.mbanking.viewmodel.ResultConsumer;
import at.melnemex.mbanking.viewmodel.BaseViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class AmountFormBinding extends AccountTransferFormBinding implements TextChangedCallback, ClickCallbackListener {

    /**
     * These views are found by id rather than by binding tag: description lands in slot 12 and
     * amountLabel in slot 13. Neither is passed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.amountLabel, 13);
    }
    /**
     * Each handler is created lazily in executeBindings and reused across passes; only its target
     * is pointed at the current view model. checkedChangeListener goes to switchPrimary and
     * checkedChangeListener2 to switchSecondary.
     */
    public CheckedChangeHandler checkedChangeListener;
    public CheckedChangeHandler checkedChangeListener2;
    /**
     * These inverse listeners are handed to the switch and text adapters next to the forward
     * listeners. Index 0 serves the primary switch and amountInput, and index 1 serves the
     * secondary switch and secondAmountInput.
     */
    public final SwitchCheckedChangeListener checkedInverseListener = new SwitchCheckedChangeListener(this, 0);
    public final BalanceLimitTextInverseListener textInverseListener = new BalanceLimitTextInverseListener(this, 0);
    public final SwitchCheckedChangeListener checkedInverseListener2 = new SwitchCheckedChangeListener(this, 1);
    public final BalanceLimitTextInverseListener textInverseListener2 = new BalanceLimitTextInverseListener(this, 1);
    /**
     * Bits 0x1 to 0x1000 match observable slots 0 to 12 (bit = 1 << slot; slot 8 is 0x100). 0x2000
     * marks a new view model and 0x4000 a full invalidation. Starting at -1 keeps the binding
     * pending until the constructor's invalidateAll sets 0x4000.
     */
    public long mDirtyFlags = -1L;
    /**
     * The number given to each listener is the source id that onTextChanged and
     * _internalCallbackOnClick switch on. mCallback2 (3) watches amountInput, mCallback5 (2)
     * watches secondAmountInput, mCallback6 (4) handles confirmButton and mCallback1 (1) handles
     * accountSelector.
     */
    public final TextChangedListener mCallback5;
    public final ClickListener mCallback1;
    public final ClickListener mCallback6;
    public final TextChangedListener mCallback2;

    public AmountFormBinding(View root, DataBindingComponent bindingComponent) {
        // There are fourteen slots: 0 is the root FrameLayout, 1–11 are the views handed to the
        // superclass and 12–13 are found by id. The null argument means this layout has no
        // includes.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they can be handed to the superclass.
    private AmountFormBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (FrameLayout) bindings[11]
, (TextView) bindings[9]
, (TextView) bindings[5]
, (SwitchCompat) bindings[6]
, (SwitchCompat) bindings[2]
, bindingComponent, (AccountSelectionView) bindings[1]
, (CurrencyEditText) bindings[8]
, (CurrencyEditText) bindings[4]
, (MaterialButton) bindings[10]
, (TextInputLayout) bindings[7]
, (TextInputLayout) bindings[3]
);
        // Clears the binding tags that mapBindings used to find each view, now that the references
        // are held.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountLayout.setTag(null);
        this.switchPrimary.setTag(null);
        this.amountInput.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.container.setTag(null);
        this.confirmButton.setTag(null);
        this.accountSelector.setTag(null);
        this.secondAmountLayout.setTag(null);
        this.switchSecondary.setTag(null);
        this.secondAmountInput.setTag(null);
        setRootTag(root);
        // The callbacks must exist before the first pass, which attaches them under bit 0x4000, so
        // they are built before invalidateAll.
        mCallback5 = new TextChangedListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 4);
        mCallback2 = new TextChangedListener(this, 3);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits count, because the form has no nested bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
    
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A field change that arrives during
            // the pass sets its bit again for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a concurrent setVariable cannot swap it
        // partway through a pass.
        ResultConsumer viewModel = this.viewModel;
        boolean amountErrorValue;
        boolean amountEnabledValue;
        int secondAmountVisibilityValue;
        String amountTextValue;
        String amountErrorMessageValue;
        String secondAmountTextValue;
        boolean secondAmountErrorValue;
        CheckedChangeHandler checkedListener2;
        int saveButtonVisibilityValue;
        int contentVisibilityValue;
        CheckedChangeHandler checkedListener;
        int amountVisibilityValue;
        boolean secondAmountEnabledValue;
        String formattedBalanceValue;
        String secondAmountErrorMessageValue;
        // 0x7fff covers every bit; when none is set, the else branch gives each value its default
        // and no field is read. Each inner mask is one slot bit plus 0x6000, so a new view model
        // or a full invalidation rereads every field. Example: when lowerLimitText changes, slot 8
        // sets 0x100, only the 0x6100 blocks run and only amountInput's text is written.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableField secondAmountError;
                if (viewModel != null) {
                    secondAmountError = ((AccountBalanceSettingViewModel) viewModel).upperLimitError;
                } else {
                    secondAmountError = null;
                }
                // updateRegistration moves slot 0's listener to the current view model's field, or
                // drops it when there is none. Later changes to that field then reach
                // onFieldChange as case 0.
                updateRegistration(0, secondAmountError);
                // safeUnbox turns a missing field or a null value into false. For the Integer
                // visibilities below it gives 0, which is View.VISIBLE, so a form without a view
                // model shows every part.
                secondAmountErrorValue = ViewDataBinding.safeUnbox(secondAmountError != null ? (Boolean) secondAmountError.get() : null);
            } else {
                secondAmountErrorValue = false;
            }
            // The switch listeners are rebuilt only on a new view model or a full invalidation.
            // Without a view model both stay null, so no forward handler runs when a switch flips.
            if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
                checkedListener = this.checkedChangeListener;
                if (checkedListener == null) {
                    checkedListener = new CheckedChangeHandler(1);
                    this.checkedChangeListener = checkedListener;
                }
                // Only the target changes between passes, so each switch keeps the same listener
                // object.
                checkedListener.target = viewModel;
                checkedListener2 = this.checkedChangeListener2;
                if (checkedListener2 == null) {
                    checkedListener2 = new CheckedChangeHandler(0);
                    this.checkedChangeListener2 = checkedListener2;
                }
                checkedListener2.target = viewModel;
            } else {
                checkedListener = null;
                checkedListener2 = null;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                ObservableField amountError;
                if (viewModel != null) {
                    amountError = ((AccountBalanceSettingViewModel) viewModel).lowerLimitError;
                } else {
                    amountError = null;
                }
                updateRegistration(1, amountError);
                amountErrorValue = ViewDataBinding.safeUnbox(amountError != null ? (Boolean) amountError.get() : null);
            } else {
                amountErrorValue = false;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableField amountEnabled;
                if (viewModel != null) {
                    amountEnabled = ((AccountBalanceSettingViewModel) viewModel).lowerLimitEnabled;
                } else {
                    amountEnabled = null;
                }
                updateRegistration(2, amountEnabled);
                amountEnabledValue = ViewDataBinding.safeUnbox(amountEnabled != null ? (Boolean) amountEnabled.get() : null);
            } else {
                amountEnabledValue = false;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableField secondAmountVisibility;
                if (viewModel != null) {
                    secondAmountVisibility = ((AccountBalanceSettingViewModel) viewModel).upperLimitVisibility;
                } else {
                    secondAmountVisibility = null;
                }
                updateRegistration(3, secondAmountVisibility);
                secondAmountVisibilityValue = ViewDataBinding.safeUnbox(secondAmountVisibility != null ? (Integer) secondAmountVisibility.get() : null);
            } else {
                secondAmountVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableField amountErrorMessage;
                if (viewModel != null) {
                    amountErrorMessage = ((AccountBalanceSettingViewModel) viewModel).lowerLimitErrorMessage;
                } else {
                    amountErrorMessage = null;
                }
                updateRegistration(4, amountErrorMessage);
                // String fields are not unboxed. A missing field yields a null message, and
                // setError(null) then clears the layout's error text.
                if (amountErrorMessage != null) {
                    amountErrorMessageValue = (String) amountErrorMessage.get();
                } else {
                    amountErrorMessageValue = null;
                }
            } else {
                amountErrorMessageValue = null;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                ObservableField secondAmountErrorMessage;
                if (viewModel != null) {
                    secondAmountErrorMessage = ((AccountBalanceSettingViewModel) viewModel).upperLimitErrorMessage;
                } else {
                    secondAmountErrorMessage = null;
                }
                updateRegistration(5, secondAmountErrorMessage);
                if (secondAmountErrorMessage != null) {
                    secondAmountErrorMessageValue = (String) secondAmountErrorMessage.get();
                } else {
                    secondAmountErrorMessageValue = null;
                }
            } else {
                secondAmountErrorMessageValue = null;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                ObservableField secondAmountText;
                if (viewModel != null) {
                    secondAmountText = ((AccountBalanceSettingViewModel) viewModel).upperLimitText;
                } else {
                    secondAmountText = null;
                }
                updateRegistration(6, secondAmountText);
                if (secondAmountText != null) {
                    secondAmountTextValue = (String) secondAmountText.get();
                } else {
                    secondAmountTextValue = null;
                }
            } else {
                secondAmountTextValue = null;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableField formattedBalance;
                if (viewModel != null) {
                    // formattedBalance comes from BaseViewModel. The other
                    // fields come from AccountBalanceSettingViewModel.
                    formattedBalance = ((BaseViewModel) viewModel).formattedBalance;
                } else {
                    formattedBalance = null;
                }
                updateRegistration(7, formattedBalance);
                if (formattedBalance != null) {
                    formattedBalanceValue = (String) formattedBalance.get();
                } else {
                    formattedBalanceValue = null;
                }
            } else {
                formattedBalanceValue = null;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableField amountText;
                if (viewModel != null) {
                    amountText = ((AccountBalanceSettingViewModel) viewModel).lowerLimitText;
                } else {
                    amountText = null;
                }
                updateRegistration(8, amountText);
                if (amountText != null) {
                    amountTextValue = (String) amountText.get();
                } else {
                    amountTextValue = null;
                }
            } else {
                amountTextValue = null;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                ObservableField amountVisibility;
                if (viewModel != null) {
                    amountVisibility = ((AccountBalanceSettingViewModel) viewModel).lowerLimitVisibility;
                } else {
                    amountVisibility = null;
                }
                updateRegistration(9, amountVisibility);
                amountVisibilityValue = ViewDataBinding.safeUnbox(amountVisibility != null ? (Integer) amountVisibility.get() : null);
            } else {
                amountVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                ObservableField saveButtonVisibility;
                if (viewModel != null) {
                    // Slot 10 here and slot 12 below both read contentVisibility. confirmButton
                    // and container therefore follow the same value, and a change reported on
                    // either slot triggers its own block.
                    saveButtonVisibility = ((AccountBalanceSettingViewModel) viewModel).contentVisibility;
                } else {
                    saveButtonVisibility = null;
                }
                updateRegistration(10, saveButtonVisibility);
                saveButtonVisibilityValue = ViewDataBinding.safeUnbox(saveButtonVisibility != null ? (Integer) saveButtonVisibility.get() : null);
            } else {
                saveButtonVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableField secondAmountEnabled;
                if (viewModel != null) {
                    secondAmountEnabled = ((AccountBalanceSettingViewModel) viewModel).upperLimitEnabled;
                } else {
                    secondAmountEnabled = null;
                }
                updateRegistration(11, secondAmountEnabled);
                secondAmountEnabledValue = ViewDataBinding.safeUnbox(secondAmountEnabled != null ? (Boolean) secondAmountEnabled.get() : null);
            } else {
                secondAmountEnabledValue = false;
            }
            if ((dirtyFlags & 0x7000L) != 0L) {
                ObservableField contentVisibility;
                if (viewModel != null) {
                    contentVisibility = ((AccountBalanceSettingViewModel) viewModel).contentVisibility;
                } else {
                    contentVisibility = null;
                }
                updateRegistration(12, contentVisibility);
                contentVisibilityValue = ViewDataBinding.safeUnbox(contentVisibility != null ? (Integer) contentVisibility.get() : null);
            } else {
                contentVisibilityValue = 0;
            }
        } else {
            // None of these defaults reaches a view, because every write below is guarded by a
            // mask that is also unset.
            checkedListener = null;
            formattedBalanceValue = null;
            amountTextValue = null;
            contentVisibilityValue = 0;
            amountVisibilityValue = 0;
            saveButtonVisibilityValue = 0;
            amountErrorValue = false;
            amountEnabledValue = false;
            secondAmountVisibilityValue = 0;
            secondAmountErrorValue = false;
            secondAmountErrorMessageValue = null;
            checkedListener2 = null;
            amountErrorMessageValue = null;
            secondAmountEnabledValue = false;
            secondAmountTextValue = null;
        }
        // The same formatted balance fills both titleView and subtitleView. Their visibilities
        // follow the lower and upper limit visibilities below.
        if ((dirtyFlags & 0x6080L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, formattedBalanceValue);
            TextViewBindingAdapter.setText(this.subtitleView, formattedBalanceValue);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            this.titleView.setVisibility(amountVisibilityValue);
            this.amountLayout.setVisibility(amountVisibilityValue);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            this.subtitleView.setVisibility(secondAmountVisibilityValue);
            this.secondAmountLayout.setVisibility(secondAmountVisibilityValue);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            this.amountLayout.setErrorEnabled(amountErrorValue);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            this.amountLayout.setError(amountErrorMessageValue);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchPrimary, amountEnabledValue);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            // Forward and inverse listeners are set together, and the inverse ones stay attached
            // even when the forward ones are null.
            CompoundButtonBindingAdapter.setListeners(this.switchPrimary, checkedListener, this.checkedInverseListener);
            CompoundButtonBindingAdapter.setListeners(this.switchSecondary, checkedListener2, this.checkedInverseListener2);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, amountTextValue);
        }
        // Text watchers and click listeners depend on no field, so they attach only on a full
        // invalidation (0x4000). A new view model (0x2000) leaves them in place, and they read
        // this.viewModel when they fire.
        if ((dirtyFlags & 0x4000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, this.mCallback2, null, this.textInverseListener);
            this.confirmButton.setOnClickListener(this.mCallback6);
            this.accountSelector.setOnClickListener(this.mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.secondAmountInput, null, this.mCallback5, null, this.textInverseListener2);
        }
        // 0x7000 is the slot 12 bit (0x1000) plus 0x6000.
        if ((dirtyFlags & 0x7000L) != 0L) {
            this.container.setVisibility(contentVisibilityValue);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            this.confirmButton.setVisibility(saveButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            this.secondAmountLayout.setErrorEnabled(secondAmountErrorValue);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            this.secondAmountLayout.setError(secondAmountErrorMessageValue);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchSecondary, secondAmountEnabledValue);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            TextViewBindingAdapter.setText(this.secondAmountInput, secondAmountTextValue);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. 0x4000 alone is enough, because
                // every mask in executeBindings includes it, so each field is reread and each
                // listener is reattached.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            this.viewModel = (ResultConsumer) variable;
            synchronized(this) {
                // Bit 0x2000 is in every field mask, so the next pass rereads all fields from the
                // new view model and moves each registration to it.
                mDirtyFlags |= 0x2000L;
            }
            // Observers of this binding learn that viewModel changed, and requestRebind then
            // schedules the pass.
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot number given to updateRegistration back to its handler and dirty bit. An
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondAmountError((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelAmountError((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelAmountEnabled((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelSecondAmountVisibility((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelAmountErrorMessage((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelSecondAmountErrorMessage((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelSecondAmountText((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelFormattedBalance((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelAmountText((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelAmountVisibility((ObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelSaveButtonVisibility((ObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelSecondAmountEnabled((ObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelContentVisibility((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondAmountError(ObservableField ViewModelSecondAmountError, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks the bit,
        // and returning true makes the framework schedule a rebind. Any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountError(ObservableField ViewModelAmountError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountEnabled(ObservableField ViewModelAmountEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondAmountVisibility(ObservableField ViewModelSecondAmountVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountErrorMessage(ObservableField ViewModelAmountErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondAmountErrorMessage(ObservableField ViewModelSecondAmountErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondAmountText(ObservableField ViewModelSecondAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormattedBalance(ObservableField ViewModelFormattedBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(ObservableField ViewModelAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountVisibility(ObservableField ViewModelAmountVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonVisibility(ObservableField ViewModelSaveButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondAmountEnabled(ObservableField ViewModelSecondAmountEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(ObservableField ViewModelContentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onTextChanged(int sourceId, CharSequence s) {
        // Runs as the user types: source 3 is amountInput and source 2 is secondAmountInput.
        // Without a view model the input is ignored.
        switch(sourceId) {
            case 3: {
                ResultConsumer viewModel = this.viewModel;
                if (viewModel != null) {
                    AccountBalanceSettingViewModel settingViewModel = (AccountBalanceSettingViewModel) viewModel;
                    // Clearing both fields fires onFieldChange for slots 1 and 4, setting 0x2 |
                    // 0x10 = 0x12. The next pass then turns off the error on amountLayout.
                    settingViewModel.lowerLimitError.set(Boolean.FALSE);
                    settingViewModel.lowerLimitErrorMessage.set(null);
                }
                break;
            }
            case 2: {
                ResultConsumer viewModel = this.viewModel;
                if (viewModel != null) {
                    AccountBalanceSettingViewModel settingViewModel = (AccountBalanceSettingViewModel) viewModel;
                    // Clearing both fields fires slots 0 and 5, setting 0x1 | 0x20 = 0x21. The
                    // next pass then turns off the error on secondAmountLayout.
                    settingViewModel.upperLimitError.set(Boolean.FALSE);
                    settingViewModel.upperLimitErrorMessage.set(null);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source 4 is confirmButton and source 1 is accountSelector. With no view model, a click
        // does nothing.
        switch(sourceId) {
            case 4: {
                ResultConsumer viewModel = this.viewModel;
                if (viewModel != null) {
                    ((AccountBalanceSettingViewModel) viewModel).save();
                }
                break;
            }
            case 1: {
                ResultConsumer viewModel = this.viewModel;
                if (viewModel != null) {
                    BaseViewModel baseViewModel = (BaseViewModel) viewModel;
                    // postValue hands the value to the main thread asynchronously, so observers of
                    // successSignal see it only after this call returns.
                    baseViewModel.successSignal.postValue(Boolean.TRUE);
                }
                break;
            }
        }
    }
}
