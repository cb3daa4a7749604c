/*
 * A grab bag of top-level helpers. It formats numbers and currency amounts through one
 * locale-aware DecimalFormat builder and a small currency-symbol map. It updates drawer badges,
 * highlights search matches ignoring accents, and rebuilds typed navigation-argument objects from
 * a SavedStateHandle by class. It converts camera and bitmap image data into NV21 buffers and
 * turns NV21 bytes into rotated bitmaps via JPEG, while other helpers render drawables into
 * bitmaps. It hosts several Compose screen wrappers and logging functions that share the
 * file-level logger, which must be assigned before any of those functions runs.
 */
package com.google.mlkit.vision.common.internal

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.Image
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView

import at.privatra.sdk.core.Logger
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.Eam
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.business.models.OrderBookFullQuerySetup
import at.melnemex.mbanking.business.models.PortfolioDetails
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
import at.melnemex.mbanking.destinations.AccountChooserNavArgs as AccountSelectionNavArgs
import at.melnemex.mbanking.destinations.ArticleNavArgs
import at.melnemex.mbanking.destinations.StartDepotNumberArgs as DepotNavArgs
import at.melnemex.mbanking.destinations.DepotNavArgs as DepotOverviewNavArgs
import at.melnemex.mbanking.destinations.DeviceListNavArgs
import at.melnemex.mbanking.destinations.AemItemArgs as EShopProductItemNavArgs
import at.melnemex.mbanking.destinations.AemItemDetailsArgs as EShopProductsNavArgs
import at.melnemex.mbanking.destinations.SecuritiesSelectionFormScreenDestination.NavArgs as InvestmentAccountSelectionNavArgs
import at.melnemex.mbanking.destinations.OrderBookInfoArgs as InvestmentOrderStateNavArgs
import at.melnemex.mbanking.destinations.OrderBookSecurityChooserNavArgs as PortfolioSecuritiesNavArgs
import at.melnemex.mbanking.destinations.LawInfoNavArgs as SecuritiesOrderLawInfoNavArgs
import at.melnemex.mbanking.destinations.SearchSecurityNavArgs as SecuritySearchNavArgs
import at.melnemex.mbanking.destinations.TradeCenterNavArgs as TradeCenterDropDownNavArgs
import at.melnemex.mbanking.destinations.TradeCenterChooserArgs as TradeCenterSelectionNavArgs
import at.melnemex.mbanking.destinations.TransactionLimitWebViewNavArgs as TransactionLimitNavArgs
import at.melnemex.mbanking.features.eam.EamNavArgs
import at.melnemex.mbanking.features.eamdetails.EamDetailsActionBase as EamDetailsAction
import at.melnemex.mbanking.features.eamdetails.EamDetailsActionLambda
import at.melnemex.mbanking.features.eamdetails.EamDetailsBodyContent
import at.melnemex.mbanking.features.eamdetails.EamDetailsNavArgs
import at.melnemex.mbanking.features.eamdetails.EamDetailsScreenContentLambda as EamDetailsScreenContent
import at.melnemex.mbanking.features.eamdetails.EamDetailsUiState
import at.melnemex.mbanking.features.eamdetails.EamDetailsViewModel
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailNavArgs
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientDetailScreenNavArgs as OrderRecipientDetailNavArgs
import at.melnemex.mbanking.features.orderrecipients.list.DismissAction as OnDismissDeleteOrderClicked
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientListContent
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientListViewUiAction as OrderRecipientListEvent
import at.melnemex.mbanking.features.orderrecipients.list.ScreenLambda as OrderRecipientListScreenBody
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientListViewUiState
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientsViewModel
import at.melnemex.mbanking.features.qrscanner.CameraScannerScreenArgs as QrScannerNavArgs
import at.melnemex.mbanking.features.qrscanner.CameraScannerType as QrScannerType
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchRouteNavArgs as OrderBookSearchNavArgs
import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultOverviewRouteNavArgs as OrderBookSearchResultOverviewNavArgs
import at.melnemex.mbanking.features.securitiesorder.lawinfo.SecuritiesOrderLawInfoContent
import at.melnemex.mbanking.features.securitiesorder.lawinfo.SecurityOrderLawInfoUiState
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderStagingArgs as SecuritiesOrderInfoNavArgs
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.TransactionStatus
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderNavArgs
import at.melnemex.mbanking.features.securitydetails.SecuritiesDetailsNavArgs as SecurityDetailsNavArgs
import at.melnemex.mbanking.fragments.pfm.PfmSettingsContent
import at.melnemex.mbanking.helpers.useDarkTheme
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.OrderRecipient
import at.melnemex.mbanking.navtype.investmentPortfolioAccountNavType as InvestmentPortfolioAccountNavType
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.containers.MobileContainer
import at.melnemex.mbanking.ui.component.containers.MobileListContainer
import at.melnemex.mbanking.ui.component.dialog.AlertDialogProperties
import at.melnemex.mbanking.ui.theme.AppTheme
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.appColors

import coil.ImageLoader
import coil.size.Scale
import coil.size.Size

import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.interfaces.Badgeable
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.withBadge
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Function
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.ObjectHelper

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Callable

import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Formats an Amount with locale grouping and 2 fraction digits by default, followed by a space and
 * its currency symbol. A null Amount yields an empty string. For example, 1234.5 EUR under a
 * German default locale gives "1.234,50 €".
 */
fun formatAmount(amount: Amount?, minFractionDigits: Int = 2, maxFractionDigits: Int = 2): String {
    if (amount == null) return ""

    val formatter = createDecimalFormat(
        groupingUsed = true,
        minFractionDigits = minFractionDigits,
        maxFractionDigits = maxFractionDigits
    )

    // A null numeric value inside a non-null Amount is formatted as zero, so the result is still a
    // full string such as "0,00 €".
    val formatted = formatter.format(amount.amount?.toDouble() ?: 0.0)
    val currencySymbol = currencySymbol(amount.currencyCode)

    return "$formatted $currencySymbol"
}

