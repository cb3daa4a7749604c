/*
 * Binds the statement detail layout to a StatementDetailViewModel. The view model's observable
 * fields set the visibility of the compose view, both buttons, the image view and the confirm
 * checkbox, the checkbox's state and enabled flag, and the enabled flag of the included loading
 * view. A field change comes in through onFieldChange, which ORs one bit into mDirtyFlags.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values to the views. The checkbox writes back into the view model, and the two buttons route
 * clicks through onClick, which either sends a categorization update request or posts to the
 * pending value.
 */
package at.melnemex.mbanking.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.LifecycleOwner

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceCategorizationUpdateRequest
import at.melnemex.mbanking.BR
import at.melnemex.mbanking.R
import at.melnemex.mbanking.generated.callback.ClickCallback
import at.melnemex.mbanking.generated.callback.ClickListener
import at.melnemex.mbanking.services.backend.PfmStatementsHandler
import at.melnemex.mbanking.viewmodel.StatementDetailContract
import at.melnemex.mbanking.viewmodel.LoadStateCallback
import at.melnemex.mbanking.viewmodel.ResetLoadingCallback
import at.melnemex.mbanking.viewmodel.StatementDetailViewModel
import at.melnemex.mbanking.viewmodel.ViewModelCallback

import com.google.android.material.button.MaterialButton

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Receives the 50 slots filled by mapBindings, indexed as the companion object sets up, and passes
 * the typed ones to the parent; slot 6 holds the included loading view's binding, not a plain
 * view.
 */
class PfmStatementBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  os: Array<Any?>
) : StatementDetailFragmentBinding(bindingComponent, root,
      os[13] as TextView,
      os[11] as ImageView,
      os[12] as TextView,
      os[15] as TextView,
      os[2] as ComposeView,
      os[16] as ImageButton,
      os[5] as MaterialButton,
      os[4] as MaterialButton,
      os[36] as LinearLayout,
      os[38] as TextView,
      os[36] as LinearLayout,
      os[38] as TextView,
      os[48] as TextView,
      os[33] as LinearLayout,
      os[35] as TextView,
      os[39] as LinearLayout,
      os[41] as TextView,
      os[32] as LinearLayout,
      os[45] as LinearLayout,
      os[35] as TextView,
      os[49] as TextView,
      os[3] as AppCompatCheckBox,
      os[20] as RelativeLayout,
      os[8] as TextView,
      os[6] as LoadingViewBinding,
      os[31] as TextView,
      os[18] as TextView,
      os[21] as TextView,
      os[22] as TextView,
      os[23] as TextView,
      os[24] as TextView,
      os[25] as TextView,
      os[26] as TextView,
      os[19] as TextView,
      os[30] as TextView,
      os[27] as TextView,
      os[28] as TextView,
      os[42] as LinearLayout,
      os[44] as TextView,
      os[47] as TextView), ClickCallback {
  /**
   * This is the write-back half of the checkbox binding. Each toggle stores isChecked into the
   * view model's checked field, which marks bit 0x10 dirty and re-applies the same value on the
   * next pass. Nothing is written while the view model is null.
   */
  val confirmCheckBoxandroidCheckedAttrChanged: InverseBindingListener =
      InverseBindingListener { (mViewModel as StatementDetailViewModel?)?.checked?.set(confirmCheckBox.isChecked) }
  /**
   * Bits 0 to 8 each stand for the field registered under the same local id in onFieldChange.
   * 0x200 stands for the viewModel variable and 0x400 for a full refresh. Every view update also
   * tests 0x600, so a new view model or invalidateAll refreshes all of them.
   */
  var mDirtyFlags: Long = -1
  val imageView: ImageView
  /**
   * Click ids are passed back to onClick. mCallback6 carries id 1 and is set on the secondary
   * button, and mCallback7 carries id 2 and is set on the primary button.
   */
  val mCallback6: ClickListener
  val mCallback7: ClickListener

  /**
   * Scans the inflated view tree into a 50-slot array, which the private constructor then splits
   * up.
   */
  constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view,
      ViewDataBinding.mapBindings(bindingComponent, view, 50, sIncludes, sViewsWithIds))

  init {
    // Clears the tags that mapBindings used to find bound views, now that they have been found.
    this.composeView.tag = null
    this.primaryButton.tag = null
    this.secondaryButton.tag = null
    this.confirmCheckBox.tag = null
    // Makes the included loading view report its changes to this binding.
    setContainedBinding(this.entrydetailsToolbar)
    (os[0] as FrameLayout).tag = null
    // Slot 1 is a bound image view that the parent does not expose; the offset field drives it.
    imageView = os[1] as ImageView
    imageView.tag = null
    setRootTag(root)
    mCallback6 = ClickListener(this, 1)
    mCallback7 = ClickListener(this, 2)
    // Replaces the starting value of -1 with the full-refresh bit alone, so the first
    // executeBindings attaches the listeners and applies every field.
    invalidateAll()
  }

  /**
   * Forwards the owner so the included loading view's bindings follow the same lifecycle.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    entrydetailsToolbar.setLifecycleOwner(lifecycleOwner)
  }

  override fun executeBindings() {
    // Takes and clears the dirty bits in one locked step. Bits flagged while the views are being
    // updated are kept for the next pass and not lost.
    val dirtyFlags: Long = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags = 0
      flags
    }
    val viewModel = mViewModel
    // These defaults apply when the view model or a field is null, because safeUnbox turns a null
    // Int into 0 and a null Boolean into false.
    var viewModelSizeGet: Int = 0
    var viewModelLoadingGet: Boolean = false
    var viewModelLimitGet: Int = 0
    var viewModelFirstGet: Int = 0
    var viewModelCheckedGet: Boolean = false
    var viewModelVisibleGet: Boolean = false
    var viewModelSecondGet: Int = 0
    var viewModelOffsetGet: Int = 0
    // 0x77f covers every bit except 0x80, which belongs to the included view. A change only in the
    // loading view therefore skips reading the view model.
    if (dirtyFlags and 0x77fL != 0L) {
      if (dirtyFlags and 0x601L != 0L) {
        val viewModelSize = (viewModel as StatementDetailViewModel?)?.size
        // Listens to this field under local id 0, so its later changes reach onFieldChange. When
        // the view model is swapped, re-registering moves the listener to the new field.
        updateRegistration(0, viewModelSize)
        viewModelSizeGet = ViewDataBinding.safeUnbox(viewModelSize?.get())
      }
      if (dirtyFlags and 0x602L != 0L) {
        val viewModelLoading = (viewModel as StatementDetailViewModel?)?.loading
        updateRegistration(1, viewModelLoading)
        viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading?.get())
      }
      if (dirtyFlags and 0x604L != 0L) {
        val viewModelLimit = (viewModel as StatementDetailViewModel?)?.limit
        updateRegistration(2, viewModelLimit)
        viewModelLimitGet = ViewDataBinding.safeUnbox(viewModelLimit?.get())
      }
      if (dirtyFlags and 0x608L != 0L) {
        val viewModelFirst = (viewModel as StatementDetailViewModel?)?.first
        updateRegistration(3, viewModelFirst)
        viewModelFirstGet = ViewDataBinding.safeUnbox(viewModelFirst?.get())
      }
      if (dirtyFlags and 0x610L != 0L) {
        val viewModelChecked = (viewModel as StatementDetailViewModel?)?.checked
        updateRegistration(4, viewModelChecked)
        viewModelCheckedGet = ViewDataBinding.safeUnbox(viewModelChecked?.get())
      }
      if (dirtyFlags and 0x620L != 0L) {
        val viewModelVisible = (viewModel as StatementDetailViewModel?)?.visible
        updateRegistration(5, viewModelVisible)
        viewModelVisibleGet = ViewDataBinding.safeUnbox(viewModelVisible?.get())
      }
      if (dirtyFlags and 0x640L != 0L) {
        val viewModelSecond = (viewModel as StatementDetailViewModel?)?.second
        updateRegistration(6, viewModelSecond)
        viewModelSecondGet = ViewDataBinding.safeUnbox(viewModelSecond?.get())
      }
      if (dirtyFlags and 0x700L != 0L) {
        val viewModelOffset = (viewModel as StatementDetailViewModel?)?.offset
        updateRegistration(8, viewModelOffset)
        viewModelOffsetGet = ViewDataBinding.safeUnbox(viewModelOffset?.get())
      }
    }
    // The field holds a View visibility constant. For example, 8 (View.GONE) hides the compose
    // view, while a missing view model or field gives 0 (View.VISIBLE).
    if (dirtyFlags and 0x601L != 0L) {
      this.composeView.visibility = viewModelSizeGet
    }
    // Listeners are attached only on a full refresh. They read mViewModel when a click happens, so
    // swapping the view model needs no re-attach.
    if (dirtyFlags and 0x400L != 0L) {
      this.primaryButton.setOnClickListener(mCallback7)
      this.secondaryButton.setOnClickListener(mCallback6)
      CompoundButtonBindingAdapter.setListeners(this.confirmCheckBox,
          null, confirmCheckBoxandroidCheckedAttrChanged)
    }
    if (dirtyFlags and 0x608L != 0L) {
      this.primaryButton.visibility = viewModelFirstGet
    }
    if (dirtyFlags and 0x640L != 0L) {
      this.secondaryButton.visibility = viewModelSecondGet
    }
    if (dirtyFlags and 0x610L != 0L) {
      // The library setter changes the checkbox only when the state differs, which keeps the
      // write-back listener from looping.
      CompoundButtonBindingAdapter.setChecked(this.confirmCheckBox, viewModelCheckedGet)
    }
    if (dirtyFlags and 0x602L != 0L) {
      // The checkbox is enabled exactly when loading holds true; null gives false and disables it.
      this.confirmCheckBox.isEnabled = viewModelLoadingGet
    }
    if (dirtyFlags and 0x604L != 0L) {
      this.confirmCheckBox.visibility = viewModelLimitGet
    }
    if (dirtyFlags and 0x620L != 0L) {
      // Passes the visible field's value to the included loading view binding.
      this.entrydetailsToolbar.setEnabled(viewModelVisibleGet)
    }
    if (dirtyFlags and 0x700L != 0L) {
      this.imageView.visibility = viewModelOffsetGet
    }
    // Runs the included view's pending bindings at the end of every pass, whichever bits were set.
    executeBindingsOn(this.entrydetailsToolbar)
  }

  /**
   * Reports pending work when this binding has dirty bits or the included loading view has pending
   * bindings of its own.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (entrydetailsToolbar.hasPendingBindings()) {
      return true
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Overwrites the dirty bits rather than adding to them, since 0x400 alone already selects
      // every read and every view update in executeBindings.
      mDirtyFlags = 0x400L
    }
    entrydetailsToolbar.invalidateAll()
    requestRebind()
  }

  /**
   * This handler and the ones after it react only to whole-object changes (BR._all). Each sets its
   * own bit, here 0x20, and returns true so a rebind is requested; other property ids are ignored.
   */
  private fun onChangeViewModelVisible(viewModelVisible: ObservableField<Boolean>?, fieldId: Int): Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelLimit(viewModelLimit: ObservableField<Int>?, fieldId: Int): Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelLoading(viewModelLoading: ObservableField<Boolean>?, fieldId: Int):
      Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelOffset(viewModelOffset: ObservableField<Int>?, fieldId: Int):
      Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelChecked(viewModelChecked: ObservableField<Boolean>?, fieldId: Int):
      Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelSecond(viewModelSecond: ObservableField<Int>?, fieldId: Int):
      Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelFirst(viewModelFirst: ObservableField<Int>?, fieldId: Int):
      Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeViewModelSize(viewModelSize: ObservableField<Int>?, fieldId: Int): Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * No view update here tests bit 0x80. The bit only causes a rebind, and that rebind ends by
   * running executeBindingsOn for the included view.
   */
  private fun onChangeEntrydetailsToolbar(entrydetailsToolbar: LoadingViewBinding?, fieldId: Int):
      Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
      }
    }
    return false
  }

  /**
   * Maps the local ids used in updateRegistration to their handlers. Id 7 belongs to the included
   * loading view, and any unknown id returns false.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return when (localFieldId) {
      0 -> onChangeViewModelSize(`object` as ObservableField<Int>?, fieldId)
      1 -> onChangeViewModelLoading(`object` as ObservableField<Boolean>?, fieldId)
      2 -> onChangeViewModelLimit(`object` as ObservableField<Int>?, fieldId)
      3 -> onChangeViewModelFirst(`object` as ObservableField<Int>?, fieldId)
      4 -> onChangeViewModelChecked(`object` as ObservableField<Boolean>?, fieldId)
      5 -> onChangeViewModelVisible(`object` as ObservableField<Boolean>?, fieldId)
      6 -> onChangeViewModelSecond(`object` as ObservableField<Int>?, fieldId)
      7 -> onChangeEntrydetailsToolbar(`object` as LoadingViewBinding?, fieldId)
      8 -> onChangeViewModelOffset(`object` as ObservableField<Int>?, fieldId)
      else -> false
    }
  }

  /**
   * Handles only the viewModel variable and returns false for any other id, so the caller can tell
   * the variable was not taken.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // 16 is the binding id of the view model variable
    if (BR.viewModel == variableId) {
      // Bindings and clicks later cast this variable to StatementDetailViewModel, so a value of any
      // other StatementDetailContract type fails there.
      this.mViewModel = variable as StatementDetailContract?
      synchronized(this) {
        // Makes the next executeBindings re-read and re-register every field from the new view
        // model.
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      notifyPropertyChanged(BR.viewModel)
      super.requestRebind()
    }
    else  {
      variableSet = false
    }
    return variableSet
  }

  // 1: save the chosen category for this statement, 2: signal the view model
  override fun onClick(callbackId: Int) {
    when (callbackId) {
      // Nothing happens when there is no view model or no chosen category.
      1 -> {
        val viewModel = mViewModel as StatementDetailViewModel?
        if (viewModel != null) {
          val category = viewModel.category
          if (category != null) {
            // Throws a NullPointerException if the view model has no account.
            val accountNumber = viewModel.account!!.number
            // Training is requested only when checked holds true; null counts as false.
            val train = viewModel.checked.get() == true
            // The click throws unless both the statement and its id are set.
            val transactionId = viewModel.statement!!.id!!
            val pfmService = viewModel.pfmService
            val request = CategorizationUiServiceCategorizationUpdateRequest()
            request.setAccountNumber(accountNumber)
            request.setCategoryId(category.categoryId)
            request.setTrainCategorization(train)
            request.setTransactionId(transactionId)
            // The request is subscribed on an IO thread. The completion handler, doFinally and
            // both subscriber callbacks come after observeOn, so they run on the Android main
            // thread.
            val disposable = pfmService!!.categorizationApi
                .updateTurnoverCategorization(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnComplete(PfmStatementsHandler(pfmService, accountNumber, transactionId, category))
                .doOnSubscribe(ViewModelCallback(LoadStateCallback(viewModel, 0), 22))
                .doFinally(ResetLoadingCallback(viewModel, 0))
                .subscribe(ResetLoadingCallback(viewModel, 1),
                    ViewModelCallback(LoadStateCallback(viewModel, 1), 23))
            // Keeps the subscription in the view model's disposables, so it is tied to the view
            // model and not to this binding.
            viewModel.disposables.add(disposable)
          }
        }
      }
      // For a primary-button click, posts true to the view model's pending value. postValue
      // delivers it to observers on the main thread.
      2 -> {
        val viewModel = mViewModel as StatementDetailViewModel?
        if (viewModel != null) {
          viewModel.pending.postValue(true)
        }
      }
    }
  }

  companion object {
    // the loading view include and the ids of the views without bindings, by binding index
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(50)
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      // The root, slot 0, contains one include, the loading_view layout, whose binding fills slot
      // 6.
      sIncludes.setIncludes(0, arrayOf("loading_view"),
          intArrayOf(6), intArrayOf(R.layout.loading_view))
      // Views that have ids but no bindings get slots 7 to 49, which the constructor reads from
      // the same array. Slots 1 to 5 hold the bound views tagged in the layout.
      sViewsWithIds.put(R.id.card, 7)
      sViewsWithIds.put(R.id.line, 8)
      sViewsWithIds.put(R.id.header, 9)
      sViewsWithIds.put(R.id.bla, 10)
      sViewsWithIds.put(R.id.accountImg, 11)
      sViewsWithIds.put(R.id.account_name, 12)
      sViewsWithIds.put(R.id.account_holder_name, 13)
      sViewsWithIds.put(R.id.accountNumberContainer, 14)
      sViewsWithIds.put(R.id.account_number, 15)
      sViewsWithIds.put(R.id.buttonCopyAccountNumber, 16)
      sViewsWithIds.put(R.id.statement_value_container, 17)
      sViewsWithIds.put(R.id.statement_amount, 18)
      sViewsWithIds.put(R.id.statement_quantifier, 19)
      sViewsWithIds.put(R.id.details_container, 20)
      sViewsWithIds.put(R.id.statement_booking_date_label, 21)
      sViewsWithIds.put(R.id.statement_booking_date_value, 22)
      sViewsWithIds.put(R.id.statement_booking_originator_label, 23)
      sViewsWithIds.put(R.id.statement_booking_originator_name, 24)
      sViewsWithIds.put(R.id.statement_booking_recipient_label, 25)
      sViewsWithIds.put(R.id.statement_booking_recipient_name, 26)
      sViewsWithIds.put(R.id.statement_value_date_label, 27)
      sViewsWithIds.put(R.id.statement_value_date_value, 28)
      sViewsWithIds.put(R.id.statment_postingtext_label, 29)
      sViewsWithIds.put(R.id.statement_text, 30)
      sViewsWithIds.put(R.id.statement_additionalinfo, 31)
      sViewsWithIds.put(R.id.ccstmt_info_block, 32)
      sViewsWithIds.put(R.id.ccstmt_date_block, 33)
      sViewsWithIds.put(R.id.ccstmt_date_label, 34)
      sViewsWithIds.put(R.id.ccstmt_date_value, 35)
      sViewsWithIds.put(R.id.ccstmt_amount_block, 36)
      sViewsWithIds.put(R.id.ccstmt_amount_label, 37)
      sViewsWithIds.put(R.id.ccstmt_amount_value, 38)
      sViewsWithIds.put(R.id.ccstmt_exchange_block, 39)
      sViewsWithIds.put(R.id.ccstmt_exchange_label, 40)
      sViewsWithIds.put(R.id.ccstmt_exchangerate_value, 41)
      sViewsWithIds.put(R.id.ccstmt_CcCurrencyAmount_block, 42)
      sViewsWithIds.put(R.id.ccstmt_CcCurrencyAmount_label, 43)
      sViewsWithIds.put(R.id.ccstmt_CcCurrencyAmount_value, 44)
      sViewsWithIds.put(R.id.ccstmt_processingfee_block, 45)
      sViewsWithIds.put(R.id.ccstmt_processingfee_label, 46)
      sViewsWithIds.put(R.id.ccstmt_processingfee_value, 47)
      sViewsWithIds.put(R.id.ccstmt_totalamount_label, 48)
      sViewsWithIds.put(R.id.ccstmt_totalamount_value, 49)
    }
  }
}
