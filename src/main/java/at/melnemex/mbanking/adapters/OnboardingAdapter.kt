/*
 * Feeds the onboarding pager, turning each OnboardingItem in items into one page whose texts, icon
 * and two buttons are bound in onBindViewHolder. Both buttons get an OnboardingClickListener that
 * reaches back through fragment, so fragment must be set before any button is pressed.
 */
package at.melnemex.mbanking.adapters

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.ActivationBaseBinding
import at.melnemex.mbanking.fragments.OnBoardingHolder
import at.melnemex.mbanking.models.OnboardingItem

internal class OnboardingAdapter(private val context: Application) :
    RecyclerView.Adapter<BindingViewHolder>() {
    val items: ArrayList<OnboardingItem> = ArrayList()
    var fragment: OnBoardingHolder? = null

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        val bh = holder
        val i = item.icon

        bh.binding.title.text = item.title
        bh.binding.headline.text = item.headline
        bh.binding.infoText.text = item.infoText
        bh.binding.icon.setImageResource(i)
        // A recycled holder keeps the previous page's tint, so the filter is cleared explicitly
        // when this item does not ask for one.
        if (item.isOverrideIconTint) {
            bh.binding.icon.setColorFilter(
                ContextCompat.getColor(
                    context.applicationContext,
                    R.color.textcolor_dark_inverted
                )
            )
        } else {
            bh.binding.icon.clearColorFilter()
        }
        bh.binding.secondaryButton.text = item.secondaryButton
        bh.binding.mainButton.text = item.mainButton

        // Mode 0 runs the item's action, mode 1 moves to the next page
        bh.binding.mainButton.setOnClickListener(
            OnboardingClickListener(
                this,
                item,
                position, 0
            )
        )
        bh.binding.secondaryButton.setOnClickListener(
            OnboardingClickListener(
                this,
                item,
                position, 1
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // attachToParent is false because RecyclerView adds the view itself. The !! throws if the
        // inflated layout yields no binding.
        val binding = DataBindingUtil.inflate<ActivationBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_onboarding, parent, false
        )!!
        val vh = BindingViewHolder(binding.root)
        // The binding is set right after construction because onBindViewHolder reads it from the
        // holder on every bind.
        vh.binding = binding
        return vh
    }
}