/**
 * Formats a nullable Double, treating null as 0.0. The currency symbol is appended only when a
 * code is given, so 1234.5 with "USD" under a US English locale gives "1,234.50 $" and without a
 * code gives "1,234.50".
 */
fun formatDoubleWithCurrency(
    value: Double?,
    currencyCode: String? = null,
    minFractionDigits: Int = 2,
    maxFractionDigits: Int = 2
): String {
    val formatter = createDecimalFormat(
        groupingUsed = true,
        minFractionDigits = minFractionDigits,
        maxFractionDigits = maxFractionDigits
    )
    val formatted = formatter.format(value ?: 0.0)
    return if (currencyCode != null) {
        "$formatted ${currencySymbol(currencyCode)}"
    } else {
        formatted
    }
}

fun formatNumberString(
    value: String,
    minFractionDigits: Int = 2,
    maxFractionDigits: Int,
    currencyCode: String? = null
): String {
    val formatter = createDecimalFormat(
        groupingUsed = true,
        minFractionDigits = minFractionDigits,
        maxFractionDigits = maxFractionDigits
    )
    val number = value.toDouble()
    val formatted = formatter.format(number)
    return if (currencyCode != null) {
        "$formatted ${currencySymbol(currencyCode)}"
    } else {
        formatted
    }
}

/**
 * Wraps each annotation in a ReflectJavaAnnotation in array order. The list is presized to the
 * array length, so no regrowth happens.
 */
fun Array<Annotation>.wrapAnnotationArray(): ArrayList<ReflectJavaAnnotation> {
    val list = ArrayList<ReflectJavaAnnotation>(size)
    for (annotation in this) {
        list.add(ReflectJavaAnnotation(annotation))
    }
    return list
}

/**
 * Only three codes map to symbols. Any other code is returned unchanged, for example "CHF" stays
 * "CHF". A null code becomes an empty string.
 */
fun currencySymbol(currencyCode: String?): String {
    return when (currencyCode) {
        "EUR" -> "€"
        "USD" -> "$"
        "GBP" -> "£"
        else -> currencyCode ?: ""
    }
}

fun MaterialDrawerSliderView.getDrawerItem(identifier: Long): IDrawerItem<*>? {
    // getItemById yields a pair whose first element is the item. A missing identifier gives null.
    return adapter.getItemById(identifier)?.first
}

/**
 * Linear scan of the adapter for the item carrying this identifier. -1 is treated as "no
 * identifier" and returns -1 at once without scanning. -1 is also the result when nothing matches.
 */
fun MaterialDrawerSliderView.getPosition(identifier: Long): Int {
    if (identifier != -1L) {
        for (i in 0 until adapter.itemCount) {
            if (adapter.getItem(i)?.identifier == identifier) {
                return i
            }
        }
    }
    return -1
}

/**
 * Only items that implement Badgeable are touched. Any other identifier, or an unknown one, is
 * silently ignored.
 */
fun MaterialDrawerSliderView.updateBadge(identifier: Long, badge: StringHolder) {
    val drawerItem = getDrawerItem(identifier)
    if (drawerItem is Badgeable) {
        drawerItem.withBadge(badge)
        // After the badge is set, the item is looked up again by its own identifier so it can be
        // written back at its current position.
        val position = getPosition(drawerItem.identifier)
        // getPosition may return -1. The write-back only happens when the adapter actually holds
        // an item at the found position.
        if (adapter.getItem(position) != null) {
            itemAdapter[position] = drawerItem
        }
    }
}

/**
 * Picks a theme color by sign. Zero and NaN fall through to neutral, because NaN fails both
 * comparisons.
 */
@Composable
fun getTextColorCompose(value: Double): Color {
    return when {
        value > 0.0 -> MaterialTheme.appColors.positive
        value < 0.0 -> MaterialTheme.appColors.negative
        else -> MaterialTheme.appColors.neutral
    }
}

/**
 * Compares the integer centAmount rather than a decimal value, so sign checks are exact. A null
 * Amount is neutral, like zero.
 */
@Composable
fun getTextColorCompose(amount: Amount?): Color {
    if (amount == null) return MaterialTheme.appColors.neutral
    return when {
        amount.centAmount > 0L -> MaterialTheme.appColors.positive
        amount.centAmount < 0L -> MaterialTheme.appColors.negative
        else -> MaterialTheme.appColors.neutral
    }
}

fun hasAnnotation(annotations: Annotations, fqName: FqName): Boolean {
    // True when findAnnotation resolves the name to any annotation descriptor.
    return annotations.findAnnotation(fqName) != null
}

fun findAnnotationByFqName(annotations: Annotations, fqName: FqName): AnnotationDescriptor? {
    // Linear search for the first descriptor with an equal FqName. Returns null when none matches
    // or the annotations are empty.
    return annotations.firstOrNull { it.fqName == fqName }
}

/**
 * Returns text with every occurrence of query colored, matching without regard to case or accents.
 * NFD splits accented letters into a base letter plus combining marks, the regex drops the marks,
 * and lowercasing follows. For example, text "Müller" with query "mul" cleans to "muller", matches
 * at 0, and colors "Mül" (0..3) in the original text.
 */
fun highlightMatches(
    color: Int,
    query: String,
    text: String,
): CharSequence {
    val cleanedText = Normalizer
        .normalize(text, Normalizer.Form.NFD)
        .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        .lowercase(Locale.getDefault())

    val queryLower = query.lowercase(Locale.ENGLISH)
    var index = cleanedText.indexOf(queryLower)

    // Without a match, or for an empty query, the original text is returned as is, not as a Spannable.
    if (index < 0 || queryLower.isEmpty()) {
        return text
    }

    // Spans are placed on the original text, which keeps its accents and case. Only the search
    // runs on the cleaned copy.
    val spannable = SpannableString(text)
    var end: Int

    while (index >= 0) {
        // Both span ends are clamped to the original text length, because indexes come from the
        // cleaned string.
        val start = min(index, text.length)
        end = min(index + query.length, text.length)

        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Searching resumes at the end of the last match, so matches never overlap. For example,
        // "aaa" with query "aa" yields a single span 0..2.
        index = cleanedText.indexOf(queryLower, end)
    }

    return spannable
}

fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    // Thin wrapper over the standard lazy. The mode decides whether initialization is guarded by a
    // lock, uses publication, or is unsynchronized.
    return lazy(mode, initializer)
}

fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> {
    // The standard one-argument lazy uses SYNCHRONIZED mode, so the initializer runs at most once
    // even under concurrent access.
    return lazy(initializer)
}

/**
 * Alternates characters, starting with withDoubles. It needs withDoubles to be equal in length to
 * withoutDoubles or exactly one longer. For example, "ace" and "bd" give "abcde".
 */
fun interleaveStrings(withDoubles: String, withoutDoubles: String): String {
    val diff = withDoubles.length - withoutDoubles.length

    // Any other length difference throws IllegalArgumentException. This includes withoutDoubles
    // being longer.
    if (diff < 0 || diff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }

    val resultBuilder = StringBuilder(withDoubles.length + withoutDoubles.length)

    for (i in withDoubles.indices) {
        resultBuilder.append(withDoubles[i])

        // When withDoubles is one longer, its last character has no partner and ends the result.
        if (withoutDoubles.length > i) {
            resultBuilder.append(withoutDoubles[i])
        }
    }

    return resultBuilder.toString()
}

/**
 * Builds the navigation-arguments object for argsClass by reading each field from the
 * SavedStateHandle under the exact key string given here. Keys must match those used when
 * navigating. A missing mandatory value throws RuntimeException, while optional ones stay null. An
 * unknown class throws IllegalStateException.
 */
