/*
 * Wraps a circular-image item binding as a RecyclerView row holder, giving the base class the
 * binding's root and exposing rootLayout through HasRootView.
 */
package at.melnemex.mbanking.viewholder.pfm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.databinding.CircularImageItemBinding
import at.melnemex.mbanking.viewholder.HasRootView

class PfmViewHolder : RecyclerView.ViewHolder, HasRootView {
    val binding: CircularImageItemBinding

    constructor(itemView: CircularImageItemBinding) : super(itemView.getRoot()) {
        this.binding = itemView
    }

    /**
     * Returns binding.rootLayout, which is looked up separately from the getRoot() view given to
     * the base constructor.
     */
    override fun getRootView(): View {
        return this.binding.rootLayout
    }
}
