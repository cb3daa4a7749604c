/*
 * Binds an account authorization layout to one view model, which is set through the
 * PrivatraOnboardingContract variable but read as both a BaseTransactionViewModel and a
 * PrivatraOnboardingViewModel. Changes come in through setVariable or through three observed
 * fields. Each change sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads
 * only the fields whose bits are set and pushes the values to the views. Two ClickListeners send
 * clicks back to onClick, which posts a success or error event on the view model. mDirtyFlags is
 * the shared state, and every access to it synchronizes on the binding.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.generated.callback.ClickCallback;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.uielements.AccountSelectionView;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingViewModel;
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingContract;

import com.google.android.material.button.MaterialButton;

public final class AccountAuthorizationBinding extends AccountSelectionBinding implements ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Views with no binding expression get array slots 6 to 10; slots 0 to 5 hold the root and the
    // views whose tags the constructor clears, which is why mapBindings is told to fill 11 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.accountLabel, 6);
    sViewsWithIds.put(R.id.termsLabel, 7);
    sViewsWithIds.put(R.id.documentsContainer, 8);
    sViewsWithIds.put(R.id.label_authorize_with, 9);
    sViewsWithIds.put(R.id.authorizationDevice, 10);
  }

  // listeners
  public final ClickListener mCallback2;

  public final ClickListener mCallback1;

  public AccountAuthorizationBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings returns the 11-slot view array; slot 0 is the root FrameLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private AccountAuthorizationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The index order must follow the parameter order of the AccountSelectionBinding constructor;
    // a wrong index either fails its cast or wires the wrong view into a field.
    super(bindingComponent, root
        , (MaterialButton) bindings[10]
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[3]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[5]
        , (AccountSelectionView) bindings[1]
        );
    this.addButton.setTag(null);
    this.removeButton.setTag(null);
    this.warningLabel.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.progressContainer.setTag(null);
    this.accountSelection.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the listeners bit is set here, yet every read mask in executeBindings includes
        // 0x10, so a full invalidation still re-reads all three fields and reattaches both
        // listeners.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including a bit set only by a new view model.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 16 is the view model variable id, and any other id returns false. executeBindings casts the
    // value to both BaseTransactionViewModel and PrivatraOnboardingViewModel, so it must be both.
    if (BR.viewModel == variableId) {
      // An object of another type fails this cast before any flag is set.
      this.viewModel = (PrivatraOnboardingContract) variable;
      synchronized(this) {
        // Bit 0x8 is part of all three read masks, so a new view model re-reads and re-registers
        // every observed field.
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // progressVisibility, 1 for submitEnabled, 2 for state.
        case 0 :
            return onChangeViewModelUiState1((ObservableField<Integer>) object, fieldId);
        case 1 :
            return onChangeViewModelSubmitEnabled((ObservableField<Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModelUiState2((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUiState1(ObservableField<Integer> ViewModelUiState1, int fieldId) {
    // Only a change of the whole value (BR._all) marks the field dirty; false tells the caller no
    // rebind is needed.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeViewModelSubmitEnabled(ObservableField<Boolean> ViewModelSubmitEnabled, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    return true;
  }
  private boolean onChangeViewModelUiState2(ObservableField<Boolean> ViewModelUiState2, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change during this pass sets fresh
    // bits for the next rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        PrivatraOnboardingContract viewModel = this.viewModel;
        ObservableField viewModelSubmitEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGet1 = false;
        ObservableField viewModelUiState1 = null;
        int viewModelUiState1Cast0 = 0;
        ObservableField viewModelUiState2 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUiState2Get0 = false;
        int viewModelUiState2Visibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: when only submitEnabled changed, dirtyFlags is 0x2; 0x2 & 0x19 and 0x2
                // & 0x1c are 0 while 0x2 & 0x1a is 0x2, so only the add button's enabled state is
                // updated.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel.progressVisibility
                        viewModelUiState1 = viewModel != null ? ((BaseTransactionViewModel)viewModel).progressVisibility : null;
                        // Registering slot 0 makes later changes of this field arrive in
                        // onFieldChange with localFieldId 0; with no view model the slot is given
                        // null.
                        updateRegistration(0, viewModelUiState1);

                        // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so an
                        // unset progressVisibility shows the container.
                        viewModelUiState1Cast0 = ViewDataBinding.safeUnbox((Integer) (viewModelUiState1 != null ? viewModelUiState1.get() : null));
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel != null ? ((PrivatraOnboardingViewModel)viewModel).submitEnabled : null;
                        updateRegistration(1, viewModelSubmitEnabled);

                        androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGet1 = ViewDataBinding.safeUnbox((Boolean) (viewModelSubmitEnabled != null ? viewModelSubmitEnabled.get() : null));
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        // read viewModel.state
                        viewModelUiState2 = viewModel != null ? ((PrivatraOnboardingViewModel)viewModel).state : null;
                        updateRegistration(2, viewModelUiState2);

                        // A null Boolean unboxes to false, so an unset state hides the warning
                        // label with GONE.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelUiState2Get0 = ViewDataBinding.safeUnbox((Boolean) (viewModelUiState2 != null ? viewModelUiState2.get() : null));
                        dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxViewModelUiState2Get0 ? 0x40L : 0x20L;
                        viewModelUiState2Visibility = androidxDatabindingViewDataBindingSafeUnboxViewModelUiState2Get0 ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.addButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledGet1);
        }
        // Both listeners are attached only when bit 0x10 is set, and in this class only
        // invalidateAll sets it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.removeButton.setOnClickListener(mCallback2);
            this.accountSelection.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.warningLabel.setVisibility(viewModelUiState2Visibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The integer goes straight to setVisibility, so progressVisibility has to hold one of
            // the View visibility constants.
            this.progressContainer.setVisibility(viewModelUiState1Cast0);
        }
  }
    // callback 1: account selection clicked, callback 2: remove button clicked
    @Override
    public final void onClick(int sourceId) {
        // Nothing happens for a source id other than 1 or 2, or when no view model is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                PrivatraOnboardingContract viewModel = this.viewModel;
                if (viewModel != null) {
                    ((PrivatraOnboardingViewModel) viewModel).errorEvent.postValue(new Object());
                }
            }
        } else {
            PrivatraOnboardingContract viewModel = this.viewModel;
            if (viewModel != null) {
                ((PrivatraOnboardingViewModel) viewModel).successEvent.postValue(Boolean.TRUE);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel.submitEnabled
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listeners
    flag mapping end*/
}