fun navArgs(argsClass: Class<*>, argsContainer: SavedStateHandle): Any {
    return when (argsClass) {
        EShopProductsNavArgs::class.java -> EShopProductsNavArgs(
            eShopProductsItem = argsContainer.get<EShopProductsItem>("eShopProductsItem")
                ?: throw RuntimeException("'eShopProductsItem' argument is mandatory, but was not present!")
        )
        EShopProductItemNavArgs::class.java -> EShopProductItemNavArgs(
            item = argsContainer.get<EShopProductsItem>("item")
                ?: throw RuntimeException("'item' argument is mandatory, but was not present!")
        )
        // showDrawer is required, while startDepotNumber may be absent and stays null.
        DepotOverviewNavArgs::class.java -> DepotOverviewNavArgs(
            showDrawer = DestinationsBooleanNavType.get(argsContainer, "showDrawer")
                ?: throw RuntimeException("'showDrawer' argument is not mandatory and not nullable but was not present!"),
            startDepotNumber = DestinationsStringNavType.get(argsContainer, "startDepotNumber")
        )
        EamNavArgs::class.java -> EamNavArgs(
            eamData = DestinationsStringNavType.get(argsContainer, "eamData")
                ?: throw RuntimeException("'eamData' argument is mandatory, but was not present!")
        )
        EamDetailsNavArgs::class.java -> EamDetailsNavArgs(
            eam = argsContainer.get<Eam>("eam")
                ?: throw RuntimeException("'eam' argument is mandatory, but was not present!")
        )
        // The account goes through the custom investmentPortfolioAccountNavType. portfolioDetails
        // is read directly from the handle.
        InvestmentPortfolioDetailNavArgs::class.java -> InvestmentPortfolioDetailNavArgs(
            account = InvestmentPortfolioAccountNavType.get(argsContainer, "account")
                ?: throw RuntimeException("'account' argument is mandatory, but was not present!"),
            portfolioDetails = argsContainer.get<PortfolioDetails>("portfolioDetails")
                ?: throw RuntimeException("'portfolioDetails' argument is mandatory, but was not present!")
        )
        ArticleNavArgs::class.java -> ArticleNavArgs(
            articleUrl = DestinationsStringNavType.get(argsContainer, "articleUrl")
                ?: throw RuntimeException("'articleUrl' argument is mandatory, but was not present!")
        )
        OrderRecipientDetailNavArgs::class.java -> OrderRecipientDetailNavArgs(
            orderRecipient = argsContainer.get<OrderRecipient>("orderRecipient")
                ?: throw RuntimeException("'orderRecipient' argument is mandatory, but was not present!")
        )
        // type is required. qrCodePatterns is optional and is taken as whatever type the handle
        // holds.
        QrScannerNavArgs::class.java -> QrScannerNavArgs(
            type = argsContainer.get<QrScannerType>("type")
                ?: throw RuntimeException("'type' argument is not mandatory and not nullable but was not present!"),
            qrCodePatterns = argsContainer.get("qrCodePatterns")
        )
        InvestmentOrderStateNavArgs::class.java -> InvestmentOrderStateNavArgs(
            investmentOrderState = argsContainer.get<InvestmentOrderState>("investmentOrderState")
                ?: throw RuntimeException("'investmentOrderState' argument is mandatory, but was not present!"),
            account = argsContainer.get<Account>("account")
                ?: throw RuntimeException("'account' argument is mandatory, but was not present!")
        )
        // The only field is optional, so this branch never throws.
        DepotNavArgs::class.java -> DepotNavArgs(
            startDepotNumber = DestinationsStringNavType.get(argsContainer, "startDepotNumber")
        )
        OrderBookSearchNavArgs::class.java -> OrderBookSearchNavArgs(
            accountsNumber = DestinationsStringNavType.get(argsContainer, "accountsNumber")
                ?: throw RuntimeException("'accountsNumber' argument is mandatory, but was not present!"),
            orderBookFullQuerySetup = argsContainer.get<OrderBookFullQuerySetup>("orderBookFullQuerySetup")
        )
        PortfolioSecuritiesNavArgs::class.java -> PortfolioSecuritiesNavArgs(
            investmentPortfolioSecurities = argsContainer.get("investmentPortfolioSecurities")
                ?: throw RuntimeException("'investmentPortfolioSecurities' argument is mandatory, but was not present!"),
            selectedInvestmentPortfolioSecurity = argsContainer.get<InvestmentPortfolioSecurity>("selectedInvestmentPortfolioSecurity")
        )
        TradeCenterDropDownNavArgs::class.java -> TradeCenterDropDownNavArgs(
            dropDownItems = argsContainer.get("dropDownItems")
                ?: throw RuntimeException("'dropDownItems' argument is mandatory, but was not present!"),
            selectedTradeCenter = argsContainer.get<DropDownItem>("selectedTradeCenter")
        )
        // Every field is optional. orderId is read as Any and safe-cast, so a stored value that is
        // not an Int becomes null instead of failing.
        OrderBookSearchResultOverviewNavArgs::class.java -> OrderBookSearchResultOverviewNavArgs(
            depotAccountNumber = DestinationsStringNavType.get(argsContainer, "depotAccountNumber"),
            status = DestinationsStringNavType.get(argsContainer, "status"),
            securityIdentification = DestinationsStringNavType.get(argsContainer, "securityIdentification"),
            securityScheme = DestinationsStringNavType.get(argsContainer, "securityScheme"),
            orderId = argsContainer.get<Any>("orderId") as? Int,
            orderDate = DestinationsLongNavType.get(argsContainer, "orderDate"),
            dateFrom = DestinationsLongNavType.get(argsContainer, "dateFrom"),
            dateTo = DestinationsLongNavType.get(argsContainer, "dateTo"),
            tradeCenterCode = DestinationsStringNavType.get(argsContainer, "tradeCenterCode"),
            assetClass = DestinationsStringNavType.get(argsContainer, "assetClass"),
            businessType = DestinationsStringNavType.get(argsContainer, "businessType")
        )
        SecuritiesOrderLawInfoNavArgs::class.java -> SecuritiesOrderLawInfoNavArgs(
            uiState = argsContainer.get<SecurityOrderLawInfoUiState>("uiState")
                ?: throw RuntimeException("'uiState' argument is mandatory, but was not present!")
        )
        SecuritySearchNavArgs::class.java -> SecuritySearchNavArgs(
            searchedSecurity = argsContainer.get<SearchedSecurity>("searchedSecurity")
        )
        // Most flags are required, while the prospectus addition, trade center description,
        // informations and order result may be null. dotsCount is safe-cast like orderId, but a
        // non-Int or missing value throws here because the field is required.
        SecuritiesOrderInfoNavArgs::class.java -> SecuritiesOrderInfoNavArgs(
            order = argsContainer.get<InvestmentOrder>("order")
                ?: throw RuntimeException("'order' argument is mandatory, but was not present!"),
            securitiesProspectusAddition = DestinationsStringNavType.get(argsContainer, "securitiesProspectusAddition"),
            tradeCenterDescription = DestinationsStringNavType.get(argsContainer, "tradeCenterDescription"),
            isCancelOrder = DestinationsBooleanNavType.get(argsContainer, "isCancelOrder")
                ?: throw RuntimeException("'isCancelOrder' argument is not mandatory and not nullable but was not present!"),
            investmentAccount = InvestmentPortfolioAccountNavType.get(argsContainer, "investmentAccount")
                ?: throw RuntimeException("'investmentAccount' argument is mandatory, but was not present!"),
            ownBond = DestinationsBooleanNavType.get(argsContainer, "ownBond")
                ?: throw RuntimeException("'ownBond' argument is not mandatory and not nullable but was not present!"),
            informations = argsContainer.get("informations"),
            transactionStatus = argsContainer.get<TransactionStatus>("transactionStatus")
                ?: throw RuntimeException("'transactionStatus' argument is not mandatory and not nullable but was not present!"),
            investmentOrderResult = argsContainer.get<InvestmentOrderResult>("investmentOrderResult"),
            dotsCount = argsContainer.get<Any>("dotsCount") as? Int
                ?: throw RuntimeException("'dotsCount' argument is not mandatory and not nullable but was not present!"),
            showLawInformation = DestinationsBooleanNavType.get(argsContainer, "showLawInformation")
                ?: throw RuntimeException("'showLawInformation' argument is not mandatory and not nullable but was not present!")
        )
        // A single optional account. A missing value gives null rather than an exception.
        InvestmentAccountSelectionNavArgs::class.java -> InvestmentAccountSelectionNavArgs(
            startSelectedAccount = InvestmentPortfolioAccountNavType.get(argsContainer, "startSelectedAccount")
        )
        SecurityOrderNavArgs::class.java -> SecurityOrderNavArgs(
            preparedInvestmentOrder = argsContainer.get<PreparedInvestmentOrder>("preparedInvestmentOrder")
                ?: throw RuntimeException("'preparedInvestmentOrder' argument is mandatory, but was not present!"),
            selectedAccount = argsContainer.get<Account>("selectedAccount")
                ?: throw RuntimeException("'selectedAccount' argument is mandatory, but was not present!"),
            toReactivate = DestinationsBooleanNavType.get(argsContainer, "toReactivate")
                ?: throw RuntimeException("'toReactivate' argument is not mandatory and not nullable but was not present!")
        )
        // All four values are required. The collections are read without a type argument, so their
        // element types are not checked here.
        TradeCenterSelectionNavArgs::class.java -> TradeCenterSelectionNavArgs(
            tradeCenters = argsContainer.get("tradeCenters")
                ?: throw RuntimeException("'tradeCenters' argument is mandatory, but was not present!"),
            selectedTradeCenter = argsContainer.get<InvestmentOrderTradeCenter>("selectedTradeCenter")
                ?: throw RuntimeException("'selectedTradeCenter' argument is mandatory, but was not present!"),
            existingPositions = argsContainer.get("existingPositions")
                ?: throw RuntimeException("'existingPositions' argument is mandatory, but was not present!"),
            isBuyOrderType = DestinationsBooleanNavType.get(argsContainer, "isBuyOrderType")
                ?: throw RuntimeException("'isBuyOrderType' argument is mandatory, but was not present!")
        )
        SecurityDetailsNavArgs::class.java -> SecurityDetailsNavArgs(
            security = argsContainer.get<Security>("security")
                ?: throw RuntimeException("'security' argument is mandatory, but was not present!"),
            account = InvestmentPortfolioAccountNavType.get(argsContainer, "account")
                ?: throw RuntimeException("'account' argument is mandatory, but was not present!")
        )
        // Every field is required. The two booleans must be present even though they are reported
        // as "not mandatory".
        AccountSelectionNavArgs::class.java -> AccountSelectionNavArgs(
            selectedAccount = argsContainer.get<Account>("selectedAccount")
                ?: throw RuntimeException("'selectedAccount' argument is mandatory, but was not present!"),
            accounts = argsContainer.get("accounts")
                ?: throw RuntimeException("'accounts' argument is mandatory, but was not present!"),
            accountScreenTitle = DestinationsStringNavType.get(argsContainer, "accountScreenTitle")
                ?: throw RuntimeException("'accountScreenTitle' argument is mandatory, but was not present!"),
            showIcon = DestinationsBooleanNavType.get(argsContainer, "showIcon")
                ?: throw RuntimeException("'showIcon' argument is not mandatory and not nullable but was not present!"),
            showAvailableAmount = DestinationsBooleanNavType.get(argsContainer, "showAvailableAmount")
                ?: throw RuntimeException("'showAvailableAmount' argument is not mandatory and not nullable but was not present!")
        )
        DeviceListNavArgs::class.java -> DeviceListNavArgs(
            listDevices = argsContainer.get("listDevices")
                ?: throw RuntimeException("'listDevices' argument is mandatory, but was not present!")
        )
        TransactionLimitNavArgs::class.java -> TransactionLimitNavArgs(
            transactionLimitType = DestinationsStringNavType.get(argsContainer, "transactionLimitType")
                ?: throw RuntimeException("'transactionLimitType' argument is mandatory, but was not present!")
        )
        else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
    }
}

