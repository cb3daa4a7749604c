/*
 * Shared base for the PFM category lists: it fixes the row count to the size of items and inflates
 * every row from one data-binding layout, while subclasses bind the rows and emit clicked
 * positions on clicks.
 */
package at.melnemex.mbanking.adapters.pfm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.viewholder.pfm.PfmViewHolder

abstract class AbstractCategoryAdapter : RecyclerView.Adapter<PfmViewHolder>() {
    val clicks = io.reactivex.subjects.PublishSubject.create<Int>()

    val items = ArrayList<Any>()

    final override fun getItemCount() = this.items.size

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PfmViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return PfmViewHolder(
            DataBindingUtil
                .inflate(inflater, R.layout.listitem_pfm_detail_category, parent, false)
        )
    }
}
