/*
 * Binds an ebox agreement form to an EboxAgreementContract view model through two-way radio
 * buttons and click callbacks. The constructor maps eleven slots and creates four ClickListener
 * callbacks whose ids route back into onClick. Observable fields on the model set dirty bits
 * through onFieldChange, and executeBindings re-registers and applies them to check states,
 * visibilities and the decline button's enabled state. Check changes flow back into sendToEBoxOn
 * and sendToEBoxOff, and the decline click starts a backend update whose disposable the model
 * keeps.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.generated.callback.ClickCallback;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.EboxAgreementCallback;
import at.melnemex.mbanking.viewmodel.EboxAgreementContract;
import at.melnemex.mbanking.viewmodel.EboxAgreementViewModel;

import io.reactivex.disposables.Disposable;

public final class RadioAuthorizationBinding extends FragmentEboxAgreementBinding implements ClickCallback  {
  /**
   * Slots 8 to 10 are found by these ids; slots 1 to 7 have no id entry, and mapBindings is asked
   * for 11 slots in all.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_authorize_with, 8);
    sViewsWithIds.put(R.id.authorizationDevice, 9);
    sViewsWithIds.put(R.id.progressbar, 10);
  }
  /**
   * ClickListener ids: 1 radioClickCallback on radioButton1, 2 progressClickCallback on
   * radioButton2, 3 buttonClickCallback on declineButton, 4 fieldClickCallback on cancelButton;
   * onClick switches on these ids.
   */
  @Nullable
  public final ClickListener progressClickCallback;
  @Nullable
  public final ClickListener fieldClickCallback;
  @Nullable
  public final ClickListener buttonClickCallback;
  @NonNull
  public final RadioGroup radioGroup;
  /**
   * Slot 10, found by the progressbar id and shown or hidden by progressVisibility.
   */
  public final View progressbar;
  @Nullable
  public final ClickListener radioClickCallback;
  // listeners
  @Nullable
  public final androidx.databinding.InverseBindingListener sendToEBoxOnandroidCheckedAttrChanged = () -> { if (viewModel != null) ((EboxAgreementViewModel) viewModel).sendToEBoxOn.set(radioButton1.isChecked()); };
  /**
   * Like the listener above, it writes the radio button's checked state back into the matching
   * model field, and drops the change when no model is bound. Both listeners are attached in
   * executeBindings through CompoundButtonBindingAdapter.setListeners.
   */
  @Nullable
  public final androidx.databinding.InverseBindingListener sendToEBoxOffandroidCheckedAttrChanged = () -> { if (viewModel != null) ((EboxAgreementViewModel) viewModel).sendToEBoxOff.set(radioButton2.isChecked()); };

  /**
   * Bits 0x1 progressVisibility, 0x2 accepted, 0x4 skippableVisibility, 0x8 sendToEBoxOff, 0x10
   * declined, 0x20 progressField and 0x40 sendToEBoxOn match local field ids 0 to 6. 0x80 means
   * the model was replaced and 0x100 means a full rebind. The constructor's invalidateAll replaces
   * the initial -1 with 0x100.
   */
  public long dirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public RadioAuthorizationBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private RadioAuthorizationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The super constructor takes views in its own parameter order, so slots are passed as 2, 9,
    // 5, 6, 4, 3, 7.
    super(bindingComponent, root, (androidx.appcompat.widget.AppCompatRadioButton) bindings[2], (com.google.android.material.button.MaterialButton) bindings[9], (com.google.android.material.button.MaterialButton) bindings[5], (com.google.android.material.button.MaterialButton) bindings[6], (android.widget.TextView) bindings[4], (androidx.appcompat.widget.AppCompatRadioButton) bindings[3], (android.widget.FrameLayout) bindings[7]);

    this.radioButton1.setTag(null);
    this.declineButton.setTag(null);
    this.cancelButton.setTag(null);
    this.statusText.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    // radioGroup and progressbar are this class's own fields, filled from slots 1 and 10.
    this.radioGroup = (android.widget.RadioGroup) bindings[1];
    this.radioGroup.setTag(null);
    this.radioButton2.setTag(null);
    this.progressbar = (View) bindings[10];
    setRootTag(root);
    // listeners
    progressClickCallback = new ClickListener(this, 2);
    fieldClickCallback = new ClickListener(this, 4);
    radioClickCallback = new ClickListener(this, 1);
    buttonClickCallback = new ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x100L;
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // Only BR.viewModel is accepted; the model is stored here, and its fields are observed once
      // executeBindings registers them.
      this.viewModel = (EboxAgreementContract) variable;
      synchronized(this) {
        dirtyFlags |= 0x80L;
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
      case 0 :
        return onChangeViewModelProgressVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelAccepted((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelSkippableVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelSendToEBoxOff((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelDeclined((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelProgressField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 6 :
        return onChangeViewModelSendToEBoxOn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
    // Only a whole-object change (BR._all, which ObservableField.set sends) marks a bit; the same
    // rule holds for every handler below.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAccepted(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAccepted, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSkippableVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSkippableVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSendToEBoxOff(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSendToEBoxOff, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDeclined(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDeclined, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressField(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgressField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSendToEBoxOn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSendToEBoxOn, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId) {
    // Dispatched by ClickListener id. Each case reads this.viewModel at click time, so a model set
    // after the listeners were attached is the one used.
    switch (sourceId) {
      // Id 4, the cancelButton click, skips the agreement; with no model nothing happens.
      case 4: {
        EboxAgreementContract viewModel = this.viewModel;
        if (viewModel != null) {
          ((BaseAgreementViewModel) viewModel).skipAgreement();
        }
        break;
      }
      // Id 3, the declineButton click, starts the agreement update below; with no model nothing
      // happens.
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EboxAgreementContract viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          EboxAgreementViewModel agreementViewModel = (EboxAgreementViewModel) viewModel;
          // only one agreement update may run at a time
          if (agreementViewModel.pendingCount.get() == 0) {
            // Runs only while pendingCount is 0. It sets declinedField first, then reads the
            // selected device id and the sendToEBoxOn choice. Unboxing that Boolean throws
            // NullPointerException if the field holds null, and a null selectedDevice throws as
            // well.
            agreementViewModel.declinedField.set(Boolean.TRUE);
            SessionManager sessionManager = (SessionManager) agreementViewModel.session;
            String agreementId = agreementViewModel.selectedDevice.id;
            boolean sendToEBox = (Boolean) agreementViewModel.sendToEBoxOn.get();
                        String userId = sessionManager.session.sessionId;
            String sessionToken = sessionManager.getPortalId();
            // userId comes from the session's sessionId and the token from getPortalId.
            // doOnSubscribe runs callback 0 when the request starts and doAfterTerminate runs
            // callback 1 after success or error; callbacks 2 and 3 take the result and the error.
            Disposable disposable = sessionManager.backendService.updateEboxAgreement(userId, sendToEBox, agreementId, sessionToken)
                .doOnSubscribe(new EboxAgreementCallback(agreementViewModel, 0))
                .doAfterTerminate(new EboxAgreementCallback(agreementViewModel, 1))
                .subscribe(new EboxAgreementCallback(agreementViewModel, 2),
                    new EboxAgreementCallback(agreementViewModel, 3));
            agreementViewModel.disposables.add(disposable);
          }
        }
        break;
      }
      // Ids 2 and 1, the radioButton2 and radioButton1 clicks, each only call updateSubmitEnabled.
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EboxAgreementContract viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          ((EboxAgreementViewModel) viewModel).updateSubmitEnabled();
        }
        break;
      }
      case 1: {
        EboxAgreementContract viewModel = this.viewModel;
        if (viewModel != null) {
          ((EboxAgreementViewModel) viewModel).updateSubmitEnabled();
        }
        break;
      }
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copied and cleared under the lock, so changes made during this pass are kept for the next
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelProgressVisibilityGetValue = 0;
    boolean viewModelSendToEBoxOnGetValue = false;
    boolean viewModelSendToEBoxOffGetValue = false;
    int viewModelDeclinedGetValueViewGONEViewVISIBLE = 0;
    int viewModelProgressFieldGetValue = 0;
    boolean viewModelAcceptedGetValue = false;
    @Nullable ObservableField<Integer> viewModelProgressVisibility = null;
    int viewModelSkippableVisibilityGetValue = 0;
    @Nullable ObservableField<Boolean> viewModelSendToEBoxOff = null;
    boolean viewModelDeclinedGetValue = false;
    @Nullable ObservableField<Boolean> viewModelAccepted = null;
    @Nullable ObservableField<Integer> viewModelSkippableVisibility = null;
    @Nullable ObservableField<Boolean> viewModelSendToEBoxOn = null;
    @Nullable ObservableField<Integer> viewModelProgressField = null;
    @Nullable ObservableField<Boolean> viewModelDeclined = null;
    EboxAgreementContract viewModel = this.viewModel;

    // 0x1ff is any of the nine bits. Each block below tests its own field bit together with 0x180
    // (model or full). For example, sendToEBoxOff.set(...) leaves only 0x8, so just the 0x188
    // block and radioButton2's setChecked run.
    if ((dirtyFlags & 0x1ffL) != 0) {


      if ((dirtyFlags & 0x181L) != 0) {

        if (viewModel != null) {

          // The contract is cast to BaseTransactionViewModel, EboxAgreementViewModel and
          // BaseAgreementViewModel below, so the bound object must be all three or the bind pass
          // throws ClassCastException.
          viewModelProgressVisibility = ((BaseTransactionViewModel) viewModel).progressVisibility;
        }
        // Moves slot 0 onto the current field, and a null model drops the previous registration;
        // slots 1 to 6 below work the same way.
        updateRegistration(0, viewModelProgressVisibility);


        if (viewModelProgressVisibility != null) {

          // safeUnbox maps a null Integer to 0 (View.VISIBLE) and a null Boolean to false.
          viewModelProgressVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelProgressVisibility.get());
        }
      }
      if ((dirtyFlags & 0x182L) != 0) {

        if (viewModel != null) {

          viewModelAccepted = ((EboxAgreementViewModel) viewModel).acceptedField;
        }
        updateRegistration(1, viewModelAccepted);


        if (viewModelAccepted != null) {

          viewModelAcceptedGetValue = ViewDataBinding.safeUnbox(viewModelAccepted.get());
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {

        if (viewModel != null) {

          viewModelSkippableVisibility = ((BaseAgreementViewModel) viewModel).skippableVisibility;
        }
        updateRegistration(2, viewModelSkippableVisibility);


        if (viewModelSkippableVisibility != null) {

          viewModelSkippableVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelSkippableVisibility.get());
        }
      }
      if ((dirtyFlags & 0x188L) != 0) {

        if (viewModel != null) {

          viewModelSendToEBoxOff = ((EboxAgreementViewModel) viewModel).sendToEBoxOff;
        }
        updateRegistration(3, viewModelSendToEBoxOff);


        if (viewModelSendToEBoxOff != null) {

          viewModelSendToEBoxOffGetValue = ViewDataBinding.safeUnbox(viewModelSendToEBoxOff.get());
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {

        if (viewModel != null) {

          viewModelDeclined = ((BaseAgreementViewModel) viewModel).declinedField;
        }
        updateRegistration(4, viewModelDeclined);


        if (viewModelDeclined != null) {

          viewModelDeclinedGetValue = ViewDataBinding.safeUnbox(viewModelDeclined.get());
        }
        if ((dirtyFlags & 0x190L) != 0) {
          dirtyFlags |= viewModelDeclinedGetValue ? 0x400L : 0x200L;
        }
        // A declined value of true shows statusText and false hides it with GONE.
        viewModelDeclinedGetValueViewGONEViewVISIBLE = viewModelDeclinedGetValue ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x1a0L) != 0) {

        if (viewModel != null) {

          viewModelProgressField = ((EboxAgreementViewModel) viewModel).progressField;
        }
        updateRegistration(5, viewModelProgressField);


        if (viewModelProgressField != null) {

          viewModelProgressFieldGetValue = ViewDataBinding.safeUnbox(viewModelProgressField.get());
        }
      }
      if ((dirtyFlags & 0x1c0L) != 0) {

        if (viewModel != null) {

          viewModelSendToEBoxOn = ((EboxAgreementViewModel) viewModel).sendToEBoxOn;
        }
        updateRegistration(6, viewModelSendToEBoxOn);


        if (viewModelSendToEBoxOn != null) {

          viewModelSendToEBoxOnGetValue = ViewDataBinding.safeUnbox(viewModelSendToEBoxOn.get());
        }
      }
    }

    // CompoundButtonBindingAdapter.setChecked changes the button only when its state differs, so
    // pushing the model value back does not start a loop with the inverse listener.
    if ((dirtyFlags & 0x1c0L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.radioButton1, viewModelSendToEBoxOnGetValue);
    }
    // Click and checked-change listeners are attached only on a full rebind (0x100), not on a
    // model change (0x80), because they look up the model when they fire.
    if ((dirtyFlags & 0x100L) != 0) {
      this.radioButton1.setOnClickListener(this.radioClickCallback);

      this.declineButton.setOnClickListener(this.buttonClickCallback);

      this.cancelButton.setOnClickListener(this.fieldClickCallback);

      this.radioButton2.setOnClickListener(this.progressClickCallback);
      CompoundButtonBindingAdapter.setListeners(this.radioButton1, null, sendToEBoxOnandroidCheckedAttrChanged);
      CompoundButtonBindingAdapter.setListeners(this.radioButton2, null, sendToEBoxOffandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      // The integer is applied directly as a View visibility constant; the same holds for
      // radioGroup and progressbar below.
      this.cancelButton.setVisibility(viewModelSkippableVisibilityGetValue);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      this.statusText.setVisibility(viewModelDeclinedGetValueViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      this.radioGroup.setVisibility(viewModelProgressFieldGetValue);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.radioButton2, viewModelSendToEBoxOffGetValue);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      // The decline button is enabled only while acceptedField holds true.
      this.declineButton.setEnabled(viewModelAcceptedGetValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      this.progressbar.setVisibility(viewModelProgressVisibilityGetValue);
    }
  }
}