/**
 * Treats the buffer as NV21 bytes of the given frame size. It encodes them to JPEG, decodes that
 * back to a Bitmap, and rotates it by rotation degrees. Conversion failures surface as
 * MlKitException from nv21ToJpeg.
 */
@Throws(MlKitException::class)
fun bufferToBitmap(
    buffer: ByteBuffer,
    frameWidth: Int,
    frameHeight: Int,
    rotation: Int
): Bitmap {
    val imageInBuffer: ByteArray

    // When the buffer is backed by an array starting at offset 0, that backing array is used
    // directly without copying, including any bytes past the limit.
    if (buffer.hasArray() && buffer.arrayOffset() == 0) {
        imageInBuffer = buffer.array()
    } else {
        // Otherwise the buffer is rewound and its bytes up to the limit are copied out. The bulk
        // get leaves the buffer's position at its limit.
        buffer.rewind()
        imageInBuffer = ByteArray(buffer.limit())
        buffer[imageInBuffer, 0, imageInBuffer.size]
    }

    val jpegArray = nv21ToJpeg(imageInBuffer, frameWidth, frameHeight)
    val bitmap = BitmapFactory.decodeByteArray(jpegArray, 0, jpegArray.size)
    // Rotation uses the decoded bitmap's own size, not the frameWidth and frameHeight passed in.
    return rotateBitmap(bitmap, rotation, bitmap.width, bitmap.height)
}

/**
 * Nulls the half-open range [fromIndex, toIndex). Nothing happens when fromIndex >= toIndex, and
 * indexes outside the array throw.
 */
fun <E> Array<E?>.resetRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

fun setViewWidth(
    view: View,
    width: Int
) {
    // Mutates the existing layout params in place, so the view must already have them.
    // requestLayout is what makes the new width take effect.
    view.layoutParams.width = width
    view.requestLayout()
}

/**
 * Crops the region (0,0,frameWidth,frameHeight) and, for non-zero rotation, rotates it with
 * filtering. createBitmap fits the output to the rotated bounds, so a 640x480 region rotated 90
 * becomes 480x640.
 */
fun rotateBitmap(
    bitmap: Bitmap,
    rotation: Int,
    frameWidth: Int,
    frameHeight: Int
): Bitmap {
    // With no rotation, only the crop is applied and no matrix is built.
    if (rotation == 0) {
        return Bitmap.createBitmap(bitmap, 0, 0, frameWidth, frameHeight)
    }

    val matrix = Matrix()
    matrix.postRotate(rotation.toFloat())
    return Bitmap.createBitmap(bitmap, 0, 0, frameWidth, frameHeight, matrix, true)
}

@Throws(MlKitException::class)
fun nv21ToJpeg(
    imageInBuffer: ByteArray,
    width: Int,
    height: Int
): ByteArray {
    // Null strides tell YuvImage the rows are tightly packed, so the array must hold
    // width*height*3/2 bytes in NV21 layout.
    val image = YuvImage(imageInBuffer, ImageFormat.NV21, width, height, /* strides= */ null)
    try {
        ByteArrayOutputStream().use { stream ->
            image.compressToJpeg(Rect(0, 0, width, height), 100 /* quality */, stream)
            // Returning from inside use closes the stream first. The whole frame is encoded at
            // quality 100.
            return stream.toByteArray()
        }
    } catch (e: IOException) {
        // An IOException from the block is rethrown as MlKitException with code INTERNAL, keeping
        // the cause.
        throw MlKitException("Image conversion error from NV21 format", MlKitException.INTERNAL, e)
    }
}

@Composable
fun MobileConstraintInformationsText(message: String) {
    // Blank messages, whether empty or whitespace only, emit nothing rather than an empty Text.
    if (message.isNotBlank()) {
        Text(text = message, style = AppTypography.fontContent)
    }
}

/**
 * Packs a three-plane image into an NV21 array: Y first, then interleaved chroma with the byte
 * from planes[2] before the byte from planes[1]. The size is w*h + 2*(w*h/4), so 640x480 gives
 * 307200 + 153600 = 460800 bytes.
 */
