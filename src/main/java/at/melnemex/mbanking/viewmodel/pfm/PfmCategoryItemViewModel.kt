/*
 * Turns a single category into display fields and also keeps the category list that
 * PfmOverviewLoadHandler fills. bindCategory maps a category onto name, icon, color and
 * visibility, while loading, items and result are written by the handler during a load.
 */
package at.melnemex.mbanking.viewmodel.pfm

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.viewmodel.common.Result2
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PfmCategoryItemViewModel(
    val context: Context,
    val categoryService: PfmRepository
) : ViewModel(), PfmSortable {

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(PfmSortable::class.java)
    }

    /**
     * Set to true by the handler when a load subscribes.
     */
    val loading: ObservableField<Boolean?> = ObservableField<Boolean?>(false)
    val result: MutableLiveData<Result2<*>> = MutableLiveData<Result2<*>>()
    /**
     * Cleared and refilled on each successful load, so repeated loads don't pile up entries.
     */
    val items = ArrayList<PfmCategory>()
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    val name: ObservableField<String?> = ObservableField<String?>("")
    val icon: ObservableField<Int?> = ObservableField<Int?>(R.drawable.ic_category)
    val color: ObservableField<Int?> = ObservableField<Int?>()
    val visibility = ObservableField(View.GONE)

    fun bindCategory(category: PfmCategory?) {
        // A null category only hides the item; name, icon and color keep their last values.
        if (category == null) {
            visibility.set(View.GONE)
        } else {
            visibility.set(View.VISIBLE)
            name.set(category.categoryName)
            // The icon is looked up by resource name at runtime. getIdentifier returns 0 when no
            // drawable has that name, in which case the ic_category default is used.
            icon.set(
                context.resources.getIdentifier(
                    category.categoryIcon,
                    "drawable",
                    context.packageName
                ).takeIf { it != 0 } ?: R.drawable.ic_category
            )
            // Set as given, with no default, unlike the icon above.
            color.set(category.categoryColor)
        }
    }
}
