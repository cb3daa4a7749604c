/*
 * Formats amounts held in minor units as currency strings, and converts dp to and from pixels
 * using the system display density.
 */
package at.privatra.sdk.bluecodesdk.rust.extenstions

import android.content.res.Resources
import android.util.TypedValue
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The receiver is in minor units: 1234 with "EUR" formats 12.34, and 0 formats with no decimals.
 */
fun Int.formatAmount(
    currencySymbol: String?,
    currencyCode: String,
): String {
    val locale = Locale.getDefault()
    val currencyFormat =
        NumberFormat.getCurrencyInstance(
            if (locale.language == "de" && locale.country == "AT") {
                Locale(
                    locale.language,
                    "DE",
                    locale.variant,
                )
            } else {
                locale
            },
        )
    currencyFormat.minimumFractionDigits = if (this == 0) 0 else 2
    currencyFormat.maximumFractionDigits = 2
    // Throws IllegalArgumentException for a code that is not a known ISO 4217 currency.
    currencyFormat.currency = Currency.getInstance(currencyCode)

    // Replace with the custom symbol if we have one
    if (currencySymbol != null &&
        currencyFormat is DecimalFormat
    ) {
        // The getter returns a copy, so the edited symbols must be assigned back to take effect.
        currencyFormat.decimalFormatSymbols =
            currencyFormat.decimalFormatSymbols.apply {
                this.currencySymbol = currencySymbol
            }
    }
    return currencyFormat.format(this / 100.0)
}

/**
 * Truncates the result: 10 dp at density 2.625 gives 26.25, so 26.
 */
val Number.toDevicePx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics,
    ).toInt()

/**
 * Rounds half up: 100 px at density 2.625 gives 38.1 + 0.5, so 38.
 */
val Number.toDpi: Int
    get() = ((this.toFloat() / Resources.getSystem().displayMetrics.density) + 0.5f).toInt()
