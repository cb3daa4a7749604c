/*
 * Binds the category create and edit screen to a PfmCategoryEditViewModel through a dirty-flag
 * bitmask. The setters and the observable-field callbacks only set bits under the object's lock
 * and request a rebind. executeBindings then takes and clears the bits, reads the view model
 * fields, re-registers listeners and pushes the values to the text input, the two buttons and the
 * included loading layout. User input flows back the other way: text edits write the name into the
 * view model and toggle its save flag, and the two button clicks either start an RxJava create or
 * update call or post a delete request.
 */
package at.melnemex.mbanking.databinding

import at.melnemex.mbanking.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceCategoryResponse
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceCreateCategoryRequest
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceUpdateCategoryRequest
import at.melnemex.mbanking.R
import at.melnemex.mbanking.fragments.pfm.PfmStubFragment
import at.melnemex.mbanking.generated.callback.ClickCallback
import at.melnemex.mbanking.generated.callback.ClickListener
import at.melnemex.mbanking.generated.callback.TextChangedCallback
import at.melnemex.mbanking.generated.callback.TextChangedListener
import at.melnemex.mbanking.services.pfm.PageCacheClearer
import at.melnemex.mbanking.viewmodel.pfm.CallbackAdapter
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryEditViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmCompletionAction
import at.melnemex.mbanking.viewmodel.pfm.PfmObserver
import at.melnemex.mbanking.viewmodel.pfm.PfmStateHandler

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.apache.commons.lang3.StringUtils

/**
 * includedLayouts is the 9-slot view array filled by mapBindings in the secondary constructor, and
 * slots 1 to 4 are handed to the superclass as the input field, the two buttons and the included
 * loading binding.
 */
