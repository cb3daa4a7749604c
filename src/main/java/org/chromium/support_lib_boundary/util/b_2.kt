/*
 * Gathers unrelated static helpers in one companion object: bitmap byte-size estimates, amount
 * text and colour for views, hex and byte conversions, a combinatorial ranking routine, dynamic
 * proxies, and Compose entry points that wrap content in BaseScreen. The helpers keep no shared
 * mutable state. The TextView amount setters pass through formatAmount, and countCompositions
 * computes each of its terms with binomialCoefficient. The account settings screen collects the
 * view model's state flow, so its content recomposes on each emitted state, and user actions flow
 * back to the view model through handleAction.
 */
package org.chromium.support_lib_boundary.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.features.accountsettings.AccountSettingsUiAction
import at.melnemex.mbanking.features.accountsettings.AccountSettingsContent
import at.melnemex.mbanking.features.accountsettings.AccountSettingsUiState
import at.melnemex.mbanking.features.accountsettings.AccountSettingsViewModel
import at.melnemex.mbanking.features.news.NewsScreenContent
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.TradeCenterChooserContent
import at.melnemex.mbanking.features.securitiesorder.securityorder.components.TradeCenterTileContent
import at.melnemex.mbanking.features.securitiesorder.securityorder.components.navigateToTradeCenterSelector
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.containers.BaseContainer
import at.melnemex.mbanking.ui.component.containers.clickableCardContainer
import at.melnemex.mbanking.ui.component.dialog.AlertDialogProperties
import at.melnemex.mbanking.ui.component.dialog.AlertDialogSurface
import at.melnemex.mbanking.ui.component.dialog.FlowRowMeasurePolicy
import at.melnemex.mbanking.ui.theme.extendedTheme
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaaw
import com.google.android.material.textfield.TextInputLayout
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale

/**
 * Declares four abstract reflection hooks that each take a Class; subclasses supply the lookups,
 * while the companion holds static helpers that do not use them.
 */
abstract class b_2 {
    abstract fun hasSyntheticFlag(clazz: Class<*>): Boolean

    abstract fun getRecordComponentNames(clazz: Class<*>): Array<String>?

    abstract fun findAccessorMethod(
        recordClass: Class<*>,
        field: Field,
    ): Method?

    abstract fun getNoArgConstructor(clazz: Class<*>): Constructor<*>

    companion object {
        const val NONE = 0

        @JvmStatic
        fun getAllocationSize(bitmap: Bitmap): Int {
            // A recycled bitmap has no pixel data to measure, so the call fails fast with its size
            // and config in the message.
            if (bitmap.isRecycled) {
                throw IllegalStateException(
                    "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}",
                )
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // If allocationByteCount throws, the size is estimated from bytes per pixel for
                // the config; for example, 100 x 50 in RGB_565 gives 100 * 50 * 2 = 10,000 bytes,
                // and unlisted configs count 4 bytes per pixel.
                when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 -> bitmap.width * bitmap.height * 1
                    Bitmap.Config.RGB_565 -> bitmap.width * bitmap.height * 2
                    Bitmap.Config.ARGB_4444 -> bitmap.width * bitmap.height * 2
                    Bitmap.Config.RGBA_F16 -> bitmap.width * bitmap.height * 8
                    else -> bitmap.width * bitmap.height * 4
                }
            }
        }

        @JvmStatic
        fun getAmountTextColor(balance: Amount): Int =
            if (balance.centAmount != 0L) {
                if (balance.centAmount > 0L) {
                    R.color.amount_value_positive
                } else {
                    R.color.amount_value_negative
                }
            } else {
                R.color.content_default_textcolor
            }

