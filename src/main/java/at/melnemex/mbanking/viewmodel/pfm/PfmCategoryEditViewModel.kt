package at.melnemex.mbanking.viewmodel.pfm

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PfmCategoryEditViewModel(
    val context: Context,
    val categoryService: PfmRepository,
    val bankingSessionService: SessionEntryPoint
) : ViewModel(), PfmObserver {

    companion object {
        @JvmField val LOG: Logger = LoggerFactory.getLogger(PfmCategoryEditViewModel::class.java)
    }

    /** Whether the screen creates a new category or edits one. */
    enum class Mode { CREATE, EDIT }

    var mode: Mode = Mode.CREATE
    // The delete button shows only while a category is edited.
    val deleteButtonVisibility = ObservableField(View.GONE)
    // Messages the screen shows as an alert.
    val snackbarEvent = SingleLiveEvent<String>()

    /**
     * This must be assigned before first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var category: PfmCategory
    /**
     * Like category, this must be assigned before first read.
     */
    lateinit var sslUtil: Any

    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Save and delete each report through their own LiveData, so one outcome never overwrites the
     * other.
     */
    @JvmField val saveResult: MutableLiveData<Result2<*>?> = MutableLiveData<Result2<*>?>()
    @JvmField val deleteResult: MutableLiveData<Result2<*>?> = MutableLiveData<Result2<*>?>()

    val visibility: ObservableField<Int> = ObservableField<Int>(View.GONE)
    /**
     * Both actions start disabled and stay so until something sets these fields to true.
     */
    val saveEnabled: ObservableField<Boolean?> = ObservableField<Boolean?>(false)
    val name: ObservableField<Any?> = ObservableField<Any?>()
    val deleteEnabled: ObservableField<Boolean?> = ObservableField<Boolean?>(false)

    val closeEvent: SingleLiveEvent<Any?> = SingleLiveEvent<Any?>()

    /** Whether the loading view is shown while the category is saved or deleted. */
    val enabled = ObservableField(false)

    /** The delete button posts true; the screen then asks for confirmation. */
    val deleteRequested = SingleLiveEvent<Boolean>()

    // Raised while a save or delete runs; the session whose caches a success clears.
    @JvmField val progressing = ObservableField(false)
    @JvmField val sessionService = bankingSessionService

    /** Deletes the edited category; the outcome is posted to deleteResult. */
    fun deleteCategory() {
        compositeDisposable.add(
            categoryService.deleteCategory(category.categoryId)
                .doOnSubscribe { PfmStateHandler(this, 1).invoke(it) }
                .doFinally(PfmCompletionAction(this, 2))
                .subscribe(PfmCompletionAction(this, 3)) { PfmStateHandler(this, 2).invoke(it) }
        )
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

}
