/*
 * Binds an InputFormViewModel to a card details layout: eight observable fields of the model fill
 * five text views and set the visibility of the owner row, the state container and the action
 * button, and a click on the action button posts true to the model's actions. Each observable is
 * registered under a local id whose change handler sets one bit in mDirtyFlags; setVariable sets
 * bit 256 and invalidateAll sets bit 512. executeBindings takes and clears the bits under the
 * lock, then re-reads only the fields whose masks match and writes only the views they feed.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.InputFormViewModel;

import com.google.android.material.button.MaterialButton;

public final class CardInformationBinding extends CardInformationBindingBase implements at.melnemex.mbanking.generated.callback.ClickCallback {

    /**
     * Maps view ids that carry no binding expression to slots 9 to 19 of the array built by
     * mapBindings; slots 0 to 8 hold the views cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * One bit per dependency: bits 0 to 7 (values 1 to 128) follow local ids 0 to 7 of the
     * observables, 256 marks a new model and 512 a full invalidation. Starting at -1L sets every
     * bit, and the constructor's invalidateAll then replaces it with 512.
     */
    public long mDirtyFlags = -1L;

    /**
     * Created once with this binding and source id 1, and attached to actionButton in
     * executeBindings when bit 512 is set.
     */
    public final at.melnemex.mbanking.generated.callback.ClickListener mCallback103;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardInformation, 9);
        sViewsWithIds.put(R.id.name_container, 10);
        sViewsWithIds.put(R.id.name_label, 11);
        sViewsWithIds.put(R.id.owner_container, 12);
        sViewsWithIds.put(R.id.owner_label, 13);
        sViewsWithIds.put(R.id.iban_container, 14);
        sViewsWithIds.put(R.id.valid_container, 15);
        sViewsWithIds.put(R.id.valid_label, 16);
        sViewsWithIds.put(R.id.state_container, 17);
        sViewsWithIds.put(R.id.state_label, 18);
        sViewsWithIds.put(R.id.cardServices, 19);
    }

    public CardInformationBinding(View root, DataBindingComponent bindingComponent) {
        // 20 is the slot count: indexes 0 to 8 for the views handed to the base class and 9 to 19
        // for those in sViewsWithIds; no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private CardInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes fix which view becomes which base-class field, and each cast throws
        // ClassCastException if its slot holds another view type.
        super(bindingComponent, root, (LinearLayout) bindings[7], (MaterialButton) bindings[8], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[5]);
        // The tags mapBindings used to locate these views are cleared once the views are resolved.
        this.stateContainer.setTag(null);
        this.actionButton.setTag(null);
        this.ownerLabel.setTag(null);
        this.ownerValue.setTag(null);
        final RelativeLayout cardInformation = (RelativeLayout) bindings[0];
        cardInformation.setTag(null);
        this.ibanValue.setTag(null);
        this.nameValue.setTag(null);
        this.stateValue.setTag(null);
        this.validValue.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the listener already exists when the first pass,
        // driven by bit 512, attaches it.
        mCallback103 = new at.melnemex.mbanking.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // The model is read once into a local so the null check and the call use the same
        // reference; with no model the click is dropped.
        final InputFormViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getActions().postValue(true);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameId0 = null;
        int ownerVisibility = 0;
        String ibanId0 = null;
        ObservableField ownerVisibilityInt1 = null;
        String ownerId0 = null;
        int actionVisibility = 0;
        java.lang.String validId0 = null;
        ObservableField validId1 = null;
        java.lang.String stateId0 = null;
        ObservableField stateId1 = null;
        ObservableField nameId1 = null;
        ObservableField stateVisibilityInt1 = null;
        ObservableField ibanId1 = null;
        ObservableField ownerId1 = null;
        ObservableField actionVisibilityInt2 = null;
        int stateVisibility = 0;

        final InputFormViewModel viewModel = mViewModel;

        // 1023 covers bits 0 to 9. Each mask below is 768 (new model 256 plus invalidation 512)
        // plus one field bit, e.g. 769 = 768 + 1 for the name field, so a new model or an
        // invalidation re-reads every field.
        if ((dirtyFlags & 1023) != 0) {


            if ((dirtyFlags & 769) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        nameId1 = viewModel.getDisplayName();
                    }
                    // updateRegistration moves the listener for local id 0 to the current
                    // observable, so a later set on it calls onFieldChange with id 0; passing null
                    // unregisters id 0.
                    updateRegistration(0, nameId1);

                if (nameId1 != null) {
                    // read viewModel.name.get()
                    nameId0 = (String) nameId1.get();
                }
            }
            if ((dirtyFlags & 770) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ownerVisibility
                        ownerVisibilityInt1 = viewModel.getNumberVisibility();
                    }
                    updateRegistration(1, ownerVisibilityInt1);


                // safeUnbox turns a null Integer into 0, which is View.VISIBLE: with no model or
                // an empty field the owner views are shown (null -> 0 -> visible).
                ownerVisibility = androidx.databinding.ViewDataBinding.safeUnbox(ownerVisibilityInt1 != null ? (Integer) ownerVisibilityInt1.get() : null);
            }
            if ((dirtyFlags & 772) != 0) {


                    if (viewModel != null) {
                        // read viewModel.iban
                        ibanId1 = viewModel.getCardOwner();
                    }
                    updateRegistration(2, ibanId1);


                if (ibanId1 != null) {
                    // read viewModel.iban.get()
                    ibanId0 = (String) ibanId1.get();
                }
            }
            if ((dirtyFlags & 776) != 0) {


                    if (viewModel != null) {
                        // read viewModel.owner
                        ownerId1 = viewModel.getMaskedNumber();
                    }
                    updateRegistration(3, ownerId1);


                if (ownerId1 != null) {
                    // read viewModel.owner.get()
                    ownerId0 = (String) ownerId1.get();
                }
            }
            if ((dirtyFlags & 784) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionVisibility
                        actionVisibilityInt2 = viewModel.getBlockCardVisibility();
                    }
                    updateRegistration(4, actionVisibilityInt2);


                actionVisibility = androidx.databinding.ViewDataBinding.safeUnbox(actionVisibilityInt2 != null ? (Integer) actionVisibilityInt2.get() : null);
            }
            if ((dirtyFlags & 800) != 0) {


                    if (viewModel != null) {
                        // read viewModel.valid
                        validId1 = viewModel.getValidUntil();
                    }
                    updateRegistration(5, validId1);


                if (validId1 != null) {
                    // read viewModel.valid.get()
                    validId0 = (java.lang.String) validId1.get();
                }
            }
            if ((dirtyFlags & 832) != 0) {


                    // The state text comes from getAccountStatus (mask 832 = 768 + 64, id 6), and
                    // the state container's visibility from getUnblockVisibility (mask 896 = 768 +
                    // 128, id 7).
                    if (viewModel != null) {
                        // read viewModel.state
                        stateId1 = viewModel.getAccountStatus();
                    }
                    updateRegistration(6, stateId1);


                if (stateId1 != null) {
                    // read viewModel.state.get()
                    stateId0 = (java.lang.String) stateId1.get();
                }
            }
            if ((dirtyFlags & 896) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateVisibility
                        stateVisibilityInt1 = viewModel.getUnblockVisibility();
                    }
                    updateRegistration(7, stateVisibilityInt1);


                stateVisibility = androidx.databinding.ViewDataBinding.safeUnbox(stateVisibilityInt1 != null ? (Integer) stateVisibilityInt1.get() : null);
            }
            }
        // The view writes follow all reads, each under the same mask as its read, so a view is
        // touched only when its field bit, a new model or a full invalidation is pending.
        if ((dirtyFlags & 896) != 0) {

            this.stateContainer.setVisibility(stateVisibility);
        }
        // Only bit 512 sets the listener because it reads no model field, so a new model (256)
        // alone does not re-attach it.
        if ((dirtyFlags & 512) != 0) {

            this.actionButton.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 784) != 0) {

            this.actionButton.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 770) != 0) {

            // One observable drives both owner views, so the label and its value are always shown
            // or hidden together.
            this.ownerLabel.setVisibility(ownerVisibility);
            this.ownerValue.setVisibility(ownerVisibility);
        }
        if ((dirtyFlags & 776) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerValue, ownerId0);
        }
        if ((dirtyFlags & 772) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ibanValue, ibanId0);
        }
        if ((dirtyFlags & 769) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, nameId0);
        }
        if ((dirtyFlags & 832) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateValue, stateId0);
        }
        if ((dirtyFlags & 800) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validValue, validId0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the 512 from invalidateAll until executeBindings
        // clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Only bit 512 is set, but every field mask includes 512, so the next pass
                // re-reads all eight fields and also re-attaches the click listener.
                mDirtyFlags = 512;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used in updateRegistration, so case 0 is the name field and case
        // 7 the state-visibility field; any other id returns false and marks nothing dirty.
        switch (localFieldId) {
        case 0 :
            return name((ObservableField<String>) object, fieldId);
        case 1 :
            return ownerVisibility((ObservableField<Integer>) object, fieldId);
        case 2 :
            return iban((ObservableField<String>) object, fieldId);
        case 3 :
            return owner((ObservableField<String>) object, fieldId);
        case 4 :
            return actionVisibility((ObservableField<Integer>) object, fieldId);
        case 5 :
            return valid((ObservableField<java.lang.String>) object, fieldId);
        case 6 :
            return state((ObservableField<java.lang.String>) object, fieldId);
        case 7 :
            return stateVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean name(ObservableField<String> name, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) dirties the
        // field; other property ids return false, so no rebind is requested.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            {
                // Bit 0x1 lies only in mask 769 among the field checks, so the next pass
                // recomputes nameValue's text alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    private boolean ownerVisibility(ObservableField<Integer> ownerVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    private boolean iban(ObservableField<String> iban, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    private boolean owner(ObservableField<String> owner, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }
    private boolean actionVisibility(ObservableField<Integer> actionVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
    }
    private boolean valid(ObservableField<java.lang.String> valid, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
    }
    private boolean state(ObservableField<java.lang.String> state, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
    }
    private boolean stateVisibility(ObservableField<Integer> stateVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false to report the variable as
        // unknown.
        if (BR.viewModel == variableId) {
            this.mViewModel = (InputFormViewModel) variable;
            synchronized(this) {
                // 0x100 (256) is in every field mask but not in the 512 check, so a new model
                // re-reads and re-registers all eight observables without re-attaching the
                // listener; notifyPropertyChanged informs observers of this binding and
                // requestRebind schedules the pass.
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
