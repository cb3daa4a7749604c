/*
 * Shows child categories in the same rows as PfmTopCategoryAdapter, but after the parent's binding
 * it clears the icon, hides the name text and marks custom categories with a right arrow in place
 * of the selection mark.
 */
package at.melnemex.mbanking.adapters.pfm

import android.view.View
import at.melnemex.mbanking.R
import at.melnemex.mbanking.viewholder.pfm.PfmViewHolder

class PfmChildCategoryAdapter : PfmTopCategoryAdapter() {
    override fun bindCategory(
        holder: PfmViewHolder,
        position: Int
    ) {
        super.bindCategory(holder, position)
        val binding = holder.binding
        binding.photoImage.imageDrawable = null
        binding.nameText.visibility = View.GONE
        // Non-custom rows get their avatar image hidden and emptied, so a recycled holder keeps no
        // arrow or selection mark.
        if (categories[position].custom) {
            binding.avatarImage.visibility = View.VISIBLE
            binding.avatarImage.setImageResource(R.drawable.icon_arrow_right)
        } else {
            binding.avatarImage.visibility = View.GONE
            binding.avatarImage.setImageDrawable(null)
        }
        binding.avatarImage.visibility = if (categories[position].custom) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { clicks.onNext(position) }
    }

    override fun onBindViewHolder(holder: PfmViewHolder, position: Int) {
        bindCategory(holder, position)
    }
}
