package quarara

import android.content.Context
import android.widget.FrameLayout

/**
 * The co-browsing overlay's view group: the masks and the widget are added to it and removed from
 * it again.
 */
open class OverlayContainer(context: Context) : FrameLayout(context)
