/*
 * Binds a signing-completion screen to a SigningEventListener that is read as a
 * BaseSigningViewModel: nine ObservableFields set three buttons' texts and visibilities and a step
 * widget's visibility, current step and step count, and two click callbacks forward to
 * onSigningStarted and onSigningFinished. Bits 0 to 8 of mDirtyFlags belong to the nine fields,
 * bit 9 to a new viewModel and bit 10 to full invalidation. Field changes and setVariable only set
 * bits under the instance lock and request a rebind; executeBindings snapshots and clears the
 * word, re-reads and re-registers each dirty field, then writes the values into the views. Every
 * mask tied to a field contains bits 9 and 10, so either of them refreshes everything.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.signing.SigningEventListener;
import at.melnemex.mbanking.generated.callback.ClickCallback;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.uielements.TransferStepWidget;
import at.melnemex.mbanking.viewmodel.signing.BaseSigningViewModel;

import com.google.android.material.button.MaterialButton;

public final class SigningCompletionFragmentBindingImpl extends SigningCompletionFragmentBinding implements ClickCallback {
    /**
     * Dispatches to onClick with id 1 (onSigningStarted); attached to secondButton.
     */
    public final ClickListener firstClickListener;

    /**
     * Dispatches to onClick with id 2 (onSigningFinished); attached to firstButton.
     */
    public final ClickListener secondClickListener;
    
    /**
     * Overwritten with 0x400 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SigningCompletionFragmentBindingImpl(@NonNull View rootView, DataBindingComponent bindingComponent) {
        // Seven slots: five tagged views in 0 to 4 and the two looked up through sViewIdToIndex in
        // 5 and 6.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, null, sViewIdToIndex));
    }
    
    private SigningCompletionFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
    										Object[] bindings) {
        // Superclass arguments are slots 4, 2 and 3 (MaterialButtons), 5 (the InfoBox found by id)
        // and 1 (TransferStepWidget); slot 0 is the ScrollView root and slot 6 is not passed on.
        super(bindingComponent, root, (MaterialButton) bindings[4], (MaterialButton) bindings[2],
        (MaterialButton) bindings[3], (InfoBox) bindings[5], (TransferStepWidget) bindings[1]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.stepWidget.setTag(null);
        setRootTag(root);
    
        // Both listeners are final and must exist before the rebind that invalidateAll schedules,
        // which attaches them under bit 10.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void invalidateAll() {
        synchronized (this) {
                // 1024 is bit 10 alone, which passes every mask in executeBindings: all nine
                // fields are re-read and re-registered and the click listeners reattached.
                mDirtyFlags = 1024;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value that is not a SigningEventListener throws ClassCastException here; a
            // listener that is not a BaseSigningViewModel passes here but throws at the casts in
            // executeBindings.
            this.mViewModel = (SigningEventListener) variable;
            synchronized (this) {
                // Bit 9 (512) is in every field mask but not in the 0x400 listener mask, so a new
                // viewModel re-reads all nine fields without reattaching the click listeners,
                // which read mViewModel when clicked.
                mDirtyFlags |= 512;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        } else {
            // Other ids are not handled and report false.
            variableSet = false;
            }
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 8 match the updateRegistration slots in executeBindings and the bit order
        // of mDirtyFlags; unknown ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCounterVisibility((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelButtonVisibility((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelButtonText((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelFooterVisibility((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelSecondaryVisibility((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelContentVisibility((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelProgressVisibility((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
        // Only a BR._all notification, the id ObservableField.set reports, marks the bit and
        // returns true; any other field id is ignored. The eight handlers below follow the same
        // rule, differing only in their bit, 0x2 through 0x100.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounterVisibility(ObservableField ViewModelCounterVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonVisibility(ObservableField ViewModelButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterVisibility(ObservableField ViewModelFooterVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryVisibility(ObservableField ViewModelSecondaryVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(ObservableField ViewModelContentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(ObservableField ViewModelProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so bits set by changes arriving mid-pass survive for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0; a value left at its default by a skipped read block is
        // never applied, because the matching apply block tests the same mask.
        ObservableField viewModelTitle = null;
        ObservableField viewModelCounterVisibility = null;
        Integer viewModelCounterVisibilityGet = null;
        ObservableField viewModelSubtitle = null;
        SigningEventListener viewModel = this.mViewModel;
        ObservableField viewModelButtonVisibility = null;
        ObservableField viewModelButtonText = null;
        Integer viewModelButtonVisibilityGet = null;
        String viewModelButtonTextGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibilityGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGet = 0;
        ObservableField viewModelFooterVisibility = null;
        Integer viewModelFooterVisibilityGet = null;
        ObservableField viewModelSecondaryVisibility = null;
        Integer viewModelSecondaryVisibilityGet = null;
        String viewModelSubtitleGet = null;
        ObservableField viewModelContentVisibility = null;
        Integer viewModelContentVisibilityGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisibilityGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisibilityGet = 0;
        ObservableField viewModelProgressVisibility = null;
        Integer viewModelProgressVisibilityGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCounterVisibilityGet = 0;
        String viewModelTitleGet = null;
    
        // 0x7ff spans all eleven bits; an empty word skips every read and apply block.
        if ((dirtyFlags & 0x7ff) != 0) {
    
    
            // 0x601 is bit 0 (title), bit 9 and bit 10. Example: a new buttonText sets 0x10; of
            // the read blocks only the 0x610 one passes, and below only firstButton's text is
            // updated.
            if ((dirtyFlags & 0x601) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = ((BaseSigningViewModel) viewModel).title;
                    }
                    // Re-registers title under local id 0; with a null viewModel the null argument
                    // drops the earlier registration, so the old field no longer triggers rebinds.
                    updateRegistration(0, viewModelTitle);
    
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = (String) viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x602) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.counterVisibility
                        viewModelCounterVisibility = ((BaseSigningViewModel) viewModel).counterVisibility;
                    }
                    updateRegistration(1, viewModelCounterVisibility);
    
                if (viewModelCounterVisibility != null) {
                    // read viewModel.counterVisibility.get()
                    viewModelCounterVisibilityGet = (Integer) viewModelCounterVisibility.get();
                }
            // safeUnbox maps a null Integer to 0, and setSteps below then receives 0 as the step
            // count.
            androidxDatabindingViewDataBindingSafeUnboxViewModelCounterVisibilityGet = ViewDataBinding.safeUnbox(viewModelCounterVisibilityGet);
            }
            if ((dirtyFlags & 0x604) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = ((BaseSigningViewModel) viewModel).subtitle;
                    }
                    updateRegistration(2, viewModelSubtitle);
    
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = (String) viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x608) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.buttonVisibility
                        viewModelButtonVisibility = ((BaseSigningViewModel) viewModel).buttonVisibility;
                    }
                    updateRegistration(3, viewModelButtonVisibility);
    
                if (viewModelButtonVisibility != null) {
                    // read viewModel.buttonVisibility.get()
                    viewModelButtonVisibilityGet = (Integer) viewModelButtonVisibility.get();
                }
            // Null becomes 0, View.VISIBLE, for secondButton's visibility.
            androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibilityGet = ViewDataBinding.safeUnbox(viewModelButtonVisibilityGet);
            }
            if ((dirtyFlags & 0x610) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = ((BaseSigningViewModel) viewModel).buttonText;
                    }
                    updateRegistration(4, viewModelButtonText);
    
                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.get()
                    viewModelButtonTextGet = (String) viewModelButtonText.get();
                }
            }
            if ((dirtyFlags & 0x620) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.footerVisibility
                        viewModelFooterVisibility = ((BaseSigningViewModel) viewModel).footerVisibility;
                    }
                    updateRegistration(5, viewModelFooterVisibility);
    
                if (viewModelFooterVisibility != null) {
                    // read viewModel.footerVisibility.get()
                    viewModelFooterVisibilityGet = (Integer) viewModelFooterVisibility.get();
                }
            // Null becomes 0, leaving thirdButton visible.
            androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisibilityGet = ViewDataBinding.safeUnbox(viewModelFooterVisibilityGet);
            }
            if ((dirtyFlags & 0x640) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.secondaryVisibility
                        viewModelSecondaryVisibility = ((BaseSigningViewModel) viewModel).secondaryVisibility;
                    }
                    updateRegistration(6, viewModelSecondaryVisibility);
    
                if (viewModelSecondaryVisibility != null) {
                    // read viewModel.secondaryVisibility.get()
                    viewModelSecondaryVisibilityGet = (Integer) viewModelSecondaryVisibility.get();
                }
            // Null becomes 0, leaving the step widget visible.
            androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisibilityGet = ViewDataBinding.safeUnbox(viewModelSecondaryVisibilityGet);
            }
            if ((dirtyFlags & 0x680) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = ((BaseSigningViewModel) viewModel).contentVisibility;
                    }
                    updateRegistration(7, viewModelContentVisibility);
    
                if (viewModelContentVisibility != null) {
                    // read viewModel.contentVisibility.get()
                    viewModelContentVisibilityGet = (Integer) viewModelContentVisibility.get();
                }
            // Null becomes 0, leaving firstButton visible.
            androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGet = ViewDataBinding.safeUnbox(viewModelContentVisibilityGet);
            }
            if ((dirtyFlags & 0x700) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = ((BaseSigningViewModel) viewModel).progressVisibility;
                    }
                    updateRegistration(8, viewModelProgressVisibility);
    
                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = (Integer) viewModelProgressVisibility.get();
                }
            // Null becomes 0, which setStep receives as the current step.
            androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityGet = ViewDataBinding.safeUnbox(viewModelProgressVisibilityGet);
            }
        }
        // The apply phase repeats each read mask, so a view changes only when its source was
        // re-read in this pass.
        if ((dirtyFlags & 0x680) != 0) {
            this.firstButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGet);
        }
        // Listeners attach only on full invalidation; each one reads mViewModel at click time.
        if ((dirtyFlags & 0x400) != 0) {
            // firstButton triggers callback 2 (onSigningFinished) and secondButton callback 1
            // (onSigningStarted).
            this.firstButton.setOnClickListener(secondClickListener);
            this.secondButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x610) != 0) {
            // A null buttonText field or value reaches setText as null.
            TextViewBindingAdapter.setText(this.firstButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x608) != 0) {
            this.secondButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x601) != 0) {
            // secondButton shows the title; thirdButton below shows the subtitle.
            TextViewBindingAdapter.setText(this.secondButton, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x604) != 0) {
            TextViewBindingAdapter.setText(this.thirdButton, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x620) != 0) {
            this.thirdButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisibilityGet);
        }
        if ((dirtyFlags & 0x640) != 0) {
            // secondaryVisibility shows or hides the whole step widget, apart from its step
            // values.
            this.stepWidget.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisibilityGet);
        }
        if ((dirtyFlags & 0x700) != 0) {
            // On a full rebind, setStep runs before setSteps below; either call alone runs when
            // only its own field changed.
            this.stepWidget.setStep(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x602) != 0) {
            this.stepWidget.setSteps(androidxDatabindingViewDataBindingSafeUnboxViewModelCounterVisibilityGet);
        }
    }

    @Override
    public final void onClick(int callbackId) {
        switch(callbackId) {
            case 1: {
                // With no viewModel set, a click is ignored.
                SigningEventListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onSigningStarted();
                }
                break;
            }
            case 2: {
                SigningEventListener viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onSigningFinished();
                }
                break;
            }
        }
    }
    /**
     * Static initialization finishes before any instance is made, so placing this table after the
     * constructors still hands mapBindings a filled map; infoBoxWidget fills slot 5 and content
     * fills slot 6.
     */
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();static {
        sViewIdToIndex.put(R.id.infoBoxWidget, 5);
        sViewIdToIndex.put(R.id.content, 6);
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.counterVisibility
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.buttonVisibility
        flag 4 (0x10L): viewModel.buttonText
        flag 5 (0x20L): viewModel.footerVisibility
        flag 6 (0x40L): viewModel.secondaryVisibility
        flag 7 (0x80L): viewModel.contentVisibility
        flag 8 (0x100L): viewModel.progressVisibility
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
