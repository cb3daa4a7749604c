/*
 * Converts between Date and strings with shared SimpleDateFormat patterns, and reformats long
 * timestamps into short date or time text. Each helper sets the zone on the format before using
 * it, so a shared format keeps whichever zone the last call set. Failures return null or the input
 * instead of throwing.
 */
package at.privatra.sdk.core

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object BCDateTimeUtil {
    val TIME_ZONE_GMT = TimeZone.getTimeZone("GMT")

    val DATE_FORMAT_SHORT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    val DATE_FORMAT_SHORT_UTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    val DATE_FORMAT_LONG = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")


    @JvmOverloads
    fun dateFromString(dateString: String?, dateFormat: SimpleDateFormat, timeZone: TimeZone? = TimeZone.getDefault()): Date? {

        var date: Date? = null
        try {
            dateFormat.timeZone = timeZone
            date = dateFormat.parse(dateString)
        } catch (ignored: ParseException) {
        }

        return date
    }


    fun dateToString(date: Date?, dateFormat: SimpleDateFormat): String? {

        var dateString: String? = null
        try {
            dateFormat.timeZone = TimeZone.getDefault()
            // Any exception from format, such as one for a null date, leaves the result null.
            dateString = dateFormat.format(date)
        } catch (ignored: Exception) {
        }

        return dateString
    }

    fun formattedDate(dateString: String): String {
        try {
            // The 'Z' in the pattern is matched as a literal, so the zone comes from the GMT set
            // here and not from the text.
            val sourceFormat = DATE_FORMAT_LONG
            sourceFormat.timeZone = TIME_ZONE_GMT
            val parsed = sourceFormat.parse(dateString)

            val targetFormat = SimpleDateFormat("dd.MM.yy")
            // The output uses the device's default zone, so 23:30 GMT falls on the next day in a
            // zone one hour ahead.
            return targetFormat.format(parsed)
        } catch (ignored: ParseException) {

        }

        return dateString
    }

    fun formattedTime(dateString: String): String {
        try {
            val sourceFormat = DATE_FORMAT_LONG
            sourceFormat.timeZone = TIME_ZONE_GMT
            val parsed = sourceFormat.parse(dateString)

            val targetFormat = SimpleDateFormat("HH:mm")
            // 23:30 GMT comes out as 00:30 in a zone one hour ahead.
            return targetFormat.format(parsed)
        } catch (ignored: ParseException) {
        }

        return dateString
    }
}