class PfmCategoryEditBinding private constructor(bindingComponent: DataBindingComponent?,
                                                 root: View,
                                                 includedLayouts: Array<out Any?>)
    : AmountInputBinding(bindingComponent, root, includedLayouts[1] as TextInputEditText,
            includedLayouts[3] as MaterialButton, includedLayouts[4] as LoadingViewBinding,
            includedLayouts[2] as MaterialButton), TextChangedCallback, ClickCallback {

    // Two-way binding: writes the edited text back into the view model's category name
    private val nameTextWatcher: InverseBindingListener = InverseBindingListener {
        // The inverse listener reads the current text of amountInput, which this screen uses for
        // the category name.
        val text = TextViewBindingAdapter.getTextString(this.amountInput)
        val viewModel = mViewModel
        if (viewModel != null) {
            (viewModel as PfmCategoryEditViewModel).name.set(text)
        }
    }
    /**
     * The flag starts with every bit set, and the init block narrows it to 0x40. Bits: 0x1
     * enabled, 0x2 included layout, 0x4 name, 0x8 saveEnabled, 0x10 deleteButtonVisibility, 0x20
     * view model, 0x40 full invalidation.
     */
    private var mDirtyFlags: Long = -1

    private val mCallback3: TextChangedListener
    private val mCallback4: ClickListener
    private val mCallback5: ClickListener

    init {
        this.amountInput.tag = null
        this.cancelButton.tag = null
        this.submitButton.tag = null
        setContainedBinding(this.inputLayout)
        (includedLayouts[0] as FrameLayout).tag = null
        setRootTag(root)
        // The numeric ids come back as the code in onClick and onTextChanged: 2 is the submit
        // button, 3 is the cancel button and 1 is the text change.
        this.mCallback4 = ClickListener(this, 2)
        this.mCallback5 = ClickListener(this, 3)
        this.mCallback3 = TextChangedListener(this, 1)
        // Setting only 0x40 through invalidateAll makes the first pass attach the listeners and
        // read every view model field, because 0x40 is part of every mask in executeBindings.
        invalidateAll()
    }

    /**
     * The check reports pending work if this binding has any dirty bit or if the included loading
     * layout still has work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.inputLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        this.inputLayout.invalidateAll()
        requestRebind()
    }

    /**
     * setVariable returns true only when it handles the variable id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // setViewModel notifies this variable id; any other id returns false to
            // report the variable as unhandled.
            BR.viewModel -> {
                setViewModel(variable as PfmObserver?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Setting 0x20 forces every view model field to be re-read and re-registered on the next pass,
     * including when the new model is null.
     */
    override fun setViewModel(ViewModel: PfmObserver?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.inputLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 enabled, 2 name, 3 saveEnabled, 4
     * deleteButtonVisibility, and 1 is the included loading binding. Any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelEnabled(`object` as ObservableField<Boolean>?, fieldId)
            }
            1 -> {
                return onChangeInputLayout(`object` as LoadingViewBinding?, fieldId)
            }
            2 -> {
                return onChangeViewModelCategoryName(`object` as ObservableField<String>?, fieldId)
            }
            3 -> {
                return onChangeViewModelEnableChangeButton(`object` as ObservableField<Boolean>?, fieldId)
            }
            4 -> {
                return onChangeViewModelInputVisibility(`object` as ObservableField<Int>?, fieldId)
            }
        }
        return false
    }

    /**
     * Each onChange handler marks its bit only for fieldId 0, meaning the whole observed object
     * changed. Other field ids return false and change nothing.
     */
    private fun onChangeViewModelEnabled(ViewModelEnabled: ObservableField<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeInputLayout(InputLayout: LoadingViewBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCategoryName(ViewModelCategoryName: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelEnableChangeButton(ViewModelEnableChangeButton: ObservableField<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelInputVisibility(ViewModelInputVisibility: ObservableField<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Each branch runs only if its own bit, 0x20 or 0x40 is set. For example, a name change sets
     * 0x4, which matches only the 0x64 masks, so only the text is re-read and set.
     */
    override fun executeBindings() {
        var viewModelCategoryName: String? = null
        var viewModelEnableChangeButtonGet: Boolean = false
        var viewModelEnabledGet: Boolean = false
        var viewModelInputVisibilityGet: Int = 0

        var dirtyFlags: Long = 0
        var viewModelEnabled: ObservableField<Boolean>? = null
        var viewModelCategoryName1: ObservableField<String>? = null
        var viewModelEnableChangeButton: ObservableField<Boolean>? = null
        var viewModelInputVisibility: ObservableField<Int>? = null
        var viewModelEnabledJavaLangBooleanViewModelGet = false
        var viewModelCategoryNameGet: String? = null
        var viewModelEnableChangeButtonJavaLangBooleanViewModelGet = false
        var viewModelInputVisibilityJavaLangIntegerViewModelGet = 0
        var viewModel = this.mViewModel
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // runs therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        // The mask 0x7d leaves out 0x2: a change in the included layout alone skips all view model
        // reads and reaches only executeBindingsOn at the end.
        if ((dirtyFlags and 0x7dL) != 0L) {


            if ((dirtyFlags and 0x61L) != 0L) {
                viewModelEnabled = (viewModel as PfmCategoryEditViewModel?)?.enabled
                // updateRegistration moves the observer to the current field object, or drops it
                // when the view model is null, so later changes reach onFieldChange with id 0.
                // safeUnbox turns a missing value into false or 0.
                updateRegistration(0, viewModelEnabled)
                viewModelEnabledJavaLangBooleanViewModelGet = ViewDataBinding.safeUnbox(viewModelEnabled?.get())
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                // The name field feeds the text of amountInput and is observed in slot 2.
                viewModelCategoryName1 = (viewModel as PfmCategoryEditViewModel?)?.name as ObservableField<String>?
                updateRegistration(2, viewModelCategoryName1)
                viewModelCategoryNameGet = viewModelCategoryName1?.get()
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                viewModelEnableChangeButton = (viewModel as PfmCategoryEditViewModel?)?.saveEnabled as ObservableField<Boolean>?
                updateRegistration(3, viewModelEnableChangeButton)
                viewModelEnableChangeButtonJavaLangBooleanViewModelGet = ViewDataBinding.safeUnbox(viewModelEnableChangeButton?.get())
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                // deleteButtonVisibility drives the visibility of cancelButton, which is the
                // button wired to the delete request below.
                viewModelInputVisibility = (viewModel as PfmCategoryEditViewModel?)?.deleteButtonVisibility
                updateRegistration(4, viewModelInputVisibility)
                viewModelInputVisibilityJavaLangIntegerViewModelGet = ViewDataBinding.safeUnbox(viewModelInputVisibility?.get())
            }
            viewModelCategoryName = viewModelCategoryNameGet
            viewModelEnableChangeButtonGet = viewModelEnableChangeButtonJavaLangBooleanViewModelGet
            viewModelEnabledGet = viewModelEnabledJavaLangBooleanViewModelGet
            viewModelInputVisibilityGet = viewModelInputVisibilityJavaLangIntegerViewModelGet
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, viewModelCategoryName)
        }
        // The listeners are attached only on a full invalidation, not on every value change.
        if ((dirtyFlags and 0x40L) != 0L) {
            // The on-change callback updates saveEnabled, and nameTextWatcher writes each edit
            // back into the view model name.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, mCallback3, null, nameTextWatcher)
            this.cancelButton.setOnClickListener(mCallback5)
            this.submitButton.setOnClickListener(mCallback4)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            this.cancelButton.setVisibility(viewModelInputVisibilityGet)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            this.inputLayout.setEnabled(viewModelEnabledGet)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            this.submitButton.setEnabled(viewModelEnableChangeButtonGet)
        }
        // The included loading layout is flushed after this binding has set its enabled state.
        ViewDataBinding.executeBindingsOn(this.inputLayout)
    }

    /**
     * The save flag is true only for non-blank text. For example, "  " disables save and " a"
     * enables it.
     */
    override fun onTextChanged(code: Int, text: CharSequence) {
        val viewModel = mViewModel
        if (viewModel != null) {
            (viewModel as PfmCategoryEditViewModel).saveEnabled.set(!text.isBlank())
        }
    }

    /**
     * Code 2 comes from the submit button and code 3 from the cancel button. With no view model
     * set, either click does nothing.
     */
    override fun onClick(code: Int) {
        when (code) {
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val editViewModel = viewModel as PfmCategoryEditViewModel
                    val mode = editViewModel.mode
                    val service = editViewModel.categoryService
                    val disposables = editViewModel.compositeDisposable
                    if (mode == PfmCategoryEditViewModel.Mode.CREATE) {
                        // The create request sends the trimmed name, with null becoming empty.
                        // parentCategoryId must be non-null, or the `!!` throws before any request
                        // is made.
                        val categoryName = StringUtils.trimToEmpty(editViewModel.name.get() as String?)
                        val parentCategoryId = editViewModel.category.parentCategoryId!!
                        val request = CategorizationUiServiceCreateCategoryRequest()
                        request.setCategoryName(categoryName)
                        request.setParentCategoryId(parentCategoryId)
                        // The request is subscribed on the IO scheduler and its results are
                        // delivered on the Android main thread.
                        val response: Observable<CategorizationUiServiceCategoryResponse> =
                                service.categoryApi.createCategory(request)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                        // The result is treated as a Completable, so only completion or error
                        // matters. The cache clearer runs on completion, and the state handlers
                        // run at subscribe time, on error and finally.
                        val disposable = Completable.fromObservable(response)
                                .doOnComplete(PageCacheClearer(service, 0))
                                .doOnSubscribe(CallbackAdapter(PfmStateHandler(editViewModel, 0), 25))
                                .doFinally(PfmCompletionAction(editViewModel, 4))
                                .subscribe(PfmCompletionAction(editViewModel, 5),
                                        CallbackAdapter(PfmStateHandler(editViewModel, 4), 26))
                        // Adding the subscription to the view model's composite lets it be
                        // disposed together with the view model's other subscriptions.
                        disposables.add(disposable)
                    } else if (mode == PfmCategoryEditViewModel.Mode.EDIT) {
                        val categoryId = editViewModel.category.categoryId
                        // In edit mode the name is sent as is, without trimming, together with the
                        // existing categoryId.
                        val categoryName = editViewModel.name.get().toString()
                        val request = CategorizationUiServiceUpdateCategoryRequest()
                        request.setCategoryId(categoryId)
                        request.setCategoryName(categoryName)
                        val response: Observable<CategorizationUiServiceCategoryResponse> =
                                service.categoryApi.updateCategory(request)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                        val disposable = Completable.fromObservable(response)
                                .doOnComplete(PageCacheClearer(service, 1))
                                .doOnSubscribe(CallbackAdapter(PfmStateHandler(editViewModel, 5), 27))
                                .doFinally(PfmCompletionAction(editViewModel, 0))
                                .subscribe(PfmCompletionAction(editViewModel, 1),
                                        CallbackAdapter(PfmStateHandler(editViewModel, 3), 24))
                        disposables.add(disposable)
                    } else {
                        // A mode other than CREATE or EDIT throws NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // The click only posts the delete request. postValue hands it to observers on the main
            // thread later, not synchronously.
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    (viewModel as PfmCategoryEditViewModel).deleteRequested.postValue(true)
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray
        init {
            // The nine slots match the count passed to mapBindings. The root at index 0 includes
            // loading_view, whose binding is placed in slot 4.
            sIncludes = ViewDataBinding.IncludedLayouts(9)
            sIncludes.setIncludes(0,
                    arrayOf("loading_view"),
                    intArrayOf(4),
                    intArrayOf(R.layout.loading_view))
        }
        init {
            // These ids are mapped into slots 5 to 8 so the views are found, but no value is bound
            // to them.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.infoText, 5)
            sViewsWithIds.put(R.id.categoryNameInputLayout, 6)
            sViewsWithIds.put(R.id.saveButtonContainer, 7)
            sViewsWithIds.put(R.id.deleteButtonContainer, 8)
        }

        /**
         * The inflate function inflates fragment_pfm_category_edit through DataBindingUtil, which
         * creates this binding for the layout.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): PfmCategoryEditBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_pfm_category_edit, parent, attachToParent)
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 9, PfmCategoryEditBinding.sIncludes, PfmCategoryEditBinding.sViewsWithIds))
}
