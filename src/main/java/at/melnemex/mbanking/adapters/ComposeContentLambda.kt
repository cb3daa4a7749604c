/*
 * Wraps one of twelve composable bodies in a single Function2 object, which a composition calls
 * with a Composer and its change flags. The kind chosen at construction selects the body, and
 * captured holds the one object that body reads, cast to the type it needs; a wrong pairing fails
 * with ClassCastException only when invoked. The content bodies for kinds 0 to 3, kinds 8 to 10
 * and any other kind may skip, while kinds 4 to 7 have no skip path and return a Color or a
 * String. Every body opens a trace section only while tracing is active and closes it on the same
 * path.
 */
package at.melnemex.mbanking.adapters

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.securitiesorder.lawinfo.SecurityOrderLawInfoUiState
import at.melnemex.mbanking.features.securitydetails.sampleSecurity
import at.melnemex.mbanking.fragments.AddPushAlertFragment
import at.melnemex.mbanking.fragments.pfm.DateRangeText
import at.melnemex.mbanking.fragments.pfm.PFMCategoryDetailFragment
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.services.backend.model.Result
import at.melnemex.mbanking.ui.component.PFMAccountStatementsHeader
import at.melnemex.mbanking.ui.component.BaseSnackbarData
import at.melnemex.mbanking.ui.theme.AppShapes
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.BankingAppTheme
import at.melnemex.mbanking.ui.theme.fontContentDark
import at.melnemex.mbanking.ui.theme.getExtendedTheme

import at.melnemex.mbanking.features.main.composedContent
import com.google.mlkit.vision.common.internal.getTextColorCompose

/**
 * captured is untyped, and each kind expects a specific type: for example, kind 1 needs a
 * PfmAccountActivitiyHeader and kind 2 a Result.
 */
