package at.melnemex.mbanking.uielements

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

/**
 * Base of the e-service order state rows: holds the inflater and lets each subclass inflate its
 * own layout into this view once, when it is built.
 */
abstract class AEServiceOrderStateWidget : LinearLayout {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    abstract fun inflateLayout()
}