fun yuv420ToNv21(
    planes: Array<Image.Plane>,
    width: Int,
    height: Int
): ByteBuffer {
    val imageSize = width * height
    val nv21 = ByteArray(imageSize + 2 * (imageSize / 4))

    val uBuffer: ByteBuffer = planes[1].buffer
    val vBuffer: ByteBuffer = planes[2].buffer
    val vBufferInitialPosition = vBuffer.position()
    val uBufferInitialLimit = uBuffer.limit()
    // Temporarily offsets V by one byte and trims U's last byte, so the next compare checks
    // whether the two plane buffers hold the same bytes shifted by one.
    vBuffer.position(vBufferInitialPosition + 1)
    uBuffer.limit(uBufferInitialLimit - 1)
    val vPlanePosition = vBuffer.remaining()
    val chromaPlaneSize = 2 * imageSize / 4
    // The fast path is taken only when V then holds exactly chromaPlaneSize-2 bytes (153598 for
    // 640x480) and its remaining contents equal U's.
    val successiveChromaChannels = vPlanePosition == chromaPlaneSize - 2 && vBuffer.compareTo(uBuffer) == 0
    // Positions and limits are restored before copying. Otherwise the bulk reads below would start
    // one byte late or stop one byte early.
    vBuffer.position(vBufferInitialPosition)
    uBuffer.limit(uBufferInitialLimit)

    if (successiveChromaChannels) {
        // Fast path: the Y plane is copied as is, then one byte from planes[2] at imageSize, then
        // chromaPlaneSize-1 bytes from planes[1] right after it. For 640x480 that is 307200 + 1 +
        // 153599 bytes. These bulk gets advance the plane buffers' positions.
        planes[0].buffer[nv21, 0, imageSize]
        val uBufferSecondHalf = planes[1].buffer
        planes[2].buffer[nv21, imageSize, 1]
        uBufferSecondHalf[nv21, imageSize + 1, chromaPlaneSize - 1]
    } else {
        // General path: Y is copied byte by byte to offset 0. planes[1] goes to odd offsets
        // starting at imageSize+1 and planes[2] to even offsets starting at imageSize, each
        // stepping by 2.
        copyPlaneToBytes(planes[0], width, height, nv21, 0, 1)
        copyPlaneToBytes(planes[1], width, height, nv21, imageSize + 1, 2)
        copyPlaneToBytes(planes[2], width, height, nv21, imageSize, 2)
    }

    return ByteBuffer.wrap(nv21)
}

/**
 * Copies one plane into dest, starting at off and advancing by inc per pixel. Source rows are read
 * rowStride apart and pixels pixelStride apart, so row padding is skipped.
 */
fun copyPlaneToBytes(
    plane: Image.Plane,
    width: Int,
    height: Int,
    dest: ByteArray,
    off: Int,
    inc: Int
) {
    val buf: ByteBuffer = plane.buffer
    // Rewind so the absolute reads below start at the beginning of the plane.
    buf.rewind()
    val buffSize: Int = buf.limit()
    // Row count is the limit divided by rowStride, rounded up, so a last row shorter than the
    // stride still counts. For a chroma plane with limit 153599 and rowStride 640, that is 240.
    val numRow: Int = (buffSize + plane.rowStride - 1) / plane.rowStride

    // An empty buffer has zero rows and writes nothing.
    if (numRow == 0) {
        return
    }
    // Pixels per row scale width by the plane's vertical subsampling. For the plane above,
    // 640/(480/240) = 320, and for a full-size Y plane with 480 rows it is 640.
    val pixelsInRow: Int = width / (height / numRow)
    var colOff = off
    var bufOffset: Int = 0
    for (i in 0 until numRow) {
        var index = bufOffset
        for (j in 0 until pixelsInRow) {
            dest[colOff] = buf[index]
            colOff += inc
            index += plane.pixelStride
        }

        bufOffset += plane.rowStride
    }
}

/**
 * Treats the buffer as one full-size plane followed by two quarter-size planes: size/6 bytes per
 * chroma plane and 4 times that for the first plane. The result interleaves the chroma planes,
 * with the first chroma plane's byte first. For 460800 bytes, uvSize is 76800 and ySize is 307200.
 */
fun yv12ToNv21(buffer: ByteBuffer, allocateOnHeap: Boolean): ByteBuffer {
    buffer.rewind()

    // The buffer is rewound and then read only with absolute gets, so its position stays 0. The
    // returned buffer is also filled with absolute puts and keeps position 0.
    val size: Int = buffer.limit()
    val uvSize: Int = size / 6

    // Chooses heap or direct allocation for the result. Both have the same size as the input.
    val bb: ByteBuffer = if (allocateOnHeap) {
        ByteBuffer.allocate(size)
    } else {
        ByteBuffer.allocateDirect(size)
    }

    val ySize: Int = uvSize * 4
    for (i in 0 until ySize) {
        bb.put(i, buffer.get(i)) // Y
    }

    for (i in 0 until uvSize * 2) {
        // Even i reads the first chroma plane and odd i reads the second, both at offset i/2. For
        // i=0 the read is ySize and for i=1 it is ySize+uvSize.
        val currentIndex = ySize + (i % 2) * uvSize
        bb.put(ySize + i, buffer.get(currentIndex + i / 2)) // U + V
    }

    return bb
}

// Maps 0..13 to 1..14 and every other value to 0.
fun nextIndex(currentIndex: Int): Int {
    return if (currentIndex in 0..13) {
        currentIndex + 1
    } else {
        0
    }
}

@Composable
fun EamDetailsContent(
    state: EamDetailsUiState,
    action: (EamDetailsAction) -> Unit,
    activity: ComposeScreensContainerActivity
) {
    val eam = state.eam
    // The amount string is recomputed only when eam changes, not on every recomposition.
    val amountText = remember(eam) { formatAmount(eam?.amount) }
    // A null eam is passed as the container's first flag and a present error as its second.
    MobileContainer(eam == null, state.error != null) {
        androidx.compose.foundation.layout.Column { EamDetailsBodyContent(amountText, state, activity, action) }
    }
}

