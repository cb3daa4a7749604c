/*
 * Concrete binding for the standing order detail screen. It sets the visibility of four buttons
 * from four integer observable fields on the view model and routes clicks on three of them to
 * helpers on the view model. A change to a field, a new view model or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then re-reads only the fields whose bits, or
 * the view model and invalidate bits, are set, and touches only the views that depend on them.
 * Click callbacks are created once in the constructor and attached on the first rebind.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.generated.callback.ClickCallbackListener;
import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.uielements.TransferWidget;
import at.melnemex.mbanking.viewmodel.StandingOrderContract;
import at.melnemex.mbanking.viewmodel.StandingOrderBaseViewModel;

import com.google.android.material.button.MaterialButton;

public final class TransferDetailsBindingImpl extends FragmentStandingOrderDetailBinding implements ClickCallbackListener {

    /**
     * Ids map to slots 5 to 8. The buttons at 1 to 4 and the root ScrollView at 0 are bound views
     * that have no id entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Replaced by 0x20 from invalidateAll at the end of the constructor, since field initializers
     * run before the constructor body continues.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener carries a source id: mCallback8 carries 1, mCallback9 carries 2 and
     * mCallback10 carries 3, matching the cases in _internalCallbackOnClick.
     */
    public final ClickListener mCallback9;
    public final ClickListener mCallback8;
    public final ClickListener mCallback10;

    static {
        sViewsWithIds.put(R.id.transfer_details_wrapper, 5);
        sViewsWithIds.put(R.id.transfer_details, 6);
        sViewsWithIds.put(R.id.infoBoxWidget, 7);
        sViewsWithIds.put(R.id.transferWidget, 8);
    }

    public TransferDetailsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9,
            null, sViewsWithIds));
    }

    private TransferDetailsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The second argument slot receives bindings[3] and the third receives bindings[2], so
        // secondButton is the view at slot 3 and thirdButton the one at slot 2.
        super(bindingComponent, root
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[2]
                , (InfoBox) bindings[7]
                , (MaterialButton) bindings[4]
                , (TransferWidget) bindings[8]
        );
        // Tags of the bound views are cleared before setRootTag stores this binding on the root.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.transferAction.setTag(null);

        setRootTag(root);
        mCallback9 = new ClickListener(this, 2);
        mCallback8 = new ClickListener(this, 1);
        mCallback10 = new ClickListener(this, 3);
        // Runs after the callbacks exist, because the first rebind that it requests attaches them.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // A click with no view model does nothing. Each case casts to StandingOrderBaseViewModel,
        // so another StandingOrderContract implementation throws ClassCastException. Ids other
        // than 1 to 3 are ignored.
        switch (sourceId) {
            case 1: {
                // Source 1 comes from mCallback8, which is attached to thirdButton, and posts TRUE
                // to loadingHelper.
                StandingOrderContract viewModel = mViewModel;
                if (viewModel != null) {
                    ((StandingOrderBaseViewModel) viewModel).loadingHelper.postValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                // Source 2 comes from mCallback9, attached to secondButton, and posts TRUE to
                // errorHelper.
                StandingOrderContract viewModel = mViewModel;
                if (viewModel != null) {
                    ((StandingOrderBaseViewModel) viewModel).errorHelper.postValue(Boolean.TRUE);
                }
                break;
            }
            case 3: {
                // Source 3 comes from mCallback10, attached to transferAction, and posts TRUE to
                // downloadHelper.
                StandingOrderContract viewModel = mViewModel;
                if (viewModel != null) {
                    ((StandingOrderBaseViewModel) viewModel).downloadHelper.postValue(Boolean.TRUE);
                }
                break;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is the only bit that re-attaches the click listeners, and it falls inside every
            // field mask, so all four fields are re-read.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            // Any value that is not a StandingOrderContract throws ClassCastException; other
            // variable ids leave the binding untouched and return false.
            mViewModel = (StandingOrderContract) variable;
            synchronized (this) {
                // Bit 0x10 is part of all four field masks (0x31, 0x32, 0x34, 0x38), so a new view
                // model re-reads every field and moves every registration.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the amount, date, status and title fields, registered in
        // executeBindings with the same numbers.
        switch (localFieldId) {
            case 3 :
                return onChangeViewModelTitleField((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelStatusField((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelDateField((ObservableField) object, fieldId);
            case 0 :
                return onChangeViewModelAmountField((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitleField(ObservableField viewModelTitleField, int fieldId) {
        // Only BR._all is handled; a change reported for a single property id returns false and
        // marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x8 falls only within the 0x38 mask, so a title change updates thirdButton
                // alone.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusField(ObservableField viewModelStatusField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x4 falls only within the 0x34 mask, so a status change updates secondButton
                // alone.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateField(ObservableField viewModelDateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x2 falls only within the 0x32 mask, so a date change updates firstButton alone.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmountField(ObservableField viewModelAmountField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x1 falls only within the 0x31 mask, so an amount change updates transferAction
                // alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared in one locked step, so a field change during the pass
        // sets new bits and triggers another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StandingOrderContract viewModel = mViewModel;
        // the fields hold the visibility values of the buttons
        int viewModelAmountFieldGet;
        int viewModelStatusFieldGet;
        int viewModelTitleFieldGet;
        int viewModelDateFieldGet;

        // 0x3f is the union of all six bits. If none is set, every local is 0 and none of the
        // guarded writes below runs.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // For example, flags 0x2 (date changed) give 0x2 & 0x31 = 0, so the amount stays 0 and
            // is not read. 0x2 & 0x32 = 0x2, so only the date field is read and only firstButton's
            // visibility is set.
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField viewModelAmountField;
                if (viewModel != null) {
                    viewModelAmountField = ((StandingOrderBaseViewModel) viewModel).amountField;
                } else {
                    viewModelAmountField = null;
                }
                updateRegistration(0, viewModelAmountField);
                // safeUnbox maps a null field or null value to 0, which is View.VISIBLE, so a
                // missing view model leaves the buttons shown.
                viewModelAmountFieldGet = ViewDataBinding.safeUnbox(
                        viewModelAmountField != null ? (Integer) viewModelAmountField.get() : null);
            } else {
                viewModelAmountFieldGet = 0;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField viewModelDateField;
                if (viewModel != null) {
                    viewModelDateField = ((StandingOrderBaseViewModel) viewModel).dateField;
                } else {
                    viewModelDateField = null;
                }
                // Re-registering slot 1 on every read keeps the observer on the current view
                // model's date field.
                updateRegistration(1, viewModelDateField);
                viewModelDateFieldGet = ViewDataBinding.safeUnbox(
                        viewModelDateField != null ? (Integer) viewModelDateField.get() : null);
            } else {
                viewModelDateFieldGet = 0;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField viewModelStatusField;
                if (viewModel != null) {
                    viewModelStatusField = ((StandingOrderBaseViewModel) viewModel).statusField;
                } else {
                    viewModelStatusField = null;
                }
                updateRegistration(2, viewModelStatusField);
                viewModelStatusFieldGet = ViewDataBinding.safeUnbox(
                        viewModelStatusField != null ? (Integer) viewModelStatusField.get() : null);
            } else {
                viewModelStatusFieldGet = 0;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableField viewModelTitleField;
                if (viewModel != null) {
                    viewModelTitleField = ((StandingOrderBaseViewModel) viewModel).titleField;
                } else {
                    viewModelTitleField = null;
                }
                updateRegistration(3, viewModelTitleField);
                viewModelTitleFieldGet = ViewDataBinding.safeUnbox(
                        viewModelTitleField != null ? (Integer) viewModelTitleField.get() : null);
            } else {
                viewModelTitleFieldGet = 0;
            }
        } else {
            viewModelTitleFieldGet = 0;
            viewModelAmountFieldGet = 0;
            viewModelStatusFieldGet = 0;
            viewModelDateFieldGet = 0;
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // The integer is passed as-is to setVisibility, so the field must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.firstButton.setVisibility(viewModelDateFieldGet);
        }
        // Listeners are attached only on the invalidate pass; firstButton gets no click listener.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.secondButton.setOnClickListener(mCallback9);
            this.thirdButton.setOnClickListener(mCallback8);
            this.transferAction.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.secondButton.setVisibility(viewModelStatusFieldGet);
        }
        // Guarded by the same mask as the title read, so thirdButton's visibility is written only
        // when viewModelTitleFieldGet was actually loaded.
        if ((dirtyFlags & 0x38L) != 0L) {
            this.thirdButton.setVisibility(viewModelTitleFieldGet);
        }
        // Matches the 0x31 read mask, so the 0 default for the amount is never written to
        // transferAction.
        if ((dirtyFlags & 0x31L) != 0L) {
            this.transferAction.setVisibility(viewModelAmountFieldGet);
        }
    }
}
