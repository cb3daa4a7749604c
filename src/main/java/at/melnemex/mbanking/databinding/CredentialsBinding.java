/*
 * Binds a date-range form: two text fields show the view model's endText and startText
 * observables, and four views forward clicks to event LiveData on the view model. setViewModel
 * stores the model and marks bit 0x4. Changes inside the observed fields arrive through
 * onFieldChange and mark 0x1 (endText) or 0x2 (startText), and invalidateAll marks 0x8.
 * executeBindings reads the marked fields, re-registers observers on them and writes the text, and
 * it attaches the click listeners only on a full refresh; each listener's source id is turned into
 * a posted event by _internalCallbackOnClick.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.generated.callback.ClickCallbackListener;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.viewmodel.pfm.DateRangeViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class CredentialsBinding extends TextInputBinding implements ClickCallbackListener {

    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll then replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    // Callbacks
    public final ClickListener mCallback35;
    public final ClickListener mCallback37;
    public final ClickListener mCallback36;
    public final ClickListener mCallback34;

    public CredentialsBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull DataBindingComponent bindingComponent) {
        // Five slots: 0 is the root FrameLayout, 1 and 2 are the text fields, and 3 and 4 are the
        // buttons; no id table is passed.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, null));
    }

    private CredentialsBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The superclass receives the two text fields, while the buttons are kept in this class's
        // own final fields below.
        super(bindingComponent, rootView, (TextInputEditText) bindings[2], (TextInputEditText) bindings[1]);
        dateFrom.setTag(null);
        dateTo.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.primaryButton = (MaterialButton) bindings[3];
        primaryButton.setTag(null);
        this.secondaryButton = (MaterialButton) bindings[4];
        secondaryButton.setTag(null);
        setRootTag(rootView);
        // listeners
        mCallback35 = new ClickListener(this, 1);
        mCallback37 = new ClickListener(this, 3);
        mCallback36 = new ClickListener(this, 4);
        mCallback34 = new ClickListener(this, 2);
        // Runs after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((DateRangeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable DateRangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks 0xd and 0xe, so a new model refreshes both texts and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings: 0 for endText and 1 for
        // startText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelStartText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndText(ObservableField<String> ViewModelEndText, int fieldId) {
        // ObservableField reports set() with BR._all, so that is the only id that marks the text
        // as changed; other ids return false and cause no rebind.
        if (fieldId == at.melnemex.mbanking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartText(ObservableField<String> ViewModelStartText, int fieldId) {
        if (fieldId == at.melnemex.mbanking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelEndText = null;
        ObservableField<String> viewModelStartText = null;
        String viewModelEndTextGet = null;
        DateRangeViewModel viewModel = mViewModel;
        String viewModelStartTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xd is the endText bit 0x1, plus the model bit 0x4, plus the refresh bit
                // 0x8.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.EndText
                        viewModelEndText = (viewModel != null) ? viewModel.endText : null;
                        // Re-registering slot 0 moves the observer to the current model's field.
                        // With a null model it passes null, which drops the old registration, so a
                        // discarded model no longer triggers rebinds.
                        updateRegistration(0, viewModelEndText);

                        if (viewModelEndText  != null) {
                            // read viewModel.EndText.get()
                            viewModelEndTextGet = viewModelEndText.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.StartText
                        viewModelStartText = (viewModel != null) ? viewModel.startText : null;
                        updateRegistration(1, viewModelStartText);

                        if (viewModelStartText  != null) {
                            // read viewModel.StartText.get()
                            viewModelStartTextGet = viewModelStartText.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The end text goes to dateFrom, and the start text goes to dateTo below; a null model
            // or a null field leaves the text null.
            TextViewBindingAdapter.setText(this.dateFrom, viewModelEndTextGet);
        }
        // Only the full-refresh bit attaches listeners. The listeners read mViewModel at click
        // time, so replacing the model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.dateFrom.setOnClickListener(mCallback34);
            this.dateTo.setOnClickListener(mCallback35);
            this.primaryButton.setOnClickListener(mCallback37);
            this.secondaryButton.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.dateTo, viewModelStartTextGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Each case reads mViewModel at click time and does nothing while it is null. postValue
        // delivers TRUE on the main thread, so several posts made before delivery collapse into
        // one.
        switch(sourceId) {
            case 1: {
                DateRangeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startEvent.postValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                DateRangeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.endEvent.postValue(Boolean.TRUE);
                }
                break;
            }
            case 3: {
                DateRangeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.pickEvent.postValue(Boolean.TRUE);
                }
                break;
            }
            case 4: {
                DateRangeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.resetEvent.postValue(Boolean.TRUE);
                }
                break;
            }
        }
    }
}