        // Returns how many valid width sequences with the same total and length sort
        // lexicographically before startIndices, i.e. its zero-based rank. Every element is at
        // least 1. Sequences with an element above threshold are subtracted. With prune, sequences
        // that contain no 1 are also excluded. For example, [2,1,1] with a large threshold and no
        // prune gives 2, since only [1,1,2] and [1,2,1] come before it.
        @JvmStatic
        fun countCompositions(
            startIndices: IntArray,
            threshold: Int,
            prune: Boolean,
        ): Int {
            // sum becomes the total still to be split among the current and later elements; it
            // shrinks by each element's value as the outer loop moves on.
            var sum = 0
            for (index in startIndices) {
                sum += index
            }

            val length = startIndices.size
            var compositionCount = 0
            // Bit k is set while the current element is tried at value 1 and cleared for larger
            // values; bits for earlier elements equal to 1 stay set, so zero means no 1 has
            // appeared in the prefix so far.
            var storedState = 0

            var currentK = 0
            // The last element is never iterated, because it is fixed by the remaining sum.
            while (currentK < length - 1) {
                val currentBit = 1 shl currentK
                storedState = storedState or currentBit

                var position = 1
                while (position < startIndices[currentK]) {
                    // Counts ways for the r = length - currentK - 1 later elements, each at least
                    // 1, to sum to sum - position: C(sum - position - 1, r - 1).
                    var candidateCount = binomialCoefficient(sum - position - 1, length - currentK - 2)

                    // With no 1 in the prefix, this removes the tails whose elements are all at
                    // least 2, C(sum - position - r, r - 1), but only when such tails exist, that
                    // is when sum - position >= 2r.
                    if (prune && storedState == 0 && sum - position - (length - currentK - 1) >= length - currentK - 1) {
                        candidateCount -= binomialCoefficient(sum - position - (length - currentK), length - currentK - 2)
                    }

                    if (length - currentK - 1 > 1) {
                        var invalidCount = 0

                        // invalidK runs over the values that one later element could take above
                        // threshold; the other r - 1 elements then share the rest, and the sum is
                        // multiplied by r for the position of the oversized element.
                        var invalidK = sum - position - (length - currentK - 2)
                        while (invalidK > threshold) {
                            invalidCount += binomialCoefficient(sum - position - invalidK - 1, length - currentK - 3)
                            invalidK--
                        }

                        candidateCount -= invalidCount * (length - currentK - 1)
                    } else if (sum - position > threshold) {
                        // With one element left, its value is forced to sum - position, so exactly
                        // one tail is dropped when that value exceeds threshold.
                        candidateCount--
                    }

                    compositionCount += candidateCount
                    position++
                    storedState = storedState and currentBit.inv()
                }
                // After the inner loop, position equals the element's actual value, which is then
                // taken off the total left for later elements.
                sum -= position
                currentK++
            }

            return compositionCount
        }

        @JvmStatic
        fun hexStringToBytes(hex: String?): ByteArray {
            // Null or empty input yields an empty array rather than an exception.
            if (TextUtils.isEmpty(hex)) return byteArrayOf()
            val upperHex = try {
                hex!!.uppercase(Locale.ENGLISH)
            } catch (e: Throwable) {
                e.message
                return byteArrayOf()
            }

            // Each output byte consumes two characters; a trailing odd character is ignored.
            val len = upperHex.length / 2
            val result = ByteArray(len)
            try {
                val chars = upperHex.toByteArray(charset("UTF-8"))

                for (i in 0 until len) {
                    // Byte.decode of "0x" plus one digit gives 0..15; the high nibble is shifted
                    // left by 4 and combined with the low one, so "FF" gives -16 xor 15 = -1, i.e.
                    // 0xFF.
                    val firstDigit =
                        (java.lang.Byte.decode("0x" + String(byteArrayOf(chars[i * 2]), charset("UTF-8"))).toInt() shl 4).toByte()
                    val secondDigit = java.lang.Byte.decode("0x" + String(byteArrayOf(chars[i * 2 + 1]), charset("UTF-8")))
                    result[i] = (firstDigit.toInt() xor secondDigit.toInt()).toByte()
                }
                return result
            } catch (e: UnsupportedEncodingException) {
                e.message
                return byteArrayOf()
            } catch (e: NumberFormatException) {
                e.message
                return byteArrayOf()
            }
        }

        @JvmStatic
        fun toSingletonList(element: Any?): List<Any?> = Collections.singletonList(element)

