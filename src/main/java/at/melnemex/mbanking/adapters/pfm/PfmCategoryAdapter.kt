/*
 * Lists per-category sums: each bind reads the PfmCategorySum at its position, draws its icon,
 * name and colour circle, and shows its expense or its income as chosen by mode, which must be set
 * to a value from 1 to 4 before any row is bound.
 */
package at.melnemex.mbanking.adapters.pfm

import android.graphics.Color
import androidx.core.content.ContextCompat
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.pfm.PfmCategorySum
import at.melnemex.mbanking.viewholder.pfm.PfmViewHolder
import java.math.BigDecimal

class PfmCategoryAdapter : AbstractCategoryAdapter() {
    // 1 and 3 show expenses, 2 and 4 income; in 3 and 4 only the first row keeps its icon
    var mode = 0
    override fun onBindViewHolder(
        holder: PfmViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        val context = binding.root.context
        val resources = context.resources
        // Every entry of items must be a PfmCategorySum, or these casts throw ClassCastException;
        // getIdentifier resolves the icon name to a drawable id at runtime.
        val iconNameRes =
            resources.getIdentifier((items[position] as PfmCategorySum).category.categoryIcon, "drawable", context.packageName)
        val photoImage = binding.photoImage
        // An unknown drawable name gives id 0; the image is then cleared, so a recycled
        // holder shows no icon.
        if (iconNameRes != 0) {
            photoImage.imageDrawable = ContextCompat.getDrawable(context, iconNameRes)
        } else {
            photoImage.imageDrawable = null
        }
        val displayName = (items[position] as PfmCategorySum).category.displayName
        binding.amountText.text = displayName
        photoImage.circleColor = (items[position] as PfmCategorySum).category.categoryColor
        photoImage.borderColor = Color.parseColor("#99ffffff")
        photoImage.imageTint = Color.parseColor("#ffffff")
        photoImage.borderWidth =
            com.google.mlkit.vision.common.internal.dpToPx(context.resources.displayMetrics.xdpi, 2).toFloat()
        // The listener captures the position at bind time and emits it on clicks.
        holder.itemView.setOnClickListener { clicks.onNext(position) }
        val item = items[position] as PfmCategorySum
        val amount: BigDecimal
        // The default mode 0, or any other value outside 1 to 4, throws here; for example, mode 3
        // at position 2 shows item.expense and then loses its icon below.
        amount = when (mode) {
            1 -> item.expense
            2 -> item.income
            3 -> item.expense
            4 -> item.income
            else -> throw RuntimeException("unknown expense/income mode")
        }
        val detailAmount = Amount(amount, item.currency)
        binding.nameText.text = org.chromium.support_lib_boundary.util.b_2.formatAmount(detailAmount)
        if (mode == 3 || mode == 4) {
            if (position != 0) {
                photoImage.imageDrawable = null
            }
        }
    }
}
