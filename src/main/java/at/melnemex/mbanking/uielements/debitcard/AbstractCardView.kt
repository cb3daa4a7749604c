package at.melnemex.mbanking.uielements.debitcard

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.UiThread

abstract class AbstractCardView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    var inflater: LayoutInflater
    val typeface: Typeface = Typeface.createFromAsset(context.assets, "fonts/PT Mono_Regular.ttf")

    init {
        inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // This runs during base construction, before subclass property initializers, so initViews
        // must not depend on them.
        initViews()
    }

    @UiThread
    abstract fun initViews()

    abstract fun updateLayout()

    final override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Posting defers updateLayout until after this layout pass, so measured sizes are
        // available.
        Handler().post { updateLayout() }
    }

    companion object {

        // Text size in sp for the given card width in dp
        @JvmStatic fun scaleFontSize(fontSize: Int): Float {
            // For example, 445 gives 20f and 356 gives 16f.
            return (fontSize * (20.0 / 445.0)).toFloat()
        }

        // Scales a horizontal position of the 356 dp wide card design
        @JvmStatic fun scaleWidth(value: Int, base: Int): Int {
            // Integer division truncates; for example, value 712 with base 13 gives 26.
            return value * base / 356
        }

        // Scales a vertical position of the 225 dp high card design
        @JvmStatic fun scaleHeight(value: Int, base: Int): Int {
            // For example, value 450 with base 195 gives 390.
            return value * base / 225
        }
    }
}