        @JvmStatic
        fun bytesToHex(bytes: ByteArray?): String =
            if (bytes == null || bytes.isEmpty()) {
                ""
            } else {
                // Bytes are masked to 0..255 and left-padded to two lowercase digits, so 10
                // becomes "0a" and -1 becomes "ff".
                buildString {
                    for (byte in bytes) {
                        val hex = Integer.toHexString(byte.toInt() and 0xFF)
                        if (hex.length == 1) append('0')
                        append(hex)
                    }
                }
            }

        @JvmStatic
        fun <T> createProxy(
            iface: Class<T>,
            handler: InvocationHandler?,
        ): T? {
            // A null handler gives a null result instead of a proxy; the proxy is defined in b_2's
            // class loader and implements only iface.
            if (handler == null) return null
            return iface.cast(Proxy.newProxyInstance(b_2::class.java.classLoader, arrayOf(iface), handler))
        }

        // Computes C(numerator, denominator) for 0 <= denominator <= numerator by multiplying the
        // top factors above max(k, n - k) and dividing by 1..min(k, n - k).
        @JvmStatic
        fun binomialCoefficient(
            numerator: Int,
            denominator: Int,
        ): Int {
            var i = 0
            var nK = 0

            // Choosing the larger of k and n - k as the stopping point keeps the loop to the fewer
            // factors; for C(5,2), i = 3 and nK = 2.
            if (numerator - denominator > denominator) {
                i = numerator - denominator
                nK = denominator
            } else {
                i = denominator
                nK = numerator - denominator
            }

            var result = 1
            var divisor = 1
            var n = numerator
            // Each division follows a multiplication, and a product of j consecutive integers is
            // divisible by j!, so the result stays exact: C(5,2) goes 5/1 = 5, then 20/2 = 10.
            while (n > i) {
                result *= n
                if (divisor <= nK) {
                    result /= divisor
                    divisor++
                }
                n--
            }

            // Any divisors not reached while multiplying are applied here.
            while (divisor <= nK) {
                result /= divisor
                divisor++
            }

            return result
        }

        @JvmStatic
        fun setErrorText(
            textInputLayout: TextInputLayout,
            errorText: String?,
        ) {
            textInputLayout.error = errorText
        }

        @Composable
        @JvmStatic
        fun AccountSettingsScreen(
            viewModel: AccountSettingsViewModel = hiltViewModel(),
            navigator: DestinationsNavigator?,
            resultRecipient: ResultRecipient<*, *>,
            resultBackNavigator: ResultBackNavigator<*>?,
        ) = BaseScreen(
            "Account Settings Screen",
            content = { _, _ ->
                val uiState by viewModel.uiStateFlow.collectAsState()
                (resultRecipient as ResultRecipient<*, Any?>).onNavResult { at.melnemex.mbanking.activities.ActionDispatchFunction(viewModel, 1).invoke(it) }
                AccountSettingsScreenContent(
                    uiState = uiState,
                    onAction = { action -> viewModel.handleAction(action) },
                    onAccountSelected = at.melnemex.mbanking.features.accountsettings.AccountSettingsNavigationAction(navigator!!, stringResource(R.string.actionbar_title_choose_account), false, androidx.compose.runtime.rememberUpdatedState(uiState)),
                )
            },
        )

        @Composable
        @JvmStatic
        fun AccountSettingsScreenContent(
            uiState: AccountSettingsUiState,
            onAction: (AccountSettingsUiAction) -> Unit,
            onAccountSelected: () -> Unit,
        ) {
            // remember keeps one FocusRequester across recompositions, so focus requests target
            // the same node.
            val focusRequester = remember { FocusRequester() }
            val focusManager = LocalFocusManager.current
            val containerPadding = MaterialTheme.extendedTheme.paddings.contentPadding

            BaseContainer(loading = uiState.isLoading, contentPadding = PaddingValues(containerPadding), columnContent = {
                with(AccountSettingsContent(uiState, onAccountSelected, focusRequester, focusManager, onAction)) { Content() }
            })
        }

