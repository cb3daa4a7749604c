/*
 * Draws a card as an image with owner, number and expiry text laid over it, positioned and sized
 * relative to the image. AbstractCardView's initializer calls initViews, which inflates the
 * binding, so the text properties work right after construction. updateLayout places the texts
 * from the current configuration. It runs when a configuration is assigned and, posted, after
 * every size change.
 */
package at.melnemex.mbanking.uielements.debitcard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.AccountItemBinding
import com.google.mlkit.vision.common.internal.dpToPx
import org.slf4j.LoggerFactory

class CreditCardView(context: Context, attrs: AttributeSet) : AbstractCardView(context, attrs) {
    lateinit var binding : AccountItemBinding

    /**
     * Assigning a value reruns updateLayout at once; null leaves the current layout unchanged.
     */
    var configuration: StandardCardConfiguration? = null
        set(configuration) {
            field = configuration
            updateLayout()
        }

    var cardOwner: String
        get() = binding.titleText.text as String
        set(value) {
            binding.titleText.text = value
        }

    var number: String
        get() = binding.subtitleText.text.toString()
        set(value) {
            binding.subtitleText.text = value
        }

    var validUntil: String
        get() = binding.valueText.text as String
        set(value) {
            binding.valueText.text = value
        }


    override fun initViews() {
        binding = DataBindingUtil.inflate(inflater, R.layout.creditcard_view, this, true)
        binding.titleText.typeface = typeface
        binding.subtitleText.typeface = typeface
        binding.valueText.typeface = typeface
    }

    override fun updateLayout() {
        val config = configuration
        if (config != null) {
            binding.subtitleText.setTextColor(Color.BLACK)
            binding.titleText.setTextColor(Color.BLACK)
            binding.valueText.setTextColor(Color.BLACK)

            binding.iconView.setImageResource(config.imageResource)

            // The icon size is converted from pixels to dp with density = dpi / 160, so at 480 dpi
            // a 1068 px wide icon gives dpWidth 356. Before the icon is measured both sizes are 0,
            // so every margin and text size becomes 0 until the pass posted from onSizeChanged
            // runs.
            val screenDpi = context.resources.displayMetrics.densityDpi.toFloat()
            val iconHeight: Float = binding.iconView.measuredHeight.toFloat()
            val density = screenDpi / 160f
            val dpHeight = Math.round(iconHeight / density)
            val dpWidth = Math.round(binding.iconView.measuredWidth / density)
            LOG.debug("update layout")

            val accountLp = binding.subtitleText.layoutParams as RelativeLayout.LayoutParams
            // Positions are given in the 356 by 225 dp design and scaled to the icon's dp size
            // with integer division. For a 356 by 225 icon the number sits at 13, 195; for a 178
            // dp wide icon the left margin becomes 6.
            accountLp.setMargins(dpToPx(screenDpi, scaleWidth(dpWidth, 13)), dpToPx(screenDpi, scaleHeight(dpHeight, 195)), 0, 0)
            binding.subtitleText.layoutParams = accountLp
            // Font size grows with the icon width: 356 dp gives 356 * 20 / 445 = 16 sp.
            binding.subtitleText.textSize = scaleFontSize(dpWidth)

            val balanceLp = binding.valueText.layoutParams as RelativeLayout.LayoutParams
            balanceLp.setMargins(dpToPx(screenDpi, scaleWidth(dpWidth, config.validUntilLeft)), dpToPx(screenDpi, scaleHeight(dpHeight, config.validUntilTop)), 0, 0)
            binding.valueText.layoutParams = balanceLp
            binding.valueText.textSize = scaleFontSize(dpWidth)

            val dateLp = binding.titleText.layoutParams as RelativeLayout.LayoutParams
            dateLp.setMargins(dpToPx(screenDpi, scaleWidth(dpWidth, config.cardOwnerLeft)), dpToPx(screenDpi, scaleHeight(dpHeight, config.cardOwnerTop)), 0, 0)
            binding.titleText.layoutParams = dateLp
            binding.titleText.textSize = scaleFontSize(dpWidth)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(CreditCardView::class.java)
    }
}
