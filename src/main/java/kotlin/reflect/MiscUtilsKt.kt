/*
 * Collects independent helpers: IBAN checking, rounding and summing, rethrowing fatal errors,
 * loading classes by name, geometry for rotated boxes and their bounds, Compose wrappers for the
 * imprint and trade-center screens, and account-number formatting. Apart from the two public
 * mutable flags, no function keeps state, so none needs a call order. getCornerPoints takes the
 * box that getRotatedRect returns and yields four points that getBoundingRect can turn into an
 * optional matrix-mapped Rect.
 */
@file:JvmName("MiscUtilsKt")

package kotlin.reflect

import android.content.Context
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.features.impressum.FaqImprintContentLambda
import at.melnemex.mbanking.features.impressum.FaqImprintScreenLambda
import at.melnemex.mbanking.features.impressum.FaqImprintUiState
import at.melnemex.mbanking.features.impressum.FaqImprintViewModel
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.TradeCenterSelectorItem as TradeCenterSelectorItemContent
import at.melnemex.mbanking.features.securitiesorder.securityorder.components.TradeCenterItemContent
import at.melnemex.mbanking.services.backend.helios.HeliosException
import at.melnemex.mbanking.ui.component.containers.CardContainer
import at.melnemex.mbanking.ui.component.containers.BaseContainer
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.theme.extendedTheme
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaaj
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbpb
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.apache.commons.lang3.StringUtils

@JvmField
var enabled = true

@JvmField
var verbose = false

/**
 * Returns false for null, for text that fails the shape check (two letters, two digits, then
 * letters or digits), for length under 5, and for check digits 00, 01 or 99; only then does the
 * commons-validator IBAN checksum decide.
 */
fun isValidIban(iban: String?): Boolean {
    if (iban != null) {
        val regexIban: Pattern = Pattern.compile("[a-zA-Z]{2}[0-9]{2}[a-zA-Z0-9]*")
        if (regexIban.matcher(iban).matches() && iban.length >= 5) {
            val checkDigits = iban.substring(2, 4)
            if ("00" != checkDigits && "01" != checkDigits && "99" != checkDigits) {
                try {
                    if (org.apache.commons.validator.routines.checkdigit.IBANCheckDigit.IBAN_CHECK_DIGIT.isValid(iban)) {
                        return true
                    }
                } catch (e: org.apache.commons.validator.routines.checkdigit.CheckDigitException) {
                    // ignore
                }
            }
        }
    }
    return false
}

/**
 * Rounds halves away from zero, because toInt truncates toward zero: 2.5f becomes 3.0f and then 3,
 * and -2.5f becomes -3.0f and then -3.
 */
fun round(value: Float): Int {
    return (value + if (value < 0.0f) -0.5f else 0.5f).toInt()
}

fun sum(values: IntArray): Int {
    var total = 0
    for (value in values) {
        total += value
    }
    return total
}

/**
 * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged; any other Throwable
 * returns normally, so the caller can go on and handle it.
 */
fun throwIfFatal(error: Throwable) {
    if (error is VirtualMachineError) {
        throw error
    }
    if (error is ThreadDeath) {
        throw error
    }
    if (error is LinkageError) {
        throw error
    }
}

fun tryLoadClass(loader: ClassLoader?, fqName: String): Class<*>? {
    var loaded: Class<*>? = null
    try {
        // Passing false means the class's static initializers do not run. Only
        // ClassNotFoundException is swallowed into null; any other error from forName propagates.
        loaded = Class.forName(fqName, false, loader)
    } catch (e: ClassNotFoundException) {
    }
    return loaded
}

/**
 * The extremes start inverted so that the first point sets all four sides; with an empty list they
 * stay inverted, and left ends up greater than right.
 */
fun getBoundingRect(points: List<Point>, matrix: Matrix?): Rect {
    var right = Int.MIN_VALUE
    var left = Int.MAX_VALUE
    var top = Int.MAX_VALUE
    var bottom = Int.MIN_VALUE
    for (point in points) {
        left = Math.min(left, point.x)
        right = Math.max(right, point.x)
        top = Math.min(top, point.y)
        bottom = Math.max(bottom, point.y)
    }
    val bounds = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    if (matrix != null) {
        // mapRect replaces bounds with the axis-aligned box around the transformed rectangle, so
        // the result is still upright after a rotation.
        matrix.mapRect(bounds)
    }
    val rect = Rect()
    bounds.round(rect)
    return rect
}

/**
 * Checks zbi, then zbH, and returns the box from the first branch whose check holds; if neither
 * holds it falls back to zbe.
 */
fun getRotatedRect(element: zbaaj): zbpb {
    if (element.zbi()) {
        return element.zbc().zbd()
    }
    if (element.zbH()) {
        return element.zbf().zbc()
    }
    return element.zbe()
}

/**
 * zba is treated as an angle in degrees and turned into radians for sin and cos. Each coordinate
 * is truncated by toInt. With angle 0, origin (10, 20), zbf 4 and zbc 2, the points are (10,20),
 * (14,20), (14,22) and (10,22).
 */
