/*
 * Binds a turnover-limit form to a PushTurnoverActions view model with the data binding dirty-flag
 * scheme. Each of thirteen observable fields read from the view model is registered under a local
 * id 0–12 and, when it reports a change, sets its own bit in mDirtyFlags; binding a view model
 * sets 0x2000 and invalidateAll sets 0x4000. executeBindings takes and clears those bits under the
 * instance lock, rereads only the fields whose bit or one of the two high bits is set, then pushes
 * the values into the switches, inputs, text views and visibilities. User input comes back through
 * onTextChanged, which clears the matching error, and onClick, which saves or posts a success
 * signal.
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
import at.melnemex.mbanking.generated.callback.ClickCallback;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.generated.callback.TextChangedCallback;
import at.melnemex.mbanking.generated.callback.TextChangedListener;
import at.melnemex.mbanking.uielements.AccountSelectionView;
import at.melnemex.mbanking.uielements.CurrencyEditText;
import at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel;
import at.melnemex.mbanking.viewmodel.BaseViewModel;
import at.melnemex.mbanking.viewmodel.PushTurnoverActions;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class AtmWithdrawalBinding extends TransferFormBindingBase implements TextChangedCallback, ClickCallback {

    /**
     * Tells mapBindings which of the 15 slots to use for these view ids: description goes to 12,
     * amountLabel to 13, progress_bar to 14.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    // listeners
    public TurnoverLimitCheckedListener viewModelIncomingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChanged;
    /**
     * Both TurnoverLimitCheckedListener fields start null and are created once in executeBindings,
     * incoming with argument 1 and outgoing with 0; later passes reuse them and only swap their
     * viewModel.
     */
    public TurnoverLimitCheckedListener viewModelOutgoingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChanged;
    /**
     * Two-way listeners built with this binding and index 0 for the first control of each pair
     * (enabledSwitch, firstAmountInput) or 1 for the second (secondSwitch, secondAmountInput),
     * matching how executeBindings wires them.
     */
    public final ToggleCheckedListener incomingLimitEnabledandroidCheckedAttrChanged = new ToggleCheckedListener(this, 0);
    public final at.melnemex.mbanking.databinding.TextChangedListener firstAmountInputandroidTextAttrChanged = new at.melnemex.mbanking.databinding.TextChangedListener(this, 0);
    public final ToggleCheckedListener outgoingLimitEnabledandroidCheckedAttrChanged = new ToggleCheckedListener(this, 1);
    public final at.melnemex.mbanking.databinding.TextChangedListener secondAmountInputandroidTextAttrChanged = new at.melnemex.mbanking.databinding.TextChangedListener(this, 1);
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4000. Bit
     * n stands for the field registered under local id n, as listed in the flag mapping after the
     * class.
     */
    public long mDirtyFlags = -1L;
    /**
     * Callback ids 2 and 3 are the cases onTextChanged handles for the first and second amount
     * input, and 1 and 4 the cases onClick handles for the account selector and the submit button;
     * renumbering one side without the other silently drops the event.
     */
    public final TextChangedListener amountTextCallback;
    public final ClickListener clickCallback;
    public final TextChangedListener secondAmountTextCallback;
    public final ClickListener secondClickCallback;

    static {
        sViewIds.put(R.id.description, 12);
        sViewIds.put(R.id.amountLabel, 13);
        sViewIds.put(R.id.progress_bar, 14);
    }

    public AtmWithdrawalBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects 15 views from root, the last three through sViewIds, and the array
        // is handed to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewIds));
    }
    private AtmWithdrawalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
                , (FrameLayout) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (SwitchCompat) bindings[2]
                , (SwitchCompat) bindings[6]
                , bindingComponent
                , (AccountSelectionView) bindings[1]
                , (CurrencyEditText) bindings[4]
                , (CurrencyEditText) bindings[8]
                , (MaterialButton) bindings[10]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[7]
                );
        // Each bound view's tag, which mapBindings used to place it, is reset to null; the root's
        // tag is then taken over by setRootTag.
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.enabledSwitch.setTag(null);
        this.firstInputLayout.setTag(null);
        this.firstAmountInput.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.secondSwitch.setTag(null);
        this.secondAmountInput.setTag(null);
        this.secondInputLayout.setTag(null);
        this.itemContainer.setTag(null);
        this.submitButton.setTag(null);
        this.accountSelection.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        this.amountTextCallback = new TextChangedListener(this, 2);
        this.clickCallback = new ClickListener(this, 1);
        this.secondAmountTextCallback = new TextChangedListener(this, 3);
        this.secondClickCallback = new ClickListener(this, 4);
        // Schedules the first full binding pass; until executeBindings runs, hasPendingBindings
        // reports true.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4000; every read mask in executeBindings includes it, so all
                // thirteen fields are reread and the one-time watcher and click setup also runs.
                mDirtyFlags = 0x4000L;
        }
        // Asks the data binding runtime to run executeBindings later instead of binding here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4000 left by invalidateAll, means executeBindings has
            // not yet consumed the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; the object is stored as PushTurnoverActions, and
        // executeBindings later casts it to AccountTurnoverSettingViewModel and BaseViewModel, so
        // an object of neither type would throw ClassCastException there rather than here.
        if (BR.viewModel == variableId) {
            mViewModel = (PushTurnoverActions) variable;
            synchronized(this) {
                // Bit 0x2000 is in every property mask, so a new view model makes the next pass
                // reread all fields and refresh both switch listeners, but not repeat the
                // 0x4000-only setup.
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(BR.viewModel);
            // The view model bit is set before the rebind request so the scheduled pass sees it.
            super.requestRebind();
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, so case n must
        // stay aligned with registration n and with the bit 1<<n its handler sets.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIncomingLimitEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIncomingLimitText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelOutgoingLimitEnabled((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFormattedBalance((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelOutgoingLimitError((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIncomingLimitVisibility((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelIncomingLimitError((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelOutgoingLimitVisibility((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelIncomingLimitErrorMessage((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelOutgoingLimitErrorMessage((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelContentVisibility((ObservableField<Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelFormattedAmount((ObservableField<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelOutgoingLimitText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-object change (BR._all), the id ObservableField.set reports;
     * returning true makes the runtime request a rebind, while other ids return false and change
     * nothing.
     */
    private boolean onChangeViewModelIncomingLimitEnabled(ObservableField<Boolean> ViewModelIncomingLimitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncomingLimitText(ObservableField<String> ViewModelIncomingLimitText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutgoingLimitEnabled(ObservableField<Boolean> ViewModelOutgoingLimitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * formattedBalance (bit 0x8) feeds the text of both titleText and subtitleText in
     * executeBindings.
     */
    private boolean onChangeViewModelFormattedBalance(ObservableField<String> ViewModelFormattedBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutgoingLimitError(ObservableField<Boolean> ViewModelOutgoingLimitError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * incomingLimitVisibility (bit 0x20) drives the visibility of both titleText and
     * firstInputLayout.
     */
    private boolean onChangeViewModelIncomingLimitVisibility(ObservableField<Integer> ViewModelIncomingLimitVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncomingLimitError(ObservableField<Boolean> ViewModelIncomingLimitError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * outgoingLimitVisibility (bit 0x80) drives the visibility of both subtitleText and
     * secondInputLayout.
     */
    private boolean onChangeViewModelOutgoingLimitVisibility(ObservableField<Integer> ViewModelOutgoingLimitVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncomingLimitErrorMessage(ObservableField<String> ViewModelIncomingLimitErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutgoingLimitErrorMessage(ObservableField<String> ViewModelOutgoingLimitErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * contentVisibility (bit 0x400) is applied to submitButton's visibility.
     */
    private boolean onChangeViewModelContentVisibility(ObservableField<Integer> ViewModelContentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Integer held in formattedAmount (bit 0x800) is applied as the visibility of
     * itemContainer.
     */
    private boolean onChangeViewModelFormattedAmount(ObservableField<Integer> ViewModelFormattedAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutgoingLimitText(ObservableField<String> ViewModelOutgoingLimitText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a field that changes while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each apply block below uses the same mask as the read block that fills its local, so
        // these null, false or 0 defaults only reach a view when the view model or the field is
        // null.
        String viewModelIncomingLimitErrorMessageGet = null;
        String viewModelOutgoingLimitErrorMessageGet = null;
        String viewModelIncomingLimitTextGet = null;
        String viewModelOutgoingLimitTextGet = null;
        Boolean viewModelOutgoingLimitErrorGet = null;
        Boolean viewModelOutgoingLimitEnabledGet = null;
        int viewModelFormattedAmountVisibility = 0;
        ObservableField<Boolean> viewModelIncomingLimitEnabled = null;
        Integer viewModelIncomingLimitVisibilityGet = null;
        Boolean viewModelIncomingLimitEnabledGet = null;
        Integer viewModelContentVisibilityGet = null;
        ObservableField<Integer> viewModelIncomingLimitVisibility = null;
        ObservableField<String> viewModelIncomingLimitErrorMessage = null;
        ObservableField<String> viewModelOutgoingLimitErrorMessage = null;
        ObservableField<String> viewModelIncomingLimitText = null;
        // Read once into a local so the whole pass works on one view model even if setVariable
        // replaces mViewModel meanwhile.
        PushTurnoverActions viewModel = mViewModel;
        ObservableField<Boolean> viewModelOutgoingLimitEnabled = null;
        String viewModelFormattedBalanceGet = null;
        Integer viewModelFormattedAmountGet = null;
        ObservableField<Boolean> viewModelOutgoingLimitError = null;
        ObservableField<Integer> viewModelOutgoingLimitVisibility = null;
        ObservableField<Boolean> viewModelIncomingLimitError = null;
        ObservableField<Integer> viewModelContentVisibility = null;
        Boolean viewModelIncomingLimitErrorGet = null;
        ObservableField<String> viewModelFormattedBalance = null;
        Integer viewModelOutgoingLimitVisibilityGet = null;
        ObservableField<Integer> viewModelFormattedAmount = null;
        ObservableField<String> viewModelOutgoingLimitText = null;
        boolean viewModelOutgoingLimitEnabledAndroidContentDescriptionAtandroidChecked = false;
        boolean viewModelIncomingLimitEnabledAndroidContentDescriptionAtandroidChecked = false;
        boolean viewModelOutgoingLimitErrorAndroidErrorEnabledErrorAndroidErrorAtandroidErrorEnabledAtandroidError = false;
        boolean viewModelIncomingLimitErrorAndroidErrorEnabledErrorAndroidErrorAtandroidErrorEnabledAtandroidError = false;
        int viewModelIncomingLimitVisibilityAndroidVisibilityAtandroidVisibility = 0;
        int viewModelOutgoingLimitVisibilityAndroidVisibilityAtandroidVisibility = 0;
        int viewModelContentVisibilityAndroidVisibilityAtandroidVisibility = 0;
        TurnoverLimitCheckedListener viewModelIncomingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject = null;
        TurnoverLimitCheckedListener viewModelOutgoingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject = null;

        // 0x7fff covers all fifteen flags (bits 0 to 14); with none set, nothing is read and every
        // apply block below is skipped as well.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Listener objects are made once, kept in the fields and pointed at the current view
            // model; with a null view model the locals stay null and setListeners below receives
            // null.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                    // read viewModel
                    viewModelIncomingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject = viewModelIncomingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChanged;
                    if(viewModelIncomingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject == null) {
                        viewModelIncomingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject = new TurnoverLimitCheckedListener(1);
                        viewModelIncomingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChanged = viewModelIncomingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject;
                    }
                    // Reassigning viewModel on each pass keeps the reused listener aimed at the
                    // latest bound object.
                    viewModelIncomingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject.viewModel = viewModel;
                    viewModelOutgoingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject = viewModelOutgoingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChanged;
                    if(viewModelOutgoingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject == null) {
                        viewModelOutgoingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject = new TurnoverLimitCheckedListener(0);
                        viewModelOutgoingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChanged = viewModelOutgoingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject;
                    }
                    viewModelOutgoingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject.viewModel = viewModel;

            }
            // Example: a change to incomingLimitEnabled alone leaves dirtyFlags at 0x1; 0x1 &
            // 0x6001 is nonzero, so only this block and the matching setChecked run, while 0x1 &
            // 0x6002 is zero and the input text is left alone.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incomingLimitEnabled
                        viewModelIncomingLimitEnabled = ((AccountTurnoverSettingViewModel) viewModel).incomingLimitEnabled;
                    }
                    // Registers this binding on the field under local id 0, replacing any earlier
                    // observable there; a null field, as with no view model, removes the
                    // registration so an old view model no longer triggers rebinds.
                    updateRegistration(0, viewModelIncomingLimitEnabled);


                    // A missing field or a null value unboxes to false, leaving enabledSwitch
                    // unchecked.
                    if (viewModelIncomingLimitEnabled != null) {
                        // read viewModel.incomingLimitEnabled.get()
                        viewModelIncomingLimitEnabledGet = viewModelIncomingLimitEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.incomingLimitEnabled.get())
                    viewModelIncomingLimitEnabledAndroidContentDescriptionAtandroidChecked = ViewDataBinding.safeUnbox(viewModelIncomingLimitEnabledGet);
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incomingLimitText
                        viewModelIncomingLimitText = ((AccountTurnoverSettingViewModel) viewModel).incomingLimitText;
                    }
                    updateRegistration(1, viewModelIncomingLimitText);


                    if (viewModelIncomingLimitText != null) {
                        // read viewModel.incomingLimitText.get()
                        viewModelIncomingLimitTextGet = viewModelIncomingLimitText.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outgoingLimitEnabled
                        viewModelOutgoingLimitEnabled = ((AccountTurnoverSettingViewModel) viewModel).outgoingLimitEnabled;
                    }
                    updateRegistration(2, viewModelOutgoingLimitEnabled);


                    if (viewModelOutgoingLimitEnabled != null) {
                        // read viewModel.outgoingLimitEnabled.get()
                        viewModelOutgoingLimitEnabledGet = viewModelOutgoingLimitEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.outgoingLimitEnabled.get())
                    viewModelOutgoingLimitEnabledAndroidContentDescriptionAtandroidChecked = ViewDataBinding.safeUnbox(viewModelOutgoingLimitEnabledGet);
            }
            // formattedBalance and formattedAmount come from BaseViewModel; the other fields come
            // from AccountTurnoverSettingViewModel.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formattedBalance
                        viewModelFormattedBalance = ((BaseViewModel) viewModel).formattedBalance;
                    }
                    updateRegistration(3, viewModelFormattedBalance);


                    if (viewModelFormattedBalance != null) {
                        // read viewModel.formattedBalance.get()
                        viewModelFormattedBalanceGet = viewModelFormattedBalance.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outgoingLimitError
                        viewModelOutgoingLimitError = ((AccountTurnoverSettingViewModel) viewModel).outgoingLimitError;
                    }
                    updateRegistration(4, viewModelOutgoingLimitError);


                    if (viewModelOutgoingLimitError != null) {
                        // read viewModel.outgoingLimitError.get()
                        viewModelOutgoingLimitErrorGet = viewModelOutgoingLimitError.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.outgoingLimitError.get())
                    viewModelOutgoingLimitErrorAndroidErrorEnabledErrorAndroidErrorAtandroidErrorEnabledAtandroidError = ViewDataBinding.safeUnbox(viewModelOutgoingLimitErrorGet);
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incomingLimitVisibility
                        viewModelIncomingLimitVisibility = ((AccountTurnoverSettingViewModel) viewModel).incomingLimitVisibility;
                    }
                    updateRegistration(5, viewModelIncomingLimitVisibility);


                    // A null visibility unboxes to 0, which is View.VISIBLE, so leaving this field
                    // unset shows titleText and firstInputLayout.
                    if (viewModelIncomingLimitVisibility != null) {
                        // read viewModel.incomingLimitVisibility.get()
                        viewModelIncomingLimitVisibilityGet = viewModelIncomingLimitVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.incomingLimitVisibility.get())
                    viewModelIncomingLimitVisibilityAndroidVisibilityAtandroidVisibility = ViewDataBinding.safeUnbox(viewModelIncomingLimitVisibilityGet);
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incomingLimitError
                        viewModelIncomingLimitError = ((AccountTurnoverSettingViewModel) viewModel).incomingLimitError;
                    }
                    updateRegistration(6, viewModelIncomingLimitError);


                    if (viewModelIncomingLimitError != null) {
                        // read viewModel.incomingLimitError.get()
                        viewModelIncomingLimitErrorGet = viewModelIncomingLimitError.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.incomingLimitError.get())
                    viewModelIncomingLimitErrorAndroidErrorEnabledErrorAndroidErrorAtandroidErrorEnabledAtandroidError = ViewDataBinding.safeUnbox(viewModelIncomingLimitErrorGet);
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outgoingLimitVisibility
                        viewModelOutgoingLimitVisibility = ((AccountTurnoverSettingViewModel) viewModel).outgoingLimitVisibility;
                    }
                    updateRegistration(7, viewModelOutgoingLimitVisibility);


                    if (viewModelOutgoingLimitVisibility != null) {
                        // read viewModel.outgoingLimitVisibility.get()
                        viewModelOutgoingLimitVisibilityGet = viewModelOutgoingLimitVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.outgoingLimitVisibility.get())
                    viewModelOutgoingLimitVisibilityAndroidVisibilityAtandroidVisibility = ViewDataBinding.safeUnbox(viewModelOutgoingLimitVisibilityGet);
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incomingLimitErrorMessage
                        viewModelIncomingLimitErrorMessage = ((AccountTurnoverSettingViewModel) viewModel).incomingLimitErrorMessage;
                    }
                    updateRegistration(8, viewModelIncomingLimitErrorMessage);


                    if (viewModelIncomingLimitErrorMessage != null) {
                        // read viewModel.incomingLimitErrorMessage.get()
                        viewModelIncomingLimitErrorMessageGet = viewModelIncomingLimitErrorMessage.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outgoingLimitErrorMessage
                        viewModelOutgoingLimitErrorMessage = ((AccountTurnoverSettingViewModel) viewModel).outgoingLimitErrorMessage;
                    }
                    updateRegistration(9, viewModelOutgoingLimitErrorMessage);


                    if (viewModelOutgoingLimitErrorMessage != null) {
                        // read viewModel.outgoingLimitErrorMessage.get()
                        viewModelOutgoingLimitErrorMessageGet = viewModelOutgoingLimitErrorMessage.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = ((AccountTurnoverSettingViewModel) viewModel).contentVisibility;
                    }
                    updateRegistration(10, viewModelContentVisibility);


                    if (viewModelContentVisibility != null) {
                        // read viewModel.contentVisibility.get()
                        viewModelContentVisibilityGet = viewModelContentVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibility.get())
                    viewModelContentVisibilityAndroidVisibilityAtandroidVisibility = ViewDataBinding.safeUnbox(viewModelContentVisibilityGet);
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formattedAmount
                        viewModelFormattedAmount = ((BaseViewModel) viewModel).formattedAmount;
                    }
                    updateRegistration(11, viewModelFormattedAmount);


                    // As with the other visibilities, a null value here unboxes to 0 and leaves
                    // itemContainer visible.
                    if (viewModelFormattedAmount != null) {
                        // read viewModel.formattedAmount.get()
                        viewModelFormattedAmountGet = viewModelFormattedAmount.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.formattedAmount.get())
                    viewModelFormattedAmountVisibility = ViewDataBinding.safeUnbox(viewModelFormattedAmountGet);
            }
            // The mask is flag 12 plus the view model and invalidate bits: 0x1000 | 0x2000 |
            // 0x4000 = 0x7000, the same rule as the 0x6xxx masks above.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outgoingLimitText
                        viewModelOutgoingLimitText = ((AccountTurnoverSettingViewModel) viewModel).outgoingLimitText;
                    }
                    updateRegistration(12, viewModelOutgoingLimitText);


                    if (viewModelOutgoingLimitText != null) {
                        // read viewModel.outgoingLimitText.get()
                        viewModelOutgoingLimitTextGet = viewModelOutgoingLimitText.get();
                    }
            }
        }
        // Apply phase: each block repeats its read mask, so a view is touched only when one of its
        // inputs changed or everything was invalidated.
        if ((dirtyFlags & 0x6008L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelFormattedBalanceGet);
            TextViewBindingAdapter.setText(this.titleText, viewModelFormattedBalanceGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            this.subtitleText.setVisibility(viewModelOutgoingLimitVisibilityAndroidVisibilityAtandroidVisibility);
            this.secondInputLayout.setVisibility(viewModelOutgoingLimitVisibilityAndroidVisibilityAtandroidVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            this.titleText.setVisibility(viewModelIncomingLimitVisibilityAndroidVisibilityAtandroidVisibility);
            this.firstInputLayout.setVisibility(viewModelIncomingLimitVisibilityAndroidVisibilityAtandroidVisibility);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // setChecked only changes the switch when its state differs, so rebinding the same
            // value does not fire the switch's listeners again.
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, viewModelIncomingLimitEnabledAndroidContentDescriptionAtandroidChecked);
        }
        // setListeners installs one checked-change listener per switch that calls the
        // TurnoverLimitCheckedListener and then the two-way checked listener; it is redone
        // whenever the view model changes.
        if ((dirtyFlags & 0x6000L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, viewModelIncomingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject, incomingLimitEnabledandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, viewModelOutgoingLimitEnabledEnabledAndroidContentDescriptionAtandroidCheckedAttrChangedAndroidCollectionsListviewModelJavaLangObject, outgoingLimitEnabledandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.firstInputLayout.setErrorEnabled(viewModelIncomingLimitErrorAndroidErrorEnabledErrorAndroidErrorAtandroidErrorEnabledAtandroidError);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.firstInputLayout.setError(viewModelIncomingLimitErrorMessageGet);
        }
        // TextViewBindingAdapter.setText skips text equal to what is shown, so rebinding the same
        // value does not reset the cursor or re-fire the watchers installed below.
        if ((dirtyFlags & 0x6002L) != 0) {

            TextViewBindingAdapter.setText(this.firstAmountInput, viewModelIncomingLimitTextGet);
        }
        // Bit 0x4000 alone gates this block, so watchers and click listeners are installed only on
        // a full invalidation and not on each view model change; the callbacks read mViewModel
        // when fired, so they need no refresh.
        if ((dirtyFlags & 0x4000L) != 0) {

            // The onTextChanged slot gets the error-clearing callback and the last argument is the
            // two-way text listener; no before- or after-change callback is used.
            TextViewBindingAdapter.setTextWatcher(this.firstAmountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)amountTextCallback, (TextViewBindingAdapter.AfterTextChanged)null, firstAmountInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondAmountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)secondAmountTextCallback, (TextViewBindingAdapter.AfterTextChanged)null, secondAmountInputandroidTextAttrChanged);
            this.submitButton.setOnClickListener(secondClickCallback);
            this.accountSelection.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelOutgoingLimitEnabledAndroidContentDescriptionAtandroidChecked);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            TextViewBindingAdapter.setText(this.secondAmountInput, viewModelOutgoingLimitTextGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // Error state and error message come from separate flags, so onTextChanged clears both
            // to remove the error display fully.
            this.secondInputLayout.setErrorEnabled(viewModelOutgoingLimitErrorAndroidErrorEnabledErrorAndroidErrorAtandroidErrorEnabledAtandroidError);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.secondInputLayout.setError(viewModelOutgoingLimitErrorMessageGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.itemContainer.setVisibility(viewModelFormattedAmountVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.submitButton.setVisibility(viewModelContentVisibilityAndroidVisibilityAtandroidVisibility);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onTextChanged(int sourceId, CharSequence callbackArg_0) {
        // sourceId is the id given to the callback in the constructor: 3 for the second amount
        // input, 2 for the first; any other id is ignored.
        switch(sourceId) {
            case 3: {
                // viewModel
                PushTurnoverActions viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    AccountTurnoverSettingViewModel viewModelCastViewModelTyped = ((AccountTurnoverSettingViewModel) viewModel);

                    // Typing in the second input clears the outgoing error flag and message; each
                    // set marks bit 0x10 or 0x200, so the next pass turns the error off on
                    // secondInputLayout.
                    viewModelCastViewModelTyped.outgoingLimitError.set(false);
                    viewModelCastViewModelTyped.outgoingLimitErrorMessage.set(null);
                }
                break;
            }
            case 2: {
                // viewModel
                PushTurnoverActions viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    AccountTurnoverSettingViewModel viewModelCastViewModelTyped = ((AccountTurnoverSettingViewModel) viewModel);

                    // Same for the first input: bits 0x40 and 0x100 are marked and
                    // firstInputLayout's error is cleared on the next pass.
                    viewModelCastViewModelTyped.incomingLimitError.set(false);
                    viewModelCastViewModelTyped.incomingLimitErrorMessage.set(null);
                }
                break;
            }
        }
    }
    @Override
    public final void onClick(int sourceId) {
        // sourceId 4 comes from the submit button and 1 from the account selector; with no view
        // model bound, either click does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel
                PushTurnoverActions viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    ((AccountTurnoverSettingViewModel) viewModel).save();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PushTurnoverActions viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The account selector click only posts true to successSignal; what follows
                // depends on that signal's observers.
                if (viewModelJavaLangObjectNull) {

                    ((BaseViewModel) (viewModel)).successSignal.postValue(true);
                }
                break;
            }
        }
    }
}
 /* flag mapping
        flag 0 (0x1L): viewModel.incomingLimitEnabled
        flag 1 (0x2L): viewModel.incomingLimitText
        flag 2 (0x4L): viewModel.outgoingLimitEnabled
        flag 3 (0x8L): viewModel.formattedBalance
        flag 4 (0x10L): viewModel.outgoingLimitError
        flag 5 (0x20L): viewModel.incomingLimitVisibility
        flag 6 (0x40L): viewModel.incomingLimitError
        flag 7 (0x80L): viewModel.outgoingLimitVisibility
        flag 8 (0x100L): viewModel.incomingLimitErrorMessage
        flag 9 (0x200L): viewModel.outgoingLimitErrorMessage
        flag 10 (0x400L): viewModel.contentVisibility
        flag 11 (0x800L): viewModel.formattedAmount
        flag 12 (0x1000L): viewModel.outgoingLimitText
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
