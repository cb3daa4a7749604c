/*
 * Describes one trade center's price offer for an order and derives display text from it. The text
 * is either the price moment in parentheses or the formatted volume, with a dash standing in for
 * no volume.
 */
package at.melnemex.mbanking.business.models

import android.text.format.DateUtils

import at.melnemex.mbanking.models.Amount

import com.google.mlkit.vision.common.internal.formatAmount

import java.io.Serializable
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class InvestmentOrderTradeCenter: Serializable {

    var tradeCenterCode: String? = null
    var tradeCenterDescription: String? = null
    var priceDate: Date? = null
    var price: Amount? = null
    var volume: Amount? = null
    var bestExecutionPolicy: Boolean? = null
    var existingInvestmentOrderPosition: InvestmentOrderPosition? = null

    // Price time for today's prices, price date otherwise; empty when no date is known
    val getDateTimeText: String
        get() {

            // A null date and an epoch-zero date both count as unknown and yield an empty string.
            val dateText =
                if (priceDate == null || (priceDate != null && priceDate!!.time == 0L)) {
                    ""
                } else {
                    // A price from today shows only its time, such as " (14:05:30)". Any older
                    // price shows only its date. Both keep the leading space.
                    if (DateUtils.isToday(priceDate!!.time)) {
                        val locale = Locale.getDefault()
                        val text = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale).format(priceDate!!.time)
                        " (" + text + ")"
                    } else {
                        val locale = Locale.getDefault()
                        var text = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(priceDate!!)
                        " ($text)"
                    }
                }

            return dateText
        }

    /**
     * A missing volume and one whose amount converts to 0.0 both give "-". A volume with a null
     * inner amount still reaches formatAmount, because null differs from 0.0.
     */
    val getVolumeFormatted: String
        get() =
            if (volume != null && volume!!.amount?.toDouble() != 0.0) formatAmount(volume!!, 2, 4)
            else "-"

    /**
     * This empty companion gives isPositionExisting a receiver.
     */
    companion object
}
