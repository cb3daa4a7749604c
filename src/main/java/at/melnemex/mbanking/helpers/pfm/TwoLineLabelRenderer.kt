package at.melnemex.mbanking.helpers.pfm

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class TwoLineLabelRenderer(viewPortHandler: ViewPortHandler?, xAxis: XAxis?, trans: com.github.mikephil.charting.utils.Transformer?) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    // a label made of exactly two words is drawn on two lines
    override fun drawLabel(canvas: Canvas?, formattedLabel: String, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float) {
        if (formattedLabel.contains(' ')) {
            // The split is on each single space. "a  b" gives three pieces, so it is drawn on one
            // line.
            val lines = formattedLabel.split(" ".toRegex()).toTypedArray()
            if (lines.size == 2) {
                Utils.drawXAxisValue(canvas, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees)
                // The second line is shifted down by mAxisLabelPaint's textSize. For example, a textSize of 30
                // puts it at y + 30.
                Utils.drawXAxisValue(canvas, lines[1], x, y + mAxisLabelPaint.textSize, mAxisLabelPaint, anchor, angleDegrees)
                return
            }
        }
        Utils.drawXAxisValue(canvas, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees)

    }
}
