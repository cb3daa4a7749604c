package at.melnemex.mbanking.helpers.pfm

import android.graphics.Canvas
import com.github.mikephil.charting.components.g_2
import com.github.mikephil.charting.renderer.q_2
import com.github.mikephil.charting.utils.d_2
import com.github.mikephil.charting.utils.h_2
import com.github.mikephil.charting.utils.i_2

class TwoLineLabelRenderer(viewPortHandler: i_2?, xAxis: g_2?, trans: coil.b_2?) : q_2(viewPortHandler, xAxis, trans) {

    // a label made of exactly two words is drawn on two lines
    override fun y0(canvas: Canvas?, formattedLabel: String, x: Float, y: Float, anchor: d_2?) {
        if (formattedLabel.contains(' ')) {
            // The split is on each single space. "a  b" gives three pieces, so it is drawn on one
            // line.
            val lines = formattedLabel.split(" ".toRegex()).toTypedArray()
            if (lines.size == 2) {
                h_2.d(canvas, lines[0], x, y, e, anchor)
                // The second line is shifted down by e's textSize. For example, a textSize of 30
                // puts it at y + 30.
                h_2.d(canvas, lines[1], x, y + e.textSize, e, anchor)
                return
            }
        }
        h_2.d(canvas, formattedLabel, x, y, e, anchor)

    }
}
