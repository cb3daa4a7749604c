/*
 * Binds a contact-details form to a ContactDataModel in both directions. Nine editable fields push
 * typed text into the model's LiveData through inverse listeners, and changes in the model's
 * LiveData and ObservableField values flow back into text, error, visibility and enabled state on
 * the views. Each observed model field owns one bit of mDirtyFlags: onFieldChange sets that bit,
 * and executeBindings snapshots and clears the flags, then rebinds only the views whose bits are
 * set, re-registering observers as it goes. Typing into a validated field clears that field's
 * invalid flag through onTextChanged, and onClick handles the back button and the save button,
 * which validates and sends a check-only request through the session manager. Until a view model
 * is set with setViewModel or setVariable, every input handler ignores its event.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.ContactDataAgreement;
import at.melnemex.mbanking.models.UpdateContactData;

import java.util.ArrayList;

public final class ContactDataAgreementBinding extends ContactDataBinding implements at.melnemex.mbanking.generated.callback.TextChangedCallback, at.melnemex.mbanking.generated.callback.ClickCallback {

    /**
     * Views that have ids but no bound expressions. mapBindings fills slots 24 to 27 of the
     * bindings array from these entries, but the constructor passes none of those slots to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_name_input, 24);
        sViewsWithIds.put(R.id.last_name_input, 25);
        sViewsWithIds.put(R.id.country_input, 26);
        // Slot 27 is the highest index, which is why the public constructor sizes mapBindings at
        // 28.
        sViewsWithIds.put(R.id.ets_codes, 27);
    }
    // listeners
    public final at.melnemex.mbanking.generated.callback.TextChangedListener mCallback3;
    /**
     * Each TextChangedListener forwards to onTextChanged with its number as sourceId.
     * executeBindings attaches them as follows: 1 street, 2 house number, 3 stairs, 4 floor, 5
     * door, 6 zip code, 7 city, 8 email and 9 mobile phone.
     */
    public final at.melnemex.mbanking.generated.callback.TextChangedListener mCallback7;
    public final at.melnemex.mbanking.generated.callback.TextChangedListener mCallback6;
    public final at.melnemex.mbanking.generated.callback.TextChangedListener mCallback8;
    public final at.melnemex.mbanking.generated.callback.TextChangedListener mCallback1;
    public final at.melnemex.mbanking.generated.callback.TextChangedListener mCallback4;
    public final at.melnemex.mbanking.generated.callback.TextChangedListener mCallback2;
    public final at.melnemex.mbanking.generated.callback.TextChangedListener mCallback5;
    /**
     * Click listeners forward to onClick with their number: 11 is wired to saveButton and 10 to
     * backButton.
     */
    public final at.melnemex.mbanking.generated.callback.ClickListener mClickCallback11;
    public final at.melnemex.mbanking.generated.callback.TextChangedListener mCallback9;
    public final at.melnemex.mbanking.generated.callback.ClickListener mClickCallback10;
    // Inverse Binding Event Handlers
    public final InverseBindingListener cityInverseListener = new InverseBindingListener() {

        // Runs whenever cityEditText's text changes, through the watcher attached in
        // executeBindings, and copies the whole current text into viewModel.city so the model
        // holds exactly what was typed.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityEditText);
            at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = ContactDataAgreementBinding.this.viewModel;
            // Text typed before a view model is set is dropped; nothing buffers it for later.
            if (viewModel != null) {
                // setValue notifies observers synchronously and must be called on the main thread,
                // where text watchers run. The city observer at slot 25 then sets bit 0x2000000
                // and schedules a rebind.
                viewModel.city.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the door field: text goes to viewModel.door, whose observer sits at slot
     * 13, bit 0x2000.
     */
    public final InverseBindingListener doorInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(doorEditText);
            at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = ContactDataAgreementBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.door.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for email: text goes to viewModel.email, observed at slot 4, bit 0x10.
     */
    public final InverseBindingListener emailInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEditText);
            at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = ContactDataAgreementBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.email.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for floor: text goes to viewModel.floor, observed at slot 17, bit 0x20000.
     */
    public final InverseBindingListener floorInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(floorEditText);
            at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = ContactDataAgreementBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.floor.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for house number: text goes to viewModel.houseNumber, observed at slot 9, bit
     * 0x200.
     */
    public final InverseBindingListener houseNumberInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(houseNumberEditText);
            at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = ContactDataAgreementBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.houseNumber.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for mobile phone: text goes to viewModel.mobilePhone, observed at slot 3, bit
     * 0x8.
     */
    public final InverseBindingListener mobilePhoneInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mobilePhoneEditText);
            at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = ContactDataAgreementBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.mobilePhone.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for stairs: text goes to viewModel.stairs, observed at slot 2, bit 0x4.
     */
    public final InverseBindingListener stairsInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(stairsEditText);
            at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = ContactDataAgreementBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.stairs.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for street: text goes to viewModel.street, observed at slot 11, bit 0x800.
     */
    public final InverseBindingListener streetInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(streetEditText);
            at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = ContactDataAgreementBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.street.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for zip code: text goes to viewModel.zipCode, observed at slot 7, bit 0x80.
     */
    public final InverseBindingListener zipCodeInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zipCodeEditText);
            at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = ContactDataAgreementBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.zipCode.setValue(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated root and collects 28 view references into an array. Tagged
     * views go into their tag indices and the views listed in sViewsWithIds go into slots 24 to
     * 27. The array is then handed to the private constructor.
     */
    public ContactDataAgreementBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type the superclass stores. The slot numbers must agree
     * with the binding tags in the layout: reordering tags without changing these indices would
     * hand the wrong widget to a field or fail the cast with ClassCastException.
     */
    private ContactDataAgreementBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            );
        // mapBindings located these views through their layout tags; once the references are held,
        // each tag is cleared.
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        this.cityEditText.setTag(null);
        this.cityLayout.setTag(null);
        this.countryEditText.setTag(null);
        this.doorEditText.setTag(null);
        this.doorLayout.setTag(null);
        this.emailEditText.setTag(null);
        this.emailLayout.setTag(null);
        this.firstNameEditText.setTag(null);
        this.floorEditText.setTag(null);
        this.floorLayout.setTag(null);
        this.houseNumberEditText.setTag(null);
        this.houseNumberLayout.setTag(null);
        this.lastNameEditText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mobilePhoneEditText.setTag(null);
        this.mobilePhoneLayout.setTag(null);
        this.stairsEditText.setTag(null);
        this.stairsLayout.setTag(null);
        this.streetEditText.setTag(null);
        this.streetLayout.setTag(null);
        this.zipCodeEditText.setTag(null);
        this.zipCodeLayout.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view, for example with DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback3 = new at.melnemex.mbanking.generated.callback.TextChangedListener(this, 3);
        // The listeners capture only this binding and an id, so creating them after super is fine.
        // They are attached to views later, in the first executeBindings pass.
        mCallback7 = new at.melnemex.mbanking.generated.callback.TextChangedListener(this, 7);
        mCallback6 = new at.melnemex.mbanking.generated.callback.TextChangedListener(this, 6);
        mCallback8 = new at.melnemex.mbanking.generated.callback.TextChangedListener(this, 8);
        mCallback1 = new at.melnemex.mbanking.generated.callback.TextChangedListener(this, 1);
        mCallback4 = new at.melnemex.mbanking.generated.callback.TextChangedListener(this, 4);
        mCallback2 = new at.melnemex.mbanking.generated.callback.TextChangedListener(this, 2);
        mCallback5 = new at.melnemex.mbanking.generated.callback.TextChangedListener(this, 5);
        mClickCallback11 = new at.melnemex.mbanking.generated.callback.ClickListener(this, 11);
        mCallback9 = new at.melnemex.mbanking.generated.callback.TextChangedListener(this, 9);
        mClickCallback10 = new at.melnemex.mbanking.generated.callback.ClickListener(this, 10);
        // Invalidating last means the first pass finds every view and listener field already
        // assigned. The field initializer set every bit of mDirtyFlags, and invalidateAll narrows
        // that to bit 28 alone.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 28 (0x10000000) instead of ORing it in. Dropping pending field
     * bits loses nothing, because every field mask in executeBindings includes bit 28. One pass
     * then rereads all 27 observed fields, re-registers each observer and re-attaches the click
     * and text listeners, which only bit 28 triggers.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        // requestRebind schedules an executeBindings pass rather than binding immediately, so
        // several invalidations before the pass collapse into one.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including right after construction,
     * because executeBindings is the only place that clears the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by code that binds variables by id. Only BR.viewModel is accepted; any
     * other id returns false and leaves the binding unchanged. Passing an object that is not a
     * ContactDataModel for BR.viewModel throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((at.melnemex.mbanking.viewmodel.ContactDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 27 (0x8000000), which every field mask includes, so the next pass rereads all 27
     * observed fields from the new model and moves each observer registration over to it.
     * Listeners are not re-attached, since that needs bit 28. With null, the next pass unregisters
     * every observer and binds null text and errors, false flags and visibility 0, which is
     * View.VISIBLE.
     */
    @Override
    public final void setViewModel(at.melnemex.mbanking.viewmodel.ContactDataModel viewModel) {
        // The model is written before the flag is raised, so a pass triggered by that flag already
        // reads the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // notifyPropertyChanged tells anything observing this binding's viewModel property that
        // the property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the observers that executeBindings registers, with localFieldId equal to the slot
     * given to updateLiveDataRegistration or updateRegistration. Slot n maps to bit 1 << n: slot 0
     * phoneError is 0x1, slot 14 progressVisibility is 0x4000 and slot 26 loading is 0x4000000.
     * Slots 14 and 18 hold ObservableField and all others LiveData. A true return makes the base
     * class schedule a rebind; unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneError((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelZipInvalid((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStairs((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelMobilePhone((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelZipError((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelHouseNumberInvalid((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelZipCode((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelLastName((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelHouseNumber((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelFirstName((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelStreet((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelCityInvalid((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelDoor((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeViewModelProgressVisibility((ObservableField<Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelCityError((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeViewModelHouseNumberError((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onChangeViewModelFloor((MutableLiveData<String>) object, fieldId);
            case 18 :
                return onChangeViewModelFormVisibility((ObservableField<Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelStreetError((MutableLiveData<String>) object, fieldId);
            case 20 :
                return onChangeViewModelPhoneInvalid((MutableLiveData<Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelCountry((MutableLiveData<String>) object, fieldId);
            case 22 :
                return onChangeViewModelEmailInvalid((MutableLiveData<Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelStreetInvalid((MutableLiveData<Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelEmailError((MutableLiveData<String>) object, fieldId);
            case 25 :
                return onChangeViewModelCity((MutableLiveData<String>) object, fieldId);
            case 26 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-object change (BR._all). A change reported with any other
     * field id returns false, so no rebind is requested for it. The bit is read back by mask
     * 0x18000001, which drives mobilePhoneLayout's error text.
     */
    private boolean onChangeViewModelPhoneError(MutableLiveData<String> viewModelPhoneError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, read by mask 0x18000002, which drives zipCodeLayout.setErrorEnabled.
     */
    private boolean onChangeViewModelZipInvalid(MutableLiveData<Boolean> viewModelZipInvalid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, read by mask 0x18000004, which rebinds stairsEditText's text.
     */
    private boolean onChangeViewModelStairs(MutableLiveData<String> viewModelStairs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, read by mask 0x18000008, which rebinds mobilePhoneEditText's text.
     */
    private boolean onChangeViewModelMobilePhone(MutableLiveData<String> viewModelMobilePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, read by mask 0x18000010, which rebinds emailEditText's text.
     */
    private boolean onChangeViewModelEmail(MutableLiveData<String> viewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, read by mask 0x18000020, which drives zipCodeLayout.setError.
     */
    private boolean onChangeViewModelZipError(MutableLiveData<String> viewModelZipError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, read by mask 0x18000040, which drives houseNumberLayout.setErrorEnabled.
     */
    private boolean onChangeViewModelHouseNumberInvalid(MutableLiveData<Boolean> viewModelHouseNumberInvalid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, read by mask 0x18000080, which rebinds zipCodeEditText's text.
     */
    private boolean onChangeViewModelZipCode(MutableLiveData<String> viewModelZipCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100, read by mask 0x18000100, which rebinds lastNameEditText's text.
     */
    private boolean onChangeViewModelLastName(MutableLiveData<String> viewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200, read by mask 0x18000200, which rebinds houseNumberEditText's text.
     */
    private boolean onChangeViewModelHouseNumber(MutableLiveData<String> viewModelHouseNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400, read by mask 0x18000400, which rebinds firstNameEditText's text.
     */
    private boolean onChangeViewModelFirstName(MutableLiveData<String> viewModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800, read by mask 0x18000800, which rebinds streetEditText's text.
     */
    private boolean onChangeViewModelStreet(MutableLiveData<String> viewModelStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000, read by mask 0x18001000, which drives cityLayout.setErrorEnabled.
     */
    private boolean onChangeViewModelCityInvalid(MutableLiveData<Boolean> viewModelCityInvalid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000, read by mask 0x18002000, which rebinds doorEditText's text.
     */
    private boolean onChangeViewModelDoor(MutableLiveData<String> viewModelDoor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000, read by mask 0x18004000, which feeds backButton.setVisibility. This field is an
     * ObservableField rather than LiveData.
     */
    private boolean onChangeViewModelProgressVisibility(ObservableField<Integer> viewModelProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000, read by mask 0x18008000, which drives cityLayout.setError.
     */
    private boolean onChangeViewModelCityError(MutableLiveData<String> viewModelCityError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000, read by mask 0x18010000, which drives houseNumberLayout.setError.
     */
    private boolean onChangeViewModelHouseNumberError(MutableLiveData<String> viewModelHouseNumberError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000, read by mask 0x18020000, which rebinds floorEditText's text.
     */
    private boolean onChangeViewModelFloor(MutableLiveData<String> viewModelFloor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000, read by mask 0x18040000, which feeds saveButton.setVisibility. This field is an
     * ObservableField.
     */
    private boolean onChangeViewModelFormVisibility(ObservableField<Integer> viewModelFormVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000, read by mask 0x18080000, which drives streetLayout.setError.
     */
    private boolean onChangeViewModelStreetError(MutableLiveData<String> viewModelStreetError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000, read by mask 0x18100000, which drives mobilePhoneLayout.setErrorEnabled.
     */
    private boolean onChangeViewModelPhoneInvalid(MutableLiveData<Boolean> viewModelPhoneInvalid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000, read by mask 0x18200000, which rebinds countryEditText's text.
     */
    private boolean onChangeViewModelCountry(MutableLiveData<String> viewModelCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000, read by mask 0x18400000, which drives emailLayout.setErrorEnabled.
     */
    private boolean onChangeViewModelEmailInvalid(MutableLiveData<Boolean> viewModelEmailInvalid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000, read by mask 0x18800000, which drives streetLayout.setErrorEnabled.
     */
    private boolean onChangeViewModelStreetInvalid(MutableLiveData<Boolean> viewModelStreetInvalid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000, read by mask 0x19000000, which drives emailLayout.setError.
     */
    private boolean onChangeViewModelEmailError(MutableLiveData<String> viewModelEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000, read by mask 0x1a000000, which rebinds cityEditText's text.
     */
    private boolean onChangeViewModelCity(MutableLiveData<String> viewModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000, read by mask 0x1c000000, which sets the enabled state of all nine input
     * layouts at once.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock. For each field whose mask hits the copy, it
     * fetches the LiveData or ObservableField from the current model, re-registers the observer on
     * that object and reads the value. It then pushes the read values into the views. Each mask is
     * the field's own bit plus 0x18000000 (bits 27 and 28), so a new view model or a full
     * invalidate refreshes everything. For example, a zipCode change sets 0x80, matches only
     * 0x18000080 and touches zipCodeEditText alone.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a change arriving during this pass sets fresh bits that
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local copy serves the whole pass, so a setViewModel during the pass takes effect
        // only in the next one.
        at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = this.viewModel;
        // These defaults are what the views receive when the model or a field is null: null text
        // and errors, false for flags and 0 for visibilities.
        String viewModelPhoneErrorGetValue = null;
        boolean viewModelZipInvalidGetValue = false;
        String viewModelStairsGetValue = null;
        String viewModelMobilePhoneGetValue = null;
        String viewModelEmailGetValue = null;
        String viewModelZipErrorGetValue = null;
        boolean viewModelHouseNumberInvalidGetValue = false;
        String viewModelZipCodeGetValue = null;
        String viewModelLastNameGetValue = null;
        String viewModelHouseNumberGetValue = null;
        String viewModelFirstNameGetValue = null;
        String viewModelStreetGetValue = null;
        boolean viewModelCityInvalidGetValue = false;
        String viewModelDoorGetValue = null;
        int viewModelProgressVisibilityGet = 0;
        String viewModelCityErrorGetValue = null;
        String viewModelHouseNumberErrorGetValue = null;
        String viewModelFloorGetValue = null;
        int viewModelFormVisibilityGet = 0;
        String viewModelStreetErrorGetValue = null;
        boolean viewModelPhoneInvalidGetValue = false;
        String viewModelCountryGetValue = null;
        boolean viewModelEmailInvalidGetValue = false;
        boolean viewModelStreetInvalidGetValue = false;
        String viewModelEmailErrorGetValue = null;
        String viewModelCityGetValue = null;
        boolean viewModelLoadingGetValue = false;

        // 0x1fffffff covers bits 0 to 28; when none is set, no model field is read or
        // re-registered.
        if ((dirtyFlags & 0x1fffffffL) != 0) {


            // The phone error block uses mask 0x18000001, which is bit 0 plus the view-model and
            // invalidate bits; every block below repeats this pattern with its own bit.
            if ((dirtyFlags & 0x18000001L) != 0) {
                    LiveData<String> viewModelPhoneError = null;
                    if (viewModel != null) {
                        // read viewModel.phoneError
                        viewModelPhoneError = viewModel.phoneError;
                    }
                    // Passing the current object, or null, moves observation of slot 0 to it and
                    // drops the observer on whatever that slot held before. A replaced or nulled
                    // model therefore stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelPhoneError);


                    if (viewModelPhoneError != null) {
                        // read viewModel.phoneError.getValue()
                        viewModelPhoneErrorGetValue = viewModelPhoneError.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000002L) != 0) {
                    LiveData<Boolean> viewModelZipInvalid = null;
                    if (viewModel != null) {
                        // read viewModel.zipInvalid
                        viewModelZipInvalid = viewModel.zipInvalid;
                    }
                    updateLiveDataRegistration(1, viewModelZipInvalid);


                    // safeUnbox turns a missing model, missing LiveData or null value into false,
                    // so the zip code error stays disabled until the model holds TRUE.
                    viewModelZipInvalidGetValue = ViewDataBinding.safeUnbox(viewModelZipInvalid != null ? viewModelZipInvalid.getValue() : null);
            }
            if ((dirtyFlags & 0x18000004L) != 0) {
                    LiveData<String> viewModelStairs = null;
                    if (viewModel != null) {
                        // read viewModel.stairs
                        viewModelStairs = viewModel.stairs;
                    }
                    updateLiveDataRegistration(2, viewModelStairs);


                    if (viewModelStairs != null) {
                        // read viewModel.stairs.getValue()
                        viewModelStairsGetValue = viewModelStairs.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000008L) != 0) {
                    LiveData<String> viewModelMobilePhone = null;
                    if (viewModel != null) {
                        // read viewModel.mobilePhone
                        viewModelMobilePhone = viewModel.mobilePhone;
                    }
                    updateLiveDataRegistration(3, viewModelMobilePhone);


                    if (viewModelMobilePhone != null) {
                        // read viewModel.mobilePhone.getValue()
                        viewModelMobilePhoneGetValue = viewModelMobilePhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000010L) != 0) {
                    LiveData<String> viewModelEmail = null;
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    updateLiveDataRegistration(4, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000020L) != 0) {
                    LiveData<String> viewModelZipError = null;
                    if (viewModel != null) {
                        // read viewModel.zipError
                        viewModelZipError = viewModel.zipError;
                    }
                    updateLiveDataRegistration(5, viewModelZipError);


                    if (viewModelZipError != null) {
                        // read viewModel.zipError.getValue()
                        viewModelZipErrorGetValue = viewModelZipError.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000040L) != 0) {
                    LiveData<Boolean> viewModelHouseNumberInvalid = null;
                    if (viewModel != null) {
                        // read viewModel.houseNumberInvalid
                        viewModelHouseNumberInvalid = viewModel.houseNumberInvalid;
                    }
                    updateLiveDataRegistration(6, viewModelHouseNumberInvalid);


                    // Same unboxing as zipInvalid: a null houseNumberInvalid value leaves
                    // houseNumberLayout's error disabled.
                    viewModelHouseNumberInvalidGetValue = ViewDataBinding.safeUnbox(viewModelHouseNumberInvalid != null ? viewModelHouseNumberInvalid.getValue() : null);
            }
            if ((dirtyFlags & 0x18000080L) != 0) {
                    LiveData<String> viewModelZipCode = null;
                    if (viewModel != null) {
                        // read viewModel.zipCode
                        viewModelZipCode = viewModel.zipCode;
                    }
                    updateLiveDataRegistration(7, viewModelZipCode);


                    if (viewModelZipCode != null) {
                        // read viewModel.zipCode.getValue()
                        viewModelZipCodeGetValue = viewModelZipCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000100L) != 0) {
                    LiveData<String> viewModelLastName = null;
                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.lastName;
                    }
                    updateLiveDataRegistration(8, viewModelLastName);


                    if (viewModelLastName != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameGetValue = viewModelLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000200L) != 0) {
                    LiveData<String> viewModelHouseNumber = null;
                    if (viewModel != null) {
                        // read viewModel.houseNumber
                        viewModelHouseNumber = viewModel.houseNumber;
                    }
                    updateLiveDataRegistration(9, viewModelHouseNumber);


                    if (viewModelHouseNumber != null) {
                        // read viewModel.houseNumber.getValue()
                        viewModelHouseNumberGetValue = viewModelHouseNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000400L) != 0) {
                    LiveData<String> viewModelFirstName = null;
                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.firstName;
                    }
                    updateLiveDataRegistration(10, viewModelFirstName);


                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.getValue()
                        viewModelFirstNameGetValue = viewModelFirstName.getValue();
                    }
            }
            if ((dirtyFlags & 0x18000800L) != 0) {
                    LiveData<String> viewModelStreet = null;
                    if (viewModel != null) {
                        // read viewModel.street
                        viewModelStreet = viewModel.street;
                    }
                    updateLiveDataRegistration(11, viewModelStreet);


                    if (viewModelStreet != null) {
                        // read viewModel.street.getValue()
                        viewModelStreetGetValue = viewModelStreet.getValue();
                    }
            }
            if ((dirtyFlags & 0x18001000L) != 0) {
                    LiveData<Boolean> viewModelCityInvalid = null;
                    if (viewModel != null) {
                        // read viewModel.cityInvalid
                        viewModelCityInvalid = viewModel.cityInvalid;
                    }
                    updateLiveDataRegistration(12, viewModelCityInvalid);


                    viewModelCityInvalidGetValue = ViewDataBinding.safeUnbox(viewModelCityInvalid != null ? viewModelCityInvalid.getValue() : null);
            }
            if ((dirtyFlags & 0x18002000L) != 0) {
                    LiveData<String> viewModelDoor = null;
                    if (viewModel != null) {
                        // read viewModel.door
                        viewModelDoor = viewModel.door;
                    }
                    updateLiveDataRegistration(13, viewModelDoor);


                    if (viewModelDoor != null) {
                        // read viewModel.door.getValue()
                        viewModelDoorGetValue = viewModelDoor.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004000L) != 0) {
                    ObservableField<Integer> viewModelProgressVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                    // The ObservableField is registered with updateRegistration rather than the
                    // LiveData variant, but slot 14 and bit 0x4000 follow the same scheme.
                    updateRegistration(14, viewModelProgressVisibility);


                    // A null Integer unboxes to 0, which is the value of View.VISIBLE.
                    viewModelProgressVisibilityGet = ViewDataBinding.safeUnbox(viewModelProgressVisibility != null ? viewModelProgressVisibility.get() : null);
            }
            if ((dirtyFlags & 0x18008000L) != 0) {
                    LiveData<String> viewModelCityError = null;
                    if (viewModel != null) {
                        // read viewModel.cityError
                        viewModelCityError = viewModel.cityError;
                    }
                    updateLiveDataRegistration(15, viewModelCityError);


                    if (viewModelCityError != null) {
                        // read viewModel.cityError.getValue()
                        viewModelCityErrorGetValue = viewModelCityError.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010000L) != 0) {
                    LiveData<String> viewModelHouseNumberError = null;
                    if (viewModel != null) {
                        // read viewModel.houseNumberError
                        viewModelHouseNumberError = viewModel.houseNumberError;
                    }
                    updateLiveDataRegistration(16, viewModelHouseNumberError);


                    if (viewModelHouseNumberError != null) {
                        // read viewModel.houseNumberError.getValue()
                        viewModelHouseNumberErrorGetValue = viewModelHouseNumberError.getValue();
                    }
            }
            if ((dirtyFlags & 0x18020000L) != 0) {
                    LiveData<String> viewModelFloor = null;
                    if (viewModel != null) {
                        // read viewModel.floor
                        viewModelFloor = viewModel.floor;
                    }
                    updateLiveDataRegistration(17, viewModelFloor);


                    if (viewModelFloor != null) {
                        // read viewModel.floor.getValue()
                        viewModelFloorGetValue = viewModelFloor.getValue();
                    }
            }
            if ((dirtyFlags & 0x18040000L) != 0) {
                    ObservableField<Integer> viewModelFormVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.formVisibility
                        viewModelFormVisibility = viewModel.formVisibility;
                    }
                    updateRegistration(18, viewModelFormVisibility);


                    // formVisibility unboxes null to 0 in the same way, so with no model
                    // saveButton is bound to View.VISIBLE.
                    viewModelFormVisibilityGet = ViewDataBinding.safeUnbox(viewModelFormVisibility != null ? viewModelFormVisibility.get() : null);
            }
            if ((dirtyFlags & 0x18080000L) != 0) {
                    LiveData<String> viewModelStreetError = null;
                    if (viewModel != null) {
                        // read viewModel.streetError
                        viewModelStreetError = viewModel.streetError;
                    }
                    updateLiveDataRegistration(19, viewModelStreetError);


                    if (viewModelStreetError != null) {
                        // read viewModel.streetError.getValue()
                        viewModelStreetErrorGetValue = viewModelStreetError.getValue();
                    }
            }
            if ((dirtyFlags & 0x18100000L) != 0) {
                    LiveData<Boolean> viewModelPhoneInvalid = null;
                    if (viewModel != null) {
                        // read viewModel.phoneInvalid
                        viewModelPhoneInvalid = viewModel.phoneInvalid;
                    }
                    updateLiveDataRegistration(20, viewModelPhoneInvalid);


                    viewModelPhoneInvalidGetValue = ViewDataBinding.safeUnbox(viewModelPhoneInvalid != null ? viewModelPhoneInvalid.getValue() : null);
            }
            if ((dirtyFlags & 0x18200000L) != 0) {
                    LiveData<String> viewModelCountry = null;
                    if (viewModel != null) {
                        // read viewModel.country
                        viewModelCountry = viewModel.country;
                    }
                    updateLiveDataRegistration(21, viewModelCountry);


                    if (viewModelCountry != null) {
                        // read viewModel.country.getValue()
                        viewModelCountryGetValue = viewModelCountry.getValue();
                    }
            }
            if ((dirtyFlags & 0x18400000L) != 0) {
                    LiveData<Boolean> viewModelEmailInvalid = null;
                    if (viewModel != null) {
                        // read viewModel.emailInvalid
                        viewModelEmailInvalid = viewModel.emailInvalid;
                    }
                    updateLiveDataRegistration(22, viewModelEmailInvalid);


                    viewModelEmailInvalidGetValue = ViewDataBinding.safeUnbox(viewModelEmailInvalid != null ? viewModelEmailInvalid.getValue() : null);
            }
            if ((dirtyFlags & 0x18800000L) != 0) {
                    LiveData<Boolean> viewModelStreetInvalid = null;
                    if (viewModel != null) {
                        // read viewModel.streetInvalid
                        viewModelStreetInvalid = viewModel.streetInvalid;
                    }
                    updateLiveDataRegistration(23, viewModelStreetInvalid);


                    viewModelStreetInvalidGetValue = ViewDataBinding.safeUnbox(viewModelStreetInvalid != null ? viewModelStreetInvalid.getValue() : null);
            }
            if ((dirtyFlags & 0x19000000L) != 0) {
                    LiveData<String> viewModelEmailError = null;
                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.emailError;
                    }
                    updateLiveDataRegistration(24, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.getValue()
                        viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a000000L) != 0) {
                    LiveData<String> viewModelCity = null;
                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.city;
                    }
                    updateLiveDataRegistration(25, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.city.getValue()
                        viewModelCityGetValue = viewModelCity.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c000000L) != 0) {
                    LiveData<Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateLiveDataRegistration(26, viewModelLoading);


                    // A null loading value unboxes to false, which the block below applies as
                    // setEnabled(false) on the nine layouts.
                    viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
        }
        // Listeners are attached only when bit 28 is set, which happens through invalidateAll.
        // They capture this binding rather than the model, so a later setViewModel needs no
        // re-attachment.
        if ((dirtyFlags & 0x10000000L) != 0) {
            this.backButton.setOnClickListener(mClickCallback10);
            this.saveButton.setOnClickListener(mClickCallback11);
            // Each field gets one watcher that both calls onTextChanged with its id and fires its
            // inverse listener. Country, first name and last name get no watcher, so edits there
            // never reach the model through this binding.
            TextViewBindingAdapter.setTextWatcher(this.cityEditText, null, mCallback7, null, cityInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.doorEditText, null, mCallback5, null, doorInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, mCallback8, null, emailInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.floorEditText, null, mCallback4, null, floorInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.houseNumberEditText, null, mCallback2, null, houseNumberInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.mobilePhoneEditText, null, mCallback9, null, mobilePhoneInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.stairsEditText, null, mCallback3, null, stairsInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.streetEditText, null, mCallback1, null, streetInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.zipCodeEditText, null, mCallback6, null, zipCodeInverseListener);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {
            this.backButton.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {
            this.saveButton.setVisibility(viewModelFormVisibilityGet);
        }
        // TextViewBindingAdapter.setText replaces the text only when it differs, so the rebind
        // that follows an inverse listener storing the same string leaves the view as it is.
        if ((dirtyFlags & 0x1a000000L) != 0) {
            TextViewBindingAdapter.setText(this.cityEditText, viewModelCityGetValue);
        }
        // One loading bit drives all nine editable layouts together; the three fields without
        // layouts are not touched here.
        if ((dirtyFlags & 0x1c000000L) != 0) {
            this.cityLayout.setEnabled(viewModelLoadingGetValue);
            this.doorLayout.setEnabled(viewModelLoadingGetValue);
            this.emailLayout.setEnabled(viewModelLoadingGetValue);
            this.floorLayout.setEnabled(viewModelLoadingGetValue);
            this.houseNumberLayout.setEnabled(viewModelLoadingGetValue);
            this.mobilePhoneLayout.setEnabled(viewModelLoadingGetValue);
            this.stairsLayout.setEnabled(viewModelLoadingGetValue);
            this.streetLayout.setEnabled(viewModelLoadingGetValue);
            this.zipCodeLayout.setEnabled(viewModelLoadingGetValue);
        }
        // The city error display is bound from two sources: cityInvalid toggles whether the error
        // shows, while cityError supplies the text. Each updates only when its own bit, or bit 27
        // or 28, is set.
        if ((dirtyFlags & 0x18001000L) != 0) {
            this.cityLayout.setErrorEnabled(viewModelCityInvalidGetValue);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {
            this.cityLayout.setError(viewModelCityErrorGetValue);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {
            TextViewBindingAdapter.setText(this.countryEditText, viewModelCountryGetValue);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            TextViewBindingAdapter.setText(this.doorEditText, viewModelDoorGetValue);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            this.emailLayout.setErrorEnabled(viewModelEmailInvalidGetValue);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {
            this.emailLayout.setError(viewModelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameEditText, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
            TextViewBindingAdapter.setText(this.floorEditText, viewModelFloorGetValue);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {
            TextViewBindingAdapter.setText(this.houseNumberEditText, viewModelHouseNumberGetValue);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {
            this.houseNumberLayout.setErrorEnabled(viewModelHouseNumberInvalidGetValue);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {
            this.houseNumberLayout.setError(viewModelHouseNumberErrorGetValue);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameEditText, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x18000008L) != 0) {
            TextViewBindingAdapter.setText(this.mobilePhoneEditText, viewModelMobilePhoneGetValue);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {
            this.mobilePhoneLayout.setErrorEnabled(viewModelPhoneInvalidGetValue);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {
            this.mobilePhoneLayout.setError(viewModelPhoneErrorGetValue);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            TextViewBindingAdapter.setText(this.stairsEditText, viewModelStairsGetValue);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {
            TextViewBindingAdapter.setText(this.streetEditText, viewModelStreetGetValue);
        }
        // Street follows the same split as city: streetInvalid toggles the error and streetError,
        // bound just below, supplies its text.
        if ((dirtyFlags & 0x18800000L) != 0) {
            this.streetLayout.setErrorEnabled(viewModelStreetInvalidGetValue);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {
            this.streetLayout.setError(viewModelStreetErrorGetValue);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {
            TextViewBindingAdapter.setText(this.zipCodeEditText, viewModelZipCodeGetValue);
        }
        // Zip code uses the same pair of separately observed values: zipInvalid for the toggle and
        // zipError for the text.
        if ((dirtyFlags & 0x18000002L) != 0) {
            this.zipCodeLayout.setErrorEnabled(viewModelZipInvalidGetValue);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {
            this.zipCodeLayout.setError(viewModelZipErrorGetValue);
        }
    }
    // callback impls
    // Typing into a field clears its validation error; stairs (3), floor (4) and door (5) have none.
    @Override
    public final void onTextChanged(int sourceId, CharSequence callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor: 1 street, 2 house
        // number, 6 zip code, 7 city, 8 email and 9 mobile phone.
        switch(sourceId) {
            case 1: {
                at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Setting FALSE fires the streetInvalid observer on bit 0x800000, and the next
                    // pass calls setErrorEnabled(false) on streetLayout.
                    viewModel.streetInvalid.setValue(Boolean.FALSE);
                }
                break;
            }
            case 2: {
                at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Text watchers also fire when the binding's own setText changes a field, so a
                    // model-driven text change clears this flag as well.
                    viewModel.houseNumberInvalid.setValue(Boolean.FALSE);
                }
                break;
            }
            case 6: {
                at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Clears zipInvalid, which the next pass applies to zipCodeLayout through mask
                    // 0x18000002.
                    viewModel.zipInvalid.setValue(Boolean.FALSE);
                }
                break;
            }
            case 7: {
                at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.cityInvalid.setValue(Boolean.FALSE);
                }
                break;
            }
            case 8: {
                at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.emailInvalid.setValue(Boolean.FALSE);
                }
                break;
            }
            case 9: {
                at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The phone field is validated through phoneInvalid, cleared here; the next
                    // pass applies it to mobilePhoneLayout through mask 0x18100000.
                    viewModel.phoneInvalid.setValue(Boolean.FALSE);
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public final void onClick(int sourceId) {
        // sourceId 11 comes from saveButton and 10 from backButton, matching the ClickListener ids
        // built in the constructor.
        switch(sourceId) {
            case 11: {
                at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = this.viewModel;
                // The validators run in order and && stops at the first false. If validatePhone
                // fails, for instance, validateHouseNumber and the rest are not called for this
                // click. With no model set, the click does nothing.
                if (viewModel != null && viewModel.validatePhone() && viewModel.validateHouseNumber() && viewModel.validateZipCode()
                        && viewModel.validateStreet() && viewModel.validateCity() && viewModel.validateEmail()) {
                    // The request body copies the current LiveData values; any of them can be null
                    // for a field never filled in.
                    ContactDataAgreement contactDataAgreement = new ContactDataAgreement();
                    contactDataAgreement.setNotificationFirstName(viewModel.firstName.getValue());
                    contactDataAgreement.setNotificationLastName(viewModel.lastName.getValue());
                    contactDataAgreement.setNotificationEmail(viewModel.email.getValue());
                    contactDataAgreement.setNotificationMobilePhone(viewModel.mobilePhone.getValue());
                    contactDataAgreement.setNotificationStreet(viewModel.street.getValue());
                    contactDataAgreement.setNotificationHouseNumber(viewModel.houseNumber.getValue());
                    contactDataAgreement.setNotificationStairs(viewModel.stairs.getValue());
                    contactDataAgreement.setNotificationFloor(viewModel.floor.getValue());
                    contactDataAgreement.setNotificationDoor(viewModel.door.getValue());
                    contactDataAgreement.setNotificationZipCode(viewModel.zipCode.getValue());
                    contactDataAgreement.setNotificationCity(viewModel.city.getValue());
                    contactDataAgreement.setNotificationCountry(viewModel.country.getValue());
                    contactDataAgreement.setNotificationCountryCode(viewModel.countryCode.getValue());
                    // checkOnly is set to true here, so both request paths below send it.
                    contactDataAgreement.setCheckOnly(true);
                    // read viewModel.isEditMode
                    boolean viewModelIsEditMode = viewModel.getEditMode();
                    // read viewModel.sessionService
                    at.melnemex.mbanking.services.session.SessionEntryPoint viewModelSessionService = viewModel.getBankingSessionService();
                    // Both branches add their subscription to this CompositeDisposable.
                    io.reactivex.disposables.CompositeDisposable viewModelDisposables = viewModel.disposables;


                    if (viewModelIsEditMode) {
                        // The cast requires the session service to be a SessionManager; any other
                        // implementation throws ClassCastException here, before any request is
                        // built.
                        at.melnemex.mbanking.services.session.SessionManager sessionManager = (at.melnemex.mbanking.services.session.SessionManager) viewModelSessionService;
                        // The session id is read straight from the manager's current session, so a
                        // null session would throw NullPointerException at this point.
                        String token = sessionManager.session.sessionId;
                        String portalId = sessionManager.getPortalId();
                        io.reactivex.Observable<UpdateContactData> checkRequest = sessionManager.backendService.checkUpdatedContactDataSetting(token, contactDataAgreement, portalId);
                        at.melnemex.mbanking.viewmodel.ContactDataCallback onSubscribe = new at.melnemex.mbanking.viewmodel.ContactDataCallback(viewModel, 0);
                        // doOnSubscribe runs its action when the subscription starts.
                        // doAfterTerminate runs its action after completion or error, but not
                        // after disposal, so a cancelled request skips that action.
                        io.reactivex.Observable<UpdateContactData> request = checkRequest.doOnSubscribe(new at.melnemex.mbanking.viewmodel.RxAdapter(onSubscribe,
                                18)).doAfterTerminate(new at.melnemex.mbanking.viewmodel.HideLoaderAction(viewModel, 2));
                        at.melnemex.mbanking.viewmodel.ContactDataCallback onSuccess = new at.melnemex.mbanking.viewmodel.ContactDataCallback(viewModel, 7);
                        at.melnemex.mbanking.viewmodel.RxAdapter successConsumer = new at.melnemex.mbanking.viewmodel.RxAdapter(onSuccess, 19);
                        at.melnemex.mbanking.viewmodel.ContactDataCallback onError = new at.melnemex.mbanking.viewmodel.ContactDataCallback(viewModel, 8);
                        // Adding the subscription to the model's CompositeDisposable means
                        // disposing or clearing that composite disposes this subscription. Success
                        // values go to one adapter and errors to the other.
                        viewModelDisposables.add(request.subscribe(successConsumer, new at.melnemex.mbanking.viewmodel.RxAdapter(onError, 11)));
                    }
                    else {
                        // This branch has the same cast and session requirements as the edit-mode
                        // branch above.
                        at.melnemex.mbanking.services.session.SessionManager sessionManager = (at.melnemex.mbanking.services.session.SessionManager) viewModelSessionService;
                        String token = sessionManager.session.sessionId;
                        String portalId = sessionManager.getPortalId();
                        // Uses checkUpdatedContactDataAgreement instead of the setting check. The
                        // rest of the chain mirrors the branch above, with different integers
                        // passed to the wrappers.
                        io.reactivex.Observable<UpdateContactData> checkRequest = sessionManager.backendService.checkUpdatedContactDataAgreement(token, contactDataAgreement, portalId);
                        at.melnemex.mbanking.viewmodel.ContactDataCallback onSubscribe = new at.melnemex.mbanking.viewmodel.ContactDataCallback(viewModel, 1);
                        io.reactivex.Observable<UpdateContactData> request = checkRequest.doOnSubscribe(new at.melnemex.mbanking.viewmodel.RxAdapter(onSubscribe,
                                12)).doAfterTerminate(new at.melnemex.mbanking.viewmodel.HideLoaderAction(viewModel, 0));
                        at.melnemex.mbanking.viewmodel.ContactDataCallback onSuccess = new at.melnemex.mbanking.viewmodel.ContactDataCallback(viewModel, 5);
                        at.melnemex.mbanking.viewmodel.RxAdapter successConsumer = new at.melnemex.mbanking.viewmodel.RxAdapter(onSuccess, 16);
                        at.melnemex.mbanking.viewmodel.ContactDataCallback onError = new at.melnemex.mbanking.viewmodel.ContactDataCallback(viewModel, 6);
                        viewModelDisposables.add(request.subscribe(successConsumer, new at.melnemex.mbanking.viewmodel.RxAdapter(onError, 17)));
                    }
                }
                break;
            }
            case 10: {
                at.melnemex.mbanking.viewmodel.ContactDataModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // postValue queues these two updates for the main thread, so they land after
                    // the setValue and set calls below, which take effect immediately.
                    viewModel.verificationEnabled.postValue(Boolean.FALSE);
                    viewModel.verificationCodeTypes.postValue(new ArrayList<>());
                    // Setting loading to TRUE enables the nine input layouts through the loading
                    // block of executeBindings.
                    viewModel.loading.setValue(Boolean.TRUE);
                    // formVisibility VISIBLE is bound to saveButton on the next rebind through
                    // mask 0x18040000.
                    viewModel.formVisibility.set(View.VISIBLE);
                    viewModel.progressVisibility.set(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flags: one bit per observed field (0-26), the view model (27) and the initial binding (28)
    public long mDirtyFlags = 0xffffffffffffffffL;
}