        @JvmStatic
        fun clearArrayElement(
            index: Int,
            array: Array<Any?>,
        ) {
            // Indices at or beyond the array size are ignored instead of throwing.
            if (index < array.size) {
                array[index] = null
            }
        }

        @Composable
        @JvmStatic
        fun AlertDialogBox(dialog: AlertDialogProperties) {
            val cornersRadius = 2.dp

            // Keyed on dialog, so properties are rebuilt only when a different dialog instance
            // arrives.
            val properties = remember(dialog) {
                val dialogProperties = dialog.dialogProperties
                // Without an onDismiss callback, back press and outside taps cannot close the
                // dialog; the other three settings are copied from the caller's properties.
                if (dialog.onDismiss == null) {
                    DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false,
                        securePolicy = dialogProperties.securePolicy,
                        usePlatformDefaultWidth = dialogProperties.usePlatformDefaultWidth,
                        decorFitsSystemWindows = dialogProperties.decorFitsSystemWindows,
                    )
                } else {
                    dialogProperties
                }
            }

            Dialog(
                onDismissRequest = { dialog.onDismiss?.invoke() },
                properties = properties,
                content = { AlertDialogSurface(cornersRadius, dialog) },
            )
        }

        @JvmStatic
        fun filterNonBlank(values: Array<String?>): Array<String>? {
            val result = ArrayList<String>()
            for (value in values) {
                if (value != null) {
                    // Trimming drops every character up to and including space at both ends; for
                    // example, ["  a ", null, " "] yields ["a"].
                    val trimmed = value.trim { it <= ' ' }
                    if (trimmed.length > 0) {
                        result.add(trimmed)
                    }
                }
            }
            // An input with nothing left after filtering returns null, not an empty array.
            return if (result.size > 0) {
                result.toTypedArray()
            } else {
                null
            }
        }

        @Composable
        @JvmStatic
        fun AlertDialogFlowRow(
            mainAxisSpacing: Dp,
            crossAxisSpacing: Dp,
            content: @Composable () -> Unit,
        ) {
            // The measure policy is recreated only when either spacing changes.
            val measurePolicy = remember(mainAxisSpacing, crossAxisSpacing) {
                FlowRowMeasurePolicy(mainAxisSpacing, crossAxisSpacing)
            }
            Layout(
                content = content,
                measurePolicy = measurePolicy,
            )
        }

        @JvmStatic
        fun toDestinationSpec(route: String): com.ramcosta.composedestinations.spec.Direction =
            com.ramcosta.composedestinations.spec.Direction(route)

        @JvmStatic
        fun ensureMainThread() {
            // Compares the calling thread's looper with the main looper; a thread without a looper
            // also fails this check.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException("Must be called from the main thread.")
            }
        }

        @Composable
        @JvmStatic
        fun NewsScreen(value: String?) {
            BaseScreen(
                "News Screen",
                content = { _, _ -> NewsScreenContent(value!!) },
            )
        }

        @JvmStatic
        fun getMostConfidentLanguage(result: List<zbaaw>): String {
            // Returns "und" when the list is empty or no entry's zbc() is above 0.
            var language = "und"
            var maxConfidence = 0f

            for (identification in result) {
                // Updates only on a strictly greater zbc(), so on ties the earlier entry's zbf()
                // is kept.
                if (!(maxConfidence >= identification.zbc())) {
                    maxConfidence = identification.zbc()
                    language = identification.zbf()
                }
            }

            return language
        }

        @Composable
        @JvmStatic
        fun TradCenterSelectorRoute(
            resultNavigator: ResultBackNavigator<InvestmentOrderTradeCenter?>?,
            tradeCenterList: ArrayList<InvestmentOrderTradeCenter>?,
            selectedTradeCenter: DropDownItem?,
        ) {
            BaseScreen("Trade Center Selector Screen", content = { _, _ ->
                TradeCenterChooserContent(tradeCenterList, selectedTradeCenter, resultNavigator)
            })
        }

        @Composable
        @JvmStatic
        fun TradeCenterTile(
            destinationsNavigator: DestinationsNavigator?,
            selectedInvestmentOrderTradeCenter: InvestmentOrderTradeCenter,
            investmentOrderTradeCenters: ArrayList<InvestmentOrderTradeCenter>,
            isClickable: Boolean,
            isFirst: Boolean,
            isSelected: Boolean,
            existingPositions: ArrayList<*>,
        ) {
            val volumeFormatted = selectedInvestmentOrderTradeCenter.getVolumeFormatted
            // Concatenates the localized price label and the trade center's date-time text with no
            // separator.
            val tradeCenterInformation = String.format("%s%s",
                stringResource(id = R.string.security_order_tradecenter_stock_price),
                selectedInvestmentOrderTradeCenter.getDateTimeText,
            )
            // The trade center's price must be non-null here.
            val stockPriceFormatted = com.google.mlkit.vision.common.internal.formatAmount(selectedInvestmentOrderTradeCenter.price!!, 2, 4)
            val onTradeCenterCardClick = {
                navigateToTradeCenterSelector(
                    investmentOrderTradeCenters,
                    isClickable,
                    destinationsNavigator,
                    selectedInvestmentOrderTradeCenter,
                    existingPositions,
                    isFirst,
                )
            }
            // The border is shown only when there is more than one trade center to choose from and
            // the tile is clickable.
            val isValidateBorder = (investmentOrderTradeCenters.size > 1) && isClickable

            clickableCardContainer(onClick = onTradeCenterCardClick, isValidateBorder = isValidateBorder) {
                TradeCenterTileContent(
                    selectedInvestmentOrderTradeCenter,
                    isFirst,
                    isSelected,
                    investmentOrderTradeCenters,
                    isClickable,
                    volumeFormatted,
                    tradeCenterInformation,
                    stockPriceFormatted,
                )
            }
        }

        @JvmStatic
        fun setAmountText(
            tv: TextView,
            amount: Amount?,
        ) {
            if (amount != null) {
                // Zero and positive amounts both take the positive colour here, unlike
                // getAmountTextColor, which uses the default colour for zero.
                if (amount.centAmount < 0L) {
                    setNegativeAmountText(tv, amount)
                } else {
                    setPositiveAmountText(tv, amount)
                }
            } else {
                // A null amount clears the text and leaves the current colour unchanged.
                tv.text = ""
            }
        }

        @JvmStatic
        fun setNegativeAmountText(
            tv: TextView,
            amount: Amount?,
        ) {
            if (amount != null) {
                tv.text = formatAmount(amount)
                // The negative colour is applied after the formatted text is set.
                tv.setTextColor(tv.context.resources.getColor(R.color.amount_value_negative))
            } else {
                tv.text = ""
            }
        }

        @JvmStatic
        fun setPositiveAmountText(
            tv: TextView,
            amount: Amount?,
        ) {
            if (amount != null) {
                tv.text = formatAmount(amount)
                // The positive colour is applied after the formatted text is set.
                tv.setTextColor(tv.context.resources.getColor(R.color.amount_value_positive))
            } else {
                tv.text = ""
            }
        }

        @JvmStatic
        fun formatAmount(amount: Amount): String =
            String.format(
                "%1\$s %2\$s",
                if (Locale.GERMAN.language == Locale.getDefault().language) {
                    DecimalFormat("###,###,##0.00", DecimalFormatSymbols(Locale.getDefault()).apply { this.groupingSeparator = '.'; this.decimalSeparator = ',' }).format(amount.amount!!.toDouble())
                } else {
                    // Other locales use the default symbols with the same two fixed decimals, so
                    // 1234.5 USD gives "1,234.50 $" in English, and unlisted currency codes are
                    // printed as they are.
                    DecimalFormat("###,###,##0.00").format(amount.amount!!.toDouble())
                },
                when (amount.currencyCode) {
                    "EUR" -> "\u20ac"
                    "USD" -> "$"
                    else -> amount.currencyCode
                },
            )
    }
}