class ComposeContentLambda(
    private val captured: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Set only by the secondary constructor and handed to the snackbar content for kind 10; with
     * the primary constructor it stays null.
     */
    private var snackbarData: BaseSnackbarData? = null

    /**
     * Builds a kind 10 instance around snackbar content and stores the data that content will be
     * called with.
     */
    constructor(
        content: Function3<BaseSnackbarData, Composer, Int, Unit>,
        snackbarData: BaseSnackbarData?,
    ) : this(content, 10) {
        this.snackbarData = snackbarData
    }

    /**
     * Casts the arguments to Composer and Int and hands them to the private operator overload;
     * every kind takes this same path, and a changed value that is not a Number throws
     * ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = when (kind) {
        0 -> invoke(composer as Composer, (changed as Number).toInt())
        1 -> invoke(composer as Composer, (changed as Number).toInt())
        2 -> invoke(composer as Composer, (changed as Number).toInt())
        3 -> invoke(composer as Composer, (changed as Number).toInt())
        4 -> invoke(composer as Composer, (changed as Number).toInt())
        5 -> invoke(composer as Composer, (changed as Number).toInt())
        6 -> invoke(composer as Composer, (changed as Number).toInt())
        7 -> invoke(composer as Composer, (changed as Number).toInt())
        8 -> invoke(composer as Composer, (changed as Number).toInt())
        9 -> invoke(composer as Composer, (changed as Number).toInt())
        10 -> invoke(composer as Composer, (changed as Number).toInt())
        else -> invoke(composer as Composer, (changed as Number).toInt())
    }

    /**
     * Routes to the body for kind; any kind outside 0 to 10, including negative values, falls
     * through to the theme body.
     */
    private operator fun invoke(composer: Composer, n: Int): Any? {
        when (kind) {
            0 -> return accountBoxTabContent(composer, n)
            1 -> return pfmHeaderContent(composer, n)
            2 -> return errorMessageText(composer, n)
            3 -> return navigationContent(composer, n)
            4 -> return investmentStatusColor(composer, n)
            5 -> return securityOrderTitle(composer, n)
            6 -> return amountTextFieldColor(composer, n)
            7 -> return transactionLimitTitle(composer, n)
            8 -> return addPushAlertContent(composer, n)
            9 -> return pfmOverviewCategoryContent(composer, n)
            10 -> return snackbarContent(composer, n)
            else -> return bankingThemeContent(composer, n)
        }
    }

    /**
     * Skips when the two low bits of n equal 2 and the composer allows skipping: n of 2 or 6 gives
     * 2 and may skip, while n of 0 or 1 always composes. Otherwise it shows
     * CategoryDateFilterContent for the captured adapter inside BankingAppTheme.
     */
    private fun accountBoxTabContent(composer: Composer, n: Int) {
        if ((n and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1453502625, // key
                    n, // dirty1
                    -1, // dirty2
                    "at.melnemex.mbanking.adapters.AccountActivityAccountBoxTabAdapter.getTab.<anonymous>.<anonymous> (AccountActivityAccountBoxTabAdapter.kt:97)", // info
                )
            }
            // The theme comes from the current composition's context, and rememberComposableLambda
            // keeps one tracked lambda instance under its key across recompositions.
            composer.compose { BankingAppTheme(
                ThemeAndFlavorResolver.resolveTheme(
                    LocalContext.current,
                ),
                composedContent(rememberComposableLambda(
                    -59503427, // key
                    true, // tracked
                    CategoryDateFilterContent(captured as AccountActivityAccountBoxTabAdapter), // composable
                )),
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Shows the captured header's title and subtitle with the divider enabled, whereas the account
     * adapter's filter tab header turns the divider off.
     */
    private fun pfmHeaderContent(composer: Composer, n: Int) {
        if ((n and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -180675552, // key
                    n, // dirty1
                    -1, // dirty2
                    "at.melnemex.mbanking.adapters.PfmAccountActivitiyHeader.Content.<anonymous> (AccountActivityAccountBoxTabAdapter.kt:231)", // info
                )
            }
            val header = captured as PfmAccountActivitiyHeader
            composer.compose { PFMAccountStatementsHeader(
                Modifier,
                header.title,
                header.subtitle,
                true,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Calls the captured three-argument content with snackbarData, this composer and change flags
     * of 0, so the flags received in n are not forwarded.
     */
    private fun snackbarContent(composer: Composer, n: Int) {
        if ((n and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -88316035, // key
                    n, // dirty1
                    -1, // dirty2
                    "at.melnemex.mbanking.ui.component.FadeInFadeOutWithScale.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Snackbars.kt:307)", // info
                )
            }
            (captured as Function3<BaseSnackbarData?, Composer, Int, Unit>).invoke(snackbarData, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Default body for any kind other than 0 to 10. It reads the material color scheme from the
     * extended theme, builds a fresh default Typography, and applies both, with AppShapes, to a
     * MaterialTheme around the captured ComposableLambda.
     */
    private fun bankingThemeContent(composer: Composer, n: Int) {
        if ((n and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1314813095, // key
                    n, // dirty1
                    -1, // dirty2
                    "at.melnemex.mbanking.ui.theme.BankingAppTheme.<anonymous> (Theme.kt:169)", // info
                )
            }
            val scheme: ColorScheme = composer.compose { MaterialTheme.getExtendedTheme() }.materialColorScheme
            val typography: Typography = Typography()
            composer.compose { MaterialTheme(
                scheme,
                AppShapes,
                typography,
                composedContent(captured as ComposableLambda),
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Shows the captured Result's message in the fontContentDark style.
     */
    private fun errorMessageText(composer: Composer, n: Int) {
        if ((n and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    492850120, // key
                    n, // dirty1
                    -1, // dirty2
                    "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onBackendException.loadSplashScreen.<anonymous> (ErrorResourceProviderImpl.kt:72)", // info
                )
            }
            val message = (captured as Result).message
            composer.compose { Text(
                message,
                style = fontContentDark,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Runs the captured no-argument function; the composer is not passed to it.
     */
    private fun navigationContent(composer: Composer, n: Int) {
        if ((n and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -274367824, // key
                    n, // dirty1
                    -1, // dirty2
                    "at.melnemex.mbanking.features.main.NavigationContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NavigationContainer.kt:86)", // info
                )
            }
            (captured as Function0<Unit?>).invoke()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Value body with no skip check, because it must return a value. It wraps the read in a
     * replace group and returns the second element of the captured Pair, which must be a Color;
     * the first element is ignored.
     */
    private fun investmentStatusColor(composer: Composer, n: Int): Color {
        composer.startReplaceGroup(2103763569)
        if (isTraceInProgress()) {
            traceEventStart(
                2103763569, // key
                n, // dirty1
                -1, // dirty2
                "at.melnemex.mbanking.features.securitiesbook.orderbookoverview.components.getInvestmentStatusInfoBoxProperties.<anonymous> (InvestmentOrderStateItem.kt:138)", // info
            )
        }
        val color = (captured as Pair<*, *>).second as Color
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return color
    }

    /**
     * Always runs and returns a String, taking the order type from the order in the captured
     * state's staging arguments.
     */
    private fun securityOrderTitle(composer: Composer, n: Int): String {
        composer.startReplaceGroup(1034558633)
        if (isTraceInProgress()) {
            traceEventStart(
                1034558633, // key
                n, // dirty1
                -1, // dirty2
                "at.melnemex.mbanking.features.securitiesorder.lawinfo.SecurityOrderLawInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SecurityOrderLawInfoScreen.kt:61)", // info
            )
        }
        val orderType: InvestmentOrderType? =
            (captured as SecurityOrderLawInfoUiState).securitiesOrderStagingArgs.order.orderType
        // buy and sell have their own titles, every other order type (and none) shows the summary title
        val title: String = when (orderType) {
            InvestmentOrderType.BUY -> {
                // Each branch opens its own replace group, so a change of order type replaces the
                // string lookup's group as a whole; every branch closes its group before the outer
                // group ends.
                composer.startReplaceGroup(-1968447286)
                val buyTitle = composer.compose { stringResource(
                    R.string.actionbar_title_security_order_buy,
                ) }
                composer.endReplaceGroup()
                buyTitle
            }
            InvestmentOrderType.SELL -> {
                composer.startReplaceGroup(-1968443701)
                val sellTitle = composer.compose { stringResource(
                    R.string.actionbar_title_security_order_sell,
                ) }
                composer.endReplaceGroup()
                sellTitle
            }
            else -> {
                composer.startReplaceGroup(-1968439826)
                val summaryTitle = composer.compose { stringResource(
                    R.string.actionbar_title_security_order_summary,
                ) }
                composer.endReplaceGroup()
                summaryTitle
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return title
    }

    /**
     * Returns a text color for the captured Security from the first change value present, in this
     * order: priceChangeInPortfolioCurrency when unitIsCurrency is false, then
     * marketValueChangeInPortfolioCurrency, then marketValueChangePercent, and finally the
     * extended theme's defaultTextColor.
     */
    private fun amountTextFieldColor(composer: Composer, n: Int): Color {
        composer.startReplaceGroup(276916883)
        if (isTraceInProgress()) {
            traceEventStart(
                276916883, // key
                n, // dirty1
                -1, // dirty2
                "at.melnemex.mbanking.features.securitydetails.SecuritiesDetailsScreenContent.<anonymous>.<anonymous>.<anonymous> (SecuritiesDetailsScreen.kt:148)", // info
            )
        }
        val previewSecurity: Security = sampleSecurity
        // Opens a second, nested group and trace section with flags 0; they are closed inner
        // first, before the outer ones, so every start call has a matching end call.
        composer.startReplaceGroup(30518302)
        if (isTraceInProgress()) {
            traceEventStart(
                30518302, // key
                0, // dirty1
                -1, // dirty2
                "at.melnemex.mbanking.features.securitydetails.getAmountTextFieldColor (SecuritiesDetailsScreen.kt:175)", // info
            )
        }
        val security = captured as Security
        val color: Color
        // unitIsCurrency of null or true skips this first check. Example: unitIsCurrency false
        // with priceChangeInPortfolioCurrency null also falls through to the market value checks.
        if (security.unitIsCurrency == false && security.priceChangeInPortfolioCurrency != null) {
            composer.startReplaceGroup(1157727897)
            color = composer.compose { getTextColorCompose(security.priceChangeInPortfolioCurrency) }
            composer.endReplaceGroup()
        } else {
            if (security.marketValueChangeInPortfolioCurrency != null) {
                composer.startReplaceGroup(1157876883)
                color = composer.compose { getTextColorCompose(security.marketValueChangeInPortfolioCurrency) }
                composer.endReplaceGroup()
            } else {
                if (security.marketValueChangePercent != null) {
                    composer.startReplaceGroup(1158019359)
                    color = composer.compose { getTextColorCompose(security.marketValueChangePercent) }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1158108112)
                    // With no change value at all, the color comes from the extended theme instead
                    // of getTextColorCompose.
                    color = composer.compose { MaterialTheme.getExtendedTheme() }.defaultTextColor
                    composer.endReplaceGroup()
                }
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return color
    }

    /**
     * Reads the title string from the captured activity; no composable is invoked, so the replace
     * group holds only the trace section.
     */
    private fun transactionLimitTitle(composer: Composer, n: Int): String {
        composer.startReplaceGroup(330209160)
        if (isTraceInProgress()) {
            traceEventStart(
                330209160, // key
                n, // dirty1
                -1, // dirty2
                "at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionLimitWebViewScreen.kt:39)", // info
            )
        }
        val title = (captured as ComposeScreensContainerActivity).getString(R.string.actionbar_title_transaction_limit_overview)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return title
    }

    /**
     * Composes the captured fragment's AddPushNotificationScreen on this composer, under the same
     * skip rule as the other content bodies.
     */
    private fun addPushAlertContent(composer: Composer, n: Int) {
        if ((n and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -187978565, // key
                    n, // dirty1
                    -1, // dirty2
                    "at.melnemex.mbanking.fragments.AddPushAlertFragment.onCreateView.<anonymous>.<anonymous> (AddPushAlertFragment.kt:60)", // info
                )
            }
            composer.compose { (captured as AddPushAlertFragment).AddPushNotificationScreen() }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Shows the captured fragment's DateRangeText inside BankingAppTheme, resolved from the
     * current context.
     */
    private fun pfmOverviewCategoryContent(composer: Composer, n: Int) {
        if ((n and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -205700638, // key
                    n, // dirty1
                    -1, // dirty2
                    "at.melnemex.mbanking.fragments.pfm.PFMOverviewCategoryFragment.onCreateView.<anonymous>.<anonymous> (PFMOverviewCategoryFragment.kt:74)", // info
                )
            }
            composer.compose { BankingAppTheme(
                ThemeAndFlavorResolver.resolveTheme(
                    LocalContext.current,
                ),
            ) { (captured as PFMCategoryDetailFragment).DateRangeText() } }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/**
 * Runs composable content on this composer from compiled-form code: a composable lambda compiles
 * to a Function2 of the composer and its change flags.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.compose(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)