@Composable
fun EamDetailsScreen(
    viewModel: EamDetailsViewModel = hiltViewModel(),
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator
) {
    // Hosts the details content in BaseScreen. The content lambda is built from the view model and
    // navigator and invoked with the two BaseScreen lambda arguments, the current composer and 0.
    BaseScreen("Eam Details Screen") { a, e ->
        EamDetailsScreenContent(viewModel, navigator).invoke(a, e, androidx.compose.runtime.currentComposer, 0)
    }
}

@Composable
fun OrderRecipientListScreen(
    viewModel: OrderRecipientsViewModel = hiltViewModel(),
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    result: com.ramcosta.composedestinations.result.ResultRecipient<*, *>
) {
    // Same pattern as EamDetailsScreen, but also passes the result recipient through to the list
    // body.
    BaseScreen("Order Recipient List Screen Screen") { a, e ->
        OrderRecipientListScreenBody(viewModel, result, navigator).invoke(a, e, androidx.compose.runtime.currentComposer, 0)
    }
}

@Composable
fun OrderRecipientListScreenContent(
    uiState: OrderRecipientListViewUiState,
    onAction: (OrderRecipientListEvent) -> Unit,
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator
) {
    // Created unconditionally before the dialog branch, so the list state is kept whether or not
    // the dialog is shown.
    val ordersRecipientListState = rememberLazyListState()
    // Dialog strings and callbacks are only resolved while showDeleteDialog is true.
    if (uiState.showDeleteDialog) {
        val title = stringResource(R.string.orderrecipient_delete_dialog_title)
        val positiveButtonLabel = stringResource(R.string.orderrecipient_delete_dialog_positive)
        val negativeButtonLabel = stringResource(R.string.orderrecipient_delete_dialog_negative)
        // Both callbacks are remembered keyed by onAction, so the dialog gets the same instances
        // until onAction changes.
        val onConfirm = remember(onAction) {
            EamDetailsActionLambda(onAction, 6)
        }
        val onCancel = remember(onAction) {
            { onAction(OnDismissDeleteOrderClicked) }
        }
        org.chromium.support_lib_boundary.util.b_2.AlertDialogBox(
            AlertDialogProperties(
                title,
                null,
                { Text(stringResource(R.string.orderrecipient_delete_dialog_text)) },
                negativeButtonLabel,
                positiveButtonLabel,
                null,
                onConfirm,
                onCancel
            )
        )
    }
    // The list container's flags come from loading and from whether an error is present.
    MobileListContainer(uiState.loading, uiState.error != null) {
        androidx.compose.foundation.layout.Column { OrderRecipientListContent(uiState, ordersRecipientListState, onAction, navigator) }
    }
}

@Composable
fun PfmSettingsScreen() {
    val context = LocalContext.current
    // The dark-theme choice is read from the current context, and that same context is handed to
    // the settings content.
    AppTheme(useDarkTheme(LocalContext.current)) {
        PfmSettingsContent(context)
    }
}

@Composable
fun SecurityOrderLawInfoScreen(
    uiState: SecurityOrderLawInfoUiState,
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
) {
    // Both BaseScreen lambda arguments are ignored. The content depends only on uiState and the
    // navigator.
    BaseScreen("Securities Order Law Info Screen") { _, _ ->
        SecuritiesOrderLawInfoScreenContent(uiState, navigator)
    }
}

@Composable
fun SecuritiesOrderLawInfoScreenContent(
    uiState: SecurityOrderLawInfoUiState,
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
) {
    // Wraps the law-info content in a container with the theme's screen background color.
    MobileContainer(
        backgroundColor = MaterialTheme.appColors.backgrounds.screen,
    ) {
        SecuritiesOrderLawInfoContent(uiState, navigator)
    }
}

/**
 * Closes the resource if present. A null closeable does nothing, IOException is swallowed, and any
 * other exception still propagates.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (ignored: IOException) {
        }
    }
}

/**
 * Shared by the three log functions below. It must be assigned before any of them runs, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
lateinit var logger: Logger

/**
 * Used only by logBluetoothMessage. The other log functions take their tag from the caller.
 */
private const val TAG: String = "BluetoothHelper"

fun logBluetoothMessage(msg: String) {
    logger.d(TAG, msg)
}

fun logError(tag: String, message: String) {
    logger.e(tag, message)
}

fun logInfo(tag: String, message: String) {
    logger.i(tag, message)
}

/**
 * True when the length elements starting at offset equal the list element by element under equals.
 * A length that differs from list.size returns false without reading the array, and offset+length
 * past the array end throws. For example, arrayOf(1,2,3,4).matchesListRange(1, 2, listOf(2,3)) is
 * true.
 */
fun Array<*>.matchesListRange(offset: Int, length: Int, list: List<*>): Boolean {
    val rangeSize = list.size
    if (length != rangeSize) return false
    for (i in 0 until length) {
        if (this[offset + i] != list[i]) return false
    }
    return true
}

fun checkState(condition: Boolean, template: String, vararg args: Any?) {
    // The message is formatted lazily, only when the condition is false, and is then thrown as
    // IllegalStateException.
    check(condition) {
        String.format(template, *args)
    }
}

/**
 * Renders a drawable into a bitmap sized for the requested Size and Scale. A null or HARDWARE
 * config is replaced by ARGB_8888 in both the comparison and the new bitmap. The drawable's bounds
 * are restored afterwards.
 */
fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    allowInexactSize: Boolean
): Bitmap {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // Fast path: a BitmapDrawable whose bitmap already has the effective config is returned as
        // is, either when inexact sizes are allowed or when no scaling is needed.
        if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
            if (allowInexactSize) {
                return bitmap
            }
            // A Size.ORIGINAL side uses the source dimension. A side that is not given in pixels
            // becomes Int.MIN_VALUE for FILL and Int.MAX_VALUE otherwise before the multiplier is
            // computed.
            val multiplier = coil.decode.DecodeUtils.computeSizeMultiplier(
                bitmap.width,
                bitmap.height,
                if (size == Size.ORIGINAL) bitmap.width else ((size.width as? coil.size.Dimension.Pixels)?.px ?: if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE),
                if (size == Size.ORIGINAL) bitmap.height else ((size.height as? coil.size.Dimension.Pixels)?.px ?: if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE),
                scale
            )
            if (multiplier == 1.0) {
                return bitmap
            }
        }
    }
    // The drawable is mutated before its bounds are changed for drawing.
    val safeDrawable = drawable.mutate()

    var sourceWidth = (safeDrawable as? BitmapDrawable)?.bitmap?.width ?: safeDrawable.intrinsicWidth
    // A non-positive intrinsic size, as reported by drawables without one, falls back to 512
    // pixels per side.
    if (sourceWidth <= 0) {
        sourceWidth = 512
    }
    var sourceHeight = (safeDrawable as? BitmapDrawable)?.bitmap?.height ?: safeDrawable.intrinsicHeight
    if (sourceHeight <= 0) {
        sourceHeight = 512
    }

    val multiplier = coil.decode.DecodeUtils.computeSizeMultiplier(
        sourceWidth,
        sourceHeight,
        if (size == Size.ORIGINAL) sourceWidth else ((size.width as? coil.size.Dimension.Pixels)?.px ?: if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE),
        if (size == Size.ORIGINAL) sourceHeight else ((size.height as? coil.size.Dimension.Pixels)?.px ?: if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE),
        scale
    )
    // Output size is the source size times the multiplier, rounded. For example, 100x50 with
    // multiplier 2.0 gives 200x100.
    val bitmapWidth = (sourceWidth * multiplier).roundToInt()
    val bitmapHeight = (multiplier * sourceHeight).roundToInt()

    val bitmap = Bitmap.createBitmap(
        bitmapWidth,
        bitmapHeight,
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    )

    val oldBounds = safeDrawable.bounds
    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom

    // The drawable is stretched to the whole output bitmap for drawing, then its previous bounds
    // are put back so callers see no change.
    safeDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
    safeDrawable.draw(Canvas(bitmap))

    safeDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

    return bitmap
}

/**
 * Returns NV21 data for the image. Three format codes are dispatched to existing buffers or
 * converters, -1 falls through to bitmap conversion, and any other code throws MlKitException.
 * Preconditions.checkNotNull throws when the buffer, planes or bitmap needed by the chosen path is
 * absent.
 */
@Throws(MlKitException::class)
fun convertToNv21Buffer(image: InputImage): ByteBuffer {
    when (image.format) {
        -1 -> {}
        17 -> return Preconditions.checkNotNull(image.byteBuffer)
        35 -> return yuv420ToNv21(Preconditions.checkNotNull(image.planes), image.width, image.height)
        842094169 -> return yv12ToNv21(Preconditions.checkNotNull(image.byteBuffer), false)
        else -> throw MlKitException("Unsupported image format", 13)
    }

    val bitmap = Preconditions.checkNotNull(image.bitmapInternal)
    // getPixels is not supported on HARDWARE bitmaps, so those are first copied to ARGB_8888.
    val imageForNv = if (bitmap.config == Bitmap.Config.HARDWARE) {
        bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable)
    } else {
        bitmap
    }

    val inputWidth = imageForNv.width
    val inputHeight = imageForNv.height
    val ySize = inputWidth * inputHeight
    val argb = IntArray(ySize)

    imageForNv.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight)

    val chromaRows = ceil(inputHeight / 2.0).toInt()
    // Holds the full-resolution luma plane plus two bytes per 2x2 block, rounded up. A 3x3 bitmap
    // gives 9 + 2*2*2 = 17 bytes.
    val nv21 = ByteBuffer.allocateDirect((chromaRows + chromaRows) * ceil(inputWidth / 2.0).toInt() + ySize)

    var yIndex = 0
    var uvIndex = ySize
    var argbIndex = 0
    for (j in 0 until inputHeight) {
        for (i in 0 until inputWidth) {
            val pixelValue = argb[argbIndex]
            val blue = pixelValue and 0xff
            val red = pixelValue shr 16 and 0xff
            val green = pixelValue shr 8 and 0xff
            // Luma uses integer weights scaled by 256, with the sum shifted right by 8 and offset
            // by 16. min only caps the result at 255.
            nv21.put(yIndex, min(255, (blue * 25 + (green * 129 + red * 66) + 128 shr 8) + 16).toByte())
            yIndex++
            if (j % 2 == 0 && argbIndex % 2 == 0) {
                nv21.put(uvIndex, min(255, (red * 112 - green * 94 - blue * 18 + 128 shr 8) + 128).toByte())
                nv21.put(uvIndex + 1, min(255, (red * -38 - green * 74 + blue * 112 + 128 shr 8) + 128).toByte())
                uvIndex += 2
            }
            argbIndex++
        }
    }
    // Filled with absolute puts only, so the returned direct buffer has position 0.
    return nv21
}

fun createImageLoader(context: Context): ImageLoader {
    // Each call builds a new ImageLoader with default settings, so nothing is shared between
    // callers.
    return ImageLoader.Builder(context).build()
}

/**
 * Shared by all the number formatters above. It uses the default locale's format with the given
 * grouping and fraction-digit bounds.
 */
fun createDecimalFormat(
    groupingUsed: Boolean,
    minFractionDigits: Int,
    maxFractionDigits: Int
): DecimalFormat {
    val format = NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat
    format.isGroupingUsed = groupingUsed
    format.minimumFractionDigits = minFractionDigits
    format.maximumFractionDigits = maxFractionDigits

    val symbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
    // Any German-language locale is forced to ',' as decimal separator and '.' for grouping, so
    // 1234.5 with 2 fraction digits formats as "1.234,50".
    if (Locale.getDefault().language == Locale.GERMAN.language) {
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = '.'
    }

    format.decimalFormatSymbols = symbols
    return format
}

fun dpToPx(dp: Float, displayMetricsDensityDpi: Int): Int {
    // Scales dp by densityDpi/160 and rounds to the nearest pixel. 10dp at 480 dpi gives 30, and
    // 1dp at 120 dpi gives 0.75, which rounds to 1.
    return Math.round(dp / 160.0f * displayMetricsDensityDpi)
}