fun getCornerPoints(rect: zbpb): List<Point?> {
    val points = arrayOfNulls<Point>(4)
    val sin = Math.sin(Math.toRadians(rect.zba().toDouble()))
    val cos = Math.cos(Math.toRadians(rect.zba().toDouble()))
    points[0] = Point(rect.zbd(), rect.zbe())
    // Walk along the rotated width, then the rotated height
    val left = rect.zbd().toDouble()
    val widthX = rect.zbf() * cos
    val top = rect.zbe().toDouble()
    val widthY = rect.zbf() * sin + top
    val topRight = Point((left + widthX).toInt(), widthY.toInt())
    points[1] = topRight
    val rightX = topRight.x.toDouble()
    val heightX = rect.zbc() * sin
    val rightY = topRight.y.toDouble()
    val heightY = rect.zbc() * cos + rightY
    points[2] = Point((rightX - heightX).toInt(), heightY.toInt())
    val topLeft = points[0]!!
    val bottomRight = points[2]!!
    // Completes the parallelogram as the first point plus the step from the second point to the
    // third, so no extra trigonometry is needed.
    points[3] = Point(
        bottomRight.x - topRight.x + topLeft.x,
        bottomRight.y - topRight.y + topLeft.y,
    )
    return points.asList()
}

@Composable
fun EmptyScreen() {
}

@Composable
fun FaqImprintContent(
    context: ComposeScreensContainerActivity,
    uiState: FaqImprintUiState,
    action: Function1<*, *>,
) {
    val spacing = MaterialTheme.extendedTheme.dimensions.itemSpacing
    val contentPadding = MaterialTheme.extendedTheme.dimensions.contentPadding
    // Spacing and padding come from the extended theme. The container's loading flag follows
    // uiState.isLoading.
    BaseContainer(loading = uiState.isLoading, contentPadding = androidx.compose.foundation.layout.PaddingValues(contentPadding), spacing = spacing) {
        // The content lambda is built from the state, the action and the activity, then invoked
        // with this container's ColumnScope receiver.
        FaqImprintContentLambda(uiState, action as (at.melnemex.mbanking.features.impressum.ImprintLinkData) -> Unit, context)(this)
    }
}

@Composable
fun FaqImprintScreen(
    viewModel: FaqImprintViewModel = hiltViewModel(),
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
) {
    // The view model defaults to a Hilt instance. The screen lambda is built from the view model
    // and the navigator and runs with the activity and event that BaseScreen supplies.
    BaseScreen("FAQs \$ Imprint Screen") { activity, event ->
        FaqImprintScreenLambda(viewModel, navigator).invoke(activity, event, androidx.compose.runtime.currentComposer, 0)
    }
}

@Composable
fun TradeCenterItem(
    tradeCenter: InvestmentOrderTradeCenter,
    selected: Boolean,
    enabled: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    CardContainer(onClick = onClick) {
        // The content takes enabled, highlighted and selected in that order, which differs from
        // this function's parameter order.
        TradeCenterItemContent(tradeCenter, enabled, highlighted, selected)
    }
}

@Composable
fun TradeCenterSelectorItem(
    label: Function2<*, *, *>,
    selected: Boolean,
    onItemSelectedListener: () -> Unit,
) {
    Surface {
        TradeCenterSelectorItemContent(label as @Composable () -> String, onItemSelectedListener, selected)
    }
}

fun typeToString(type: Type): String {
    val name: String
    if (type is Class<*>) {
        if (type.isArray) {
            // Follows componentType until it is null, so the last element is the innermost type;
            // for int[][], the sequence is int[][], int[] and int, which gives "int" plus two
            // "[]".
            val unwrap = generateSequence(type) { it.componentType }
            name = unwrap.last().name + "[]".repeat(unwrap.count() - 1)
        } else {
            name = type.name
        }
    } else {
        // Types other than Class, such as parameterized types, fall back to their own toString.
        name = type.toString()
    }
    return name
}

fun checkToIndex(toIndex: Int, size: Int) {
    // A toIndex equal to size passes, because it is an exclusive end.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    // Computed in double and narrowed to Float; from (0,0) to (3,4) this gives 5.0.
    return Math.sqrt(dy * dy + dx * dx).toFloat()
}

fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return Math.sqrt(dy * dy + dx * dx).toFloat()
}

fun getErrorMessage(context: Context, throwable: Throwable): String {
    return if (throwable is HeliosException) {
        // trimToEmpty turns a null text into an empty string and strips surrounding whitespace.
        StringUtils.trimToEmpty(throwable.text)
    } else {
        context.getString(R.string.alert_generic_unknown_error)
    }
}

/**
 * A null value gives an empty string. Masking runs before grouping, so starred characters are
 * grouped too: "1234567890" with mask gives "******7890", and then "**** **78 90".
 */
fun formatAccountNumber(value: String?, mask: Boolean): String {
    if (value == null) {
        return ""
    }
    var text: String = value
    // Masks everything except the last four characters
    if (mask) {
        val visibleFrom = text.length - 4
        // The regex "." matches every character, so each character before the last four becomes
        // one asterisk.
        text = text.substring(0, visibleFrom).replace(".".toRegex(), "*") + text.substring(visibleFrom)
    }
    // The last group holds the remainder: 10 characters give ceil(2.5) = 3 groups of 4, 4 and 2.
    val groupCount = Math.ceil(text.length.toFloat() / 4.0).toInt()
    val groups = arrayOfNulls<String>(groupCount)
    for (i in 0 until groupCount) {
        val start = i * 4
        groups[i] = text.substring(start, Math.min(start + 4, text.length))
    }
    return TextUtils.join(" ", groups)
}

/**
 * The card or account number in groups of four, as formatAccountNumber gives it; with mask set
 * all but the last four characters are starred.
 */
fun String?.formatMaskedNumber(mask: Boolean): String = formatAccountNumber(this, mask)
