/*
 * Holds the detail screen state that PfmCategoryDetailHandler writes: the category result, the
 * children result and the loading flag.
 */
package at.melnemex.mbanking.viewmodel.pfm

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.viewmodel.common.Result2
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PfmCategoryDetailViewModel(
    val context: Context,
    val categoryService: PfmRepository
) : ViewModel(), PfmFilterable {

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(PfmCategoryDetailViewModel::class.java)
    }

    /**
     * Must be assigned before handler cases 0 and 2 run, since they read it and replace its
     * children list.
     */
    lateinit var category: PfmCategory

    val name: ObservableField<Any?> = ObservableField<Any?>()
    val icon: ObservableField<Any?> = ObservableField<Any?>()
    val color: ObservableField<Any?> = ObservableField<Any?>()
    val visibility: ObservableField<Any?> = ObservableField<Any?>()
    // The enabled flag of the loading view that the binding observes.
    val enabled: ObservableField<Boolean> = ObservableField(false)
    val categoryResult: MutableLiveData<Result2<*>> = MutableLiveData<Result2<*>>()
    /**
     * Receives the found children on success, the held children after a category failure, or the
     * failure from the handler's default case.
     */
    val childrenResult: MutableLiveData<Result2<*>?> = MutableLiveData<Result2<*>?>()

    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // Disposing cancels every subscription in the container, and anything added later is
        // disposed at once.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
