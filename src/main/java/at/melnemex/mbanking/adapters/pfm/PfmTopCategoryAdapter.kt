/*
 * Lists PfmCategory rows: setData replaces the categories and redraws the list, bindCategory fills
 * each row, and clicks receives the row position, which itemClicks maps back to the PfmCategory at
 * that index. bindCategory is open so PfmChildCategoryAdapter can extend a row after this binding.
 * selectedCategoryId decides which leaf row shows the selected mark.
 */
package at.melnemex.mbanking.adapters.pfm

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.viewholder.pfm.PfmViewHolder
import android.view.LayoutInflater

open class PfmTopCategoryAdapter : RecyclerView.Adapter<PfmViewHolder>() {
    var selectedCategoryId: String? = null
    val clicks = io.reactivex.subjects.PublishSubject.create<Int>()

    open fun bindCategory(holder: PfmViewHolder, position: kotlin.Int) {
        val binding = holder.binding
        val context = binding.root.context
        // Only top-level categories, those with no parent id, get their icon loaded here; an
        // unknown icon name gives id 0 and clears the image. Child rows leave the image untouched
        // at this step.
        if (categories[position].parentCategoryId == null) {
            val avatarImage = binding.photoImage
            val resources = context.resources
            val iconNameRes =
                resources.getIdentifier(categories[position].categoryIcon, "drawable", context.packageName)
            avatarImage.imageDrawable = if (iconNameRes != 0) ContextCompat.getDrawable(context, iconNameRes) else null
        }
        val displayName = categories[position].categoryName
        binding.amountText.text = displayName
        binding.photoImage.circleColor = categories[position].categoryColor
        binding.photoImage.borderColor = Color.parseColor("#99ffffff")
        binding.photoImage.imageTint = Color.parseColor("#ffffff")
        binding.photoImage.borderWidth =
            com.google.mlkit.vision.common.internal.dpToPx(context.resources.displayMetrics.xdpi, 2).toFloat()

        // The mark appears only on a category with no children whose id equals selectedCategoryId;
        // otherwise child rows lose their avatar image, while top-level rows keep theirs
        // unchanged.
        if (selectedCategoryId == categories[position].categoryId && categories[position].children.isEmpty()) {
            binding.avatarImage.setImageResource(R.drawable.ic_selected_icon)
        } else {
            if (categories[position].parentCategoryId != null) {
                binding.avatarImage.setImageDrawable(null)
            }
        }

        holder.itemView.setOnClickListener {
            clicks.onNext(position)
        }
        binding.nameText.visibility = View.GONE
    }

    val categories = ArrayList<PfmCategory>()

    /** The category of each clicked row. */
    val itemClicks: io.reactivex.Observable<PfmCategory>
        get() = clicks.map { categories[it] }

    /** Replaces the rows with the loaded categories. */
    fun setData(list: List<*>?) {
        categories.clear()
        // A null list leaves the adapter empty; an element that is not a PfmCategory throws
        // ClassCastException partway through, after the earlier elements were already added.
        list?.forEach { categories.add(it as PfmCategory) }
        notifyDataSetChanged()
    }

    final override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: PfmViewHolder, position: kotlin.Int) {
        bindCategory(holder, position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): PfmViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PfmViewHolder(
            DataBindingUtil
                .inflate(inflater, R.layout.listitem_pfm_detail_category, parent, false)
        )
    }
}
