/*
 * Renders the detail view of one security in a portfolio with Jetpack Compose. The destination
 * composable collects SecurityDetailsViewModel state and passes it to
 * securitiesDetailsScreenContent, along with the view model's onAction as the action callback.
 * That composable starts a navigation effect keyed on the prepared order and builds the content
 * inside BaseContainer. The section composables each draw a header and then one RowTwoTexts row
 * per field that is present. Rows that depend on currency compare the security's currency unit, or
 * the exchange rate's source currency, with the portfolio currency. A sample Security, built by
 * running a network model through PortfolioDepotMapper, sits at the top of the file.
 */
package at.melnemex.mbanking.features.securitydetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.mapper.PortfolioDepotMapper
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.business.networking.models.BaseSpecifics
import at.melnemex.mbanking.business.networking.models.ExchangeRate
import at.melnemex.mbanking.business.networking.models.Security as NetworkSecurity
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.containers.BaseContainer
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.AppTypography
import com.google.mlkit.vision.common.internal.formatAmount as B
import com.google.mlkit.vision.common.internal.formatDoubleWithCurrency as C
import com.google.mlkit.vision.common.internal.getTextColorCompose as I
import com.google.mlkit.vision.common.internal.getTextColorCompose as J
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fixture mapped with portfolio currency "EUR" from a security held in USD, so every row that
 * depends on currency differs from the portfolio currency; it is evaluated when the file's
 * top-level properties are first initialized.
 */
val sampleSecurity: Security = PortfolioDepotMapper.mapSecurity("EUR", NetworkSecurity().apply {
    securityId = "gRlLf56uv3BKWait"
    description1 = "Apple Inc."
    description2 = "3,35% DL-Notes 2017(17/27)"
    isin = "US037833CJ77"
    amount = "20000.00"
    unit = "USD"
    unitIsCurrency = true
    priceCurrent = "93.8700"
    priceUnit = "PROZ"
    priceDate = 1696370400000
    priceBought = "98.6769"
    priceBoughtUnit = "%"
    tradeCenter = "Frankfurt"
    type = "Anleihen"
    priceChangeInPortfolioCurrency = "-4.81"
    intradayPriceChange = "0.00"
    marketValue = "18774.0000"
    marketValueInPortfolioCurrency = "17846.01"
    marketValueChangePercent = "-0.53"
    marketValueChangeInPortfolioCurrency = "-95.23"
    purchaseMarketValue = "19735.37"
    purchaseMarketValueInPortfolioCurrency =  "17941.24"
    purchaseExchangeRate = ExchangeRate(fromCurrency = "USD", toCurrency = "EUR", value = "1.1000")
    exchangeRate = ExchangeRate().apply {
        fromCurrency = "USD"
        toCurrency = "EUR"
        value = "1.0520"
        date = priceDate
    }
    buyingFlag = false
    sellingFlag = false
    details = true
    baseSpecifics = BaseSpecifics().apply {
        economicSector = "Geräte für Elektrizität -Herst."
        couponDate = 1707433200000
        previousCouponDate = 1691532000000
        denominationCurrency = "USD"
        issuerCountry = "USA"
        riskClass = "Risikoklasse 4(hoch)"
    }
})

/**
 * Current valuation section: the amount held, current price, intraday change, value in the
 * original currency, exchange rate and market value in the portfolio currency.
 */
@Composable
fun currentRating(security: Security, portfolioCurrency: String) {
    Column (modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start) {
        Text(
            stringResource(R.string.portfoliodetail_headline_current_rating),
            style = AppTypography.getHeaderText())

        // The amount row is left out entirely when the security has no amount.
        security.amount?.let {
            RowTwoTexts(
                leftText = stringResource(R.string.portfoliodetail_amount),
                rightText = B(it))
        }

        // The intraday price change is only shown together with a live price
        var isPriceOnline = false
        // The title variant depends on two fields. A price with no date, or a date of 0, gets the
        // bare label. A date with an intraday change that is null or exactly 0.0 gets the weekday
        // and date. A date with a non-zero change gets the time as HH:mm:ss.
        security.priceCurrent?.let { priceCurrent ->
            val hasPriceDate = security.priceDate != null && security.priceDate != 0L
            isPriceOnline = hasPriceDate
                    && security.intradayPriceChange != null && security.intradayPriceChange != 0.0
            val title = if (isPriceOnline) {
                security.priceDate!!.let {
                    (stringResource(R.string.portfoliodetail_current_price) + " (" + SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(
                        Date(it).time) + ")").format()
                }
            } else if (hasPriceDate) {
                security.priceDate!!.let {
                    stringResource(R.string.portfoliodetail_current_price) + " (" + SimpleDateFormat(
                        "EEEE, dd.MM.yyy",
                        Locale.getDefault()
                    ).format(Date(it)) + ")"
                }
            } else {
                stringResource(R.string.portfoliodetail_current_price)
            }


            RowTwoTexts(
                leftText = title,
                rightText = B(priceCurrent, 4, 4))
        }

        // isPriceOnline is set only inside the priceCurrent block, so a missing current price also
        // hides this row even when an intraday change exists.
        if (isPriceOnline) {
            RowTwoTexts(
                leftText = stringResource(R.string.portfoliodetail_price_change),
                rightText = C(value = security.intradayPriceChange!!, currencyCode = "%"),
                rightStyle = AppTypography.getFontContentLight().copy(color = I(security.intradayPriceChange)))
        }

        // The unit is the amount's own currency code when the amount is counted in currency, and
        // otherwise the price unit.
        var currencyUnit: String? = null
        if(security.marketValue != null) {
            currencyUnit = if (security.unitIsCurrency == true) {
                security.amount?.currencyCode
            } else {
                security.priceUnit
            }

            // Example: with portfolio currency EUR and a unit of USD the original-currency row
            // appears, and with a unit of EUR it is skipped; a null unit also differs from the
            // portfolio currency and shows the row.
            if(currencyUnit != portfolioCurrency) {
                RowTwoTexts(
                    leftText = stringResource(R.string.portfoliodetail_price_original),
                    rightText = B(security.marketValue?.apply { currencyUnit?.let { currencyCode = it } }))
            }
        }

        // A null exchangeRate makes this comparison true, so the let below is what keeps a missing
        // rate from producing a row.
        if(security.exchangeRate?.fromCurrency != portfolioCurrency) {
            security.exchangeRate?.let { exchangeRate ->
                RowTwoTexts(leftText = stringResource(R.string.portfoliodetail_exchange_rate) + (exchangeRate.date?.takeIf { it != 0L }?.let {
                    "(" + SimpleDateFormat(
                        "EEEE, dd.MM.yyy",
                        Locale.getDefault()
                    ).format(Date(it)) + ")"
                } ?: ""),
                    rightText = C(exchangeRate.value?.toDouble(), minFractionDigits = 4, maxFractionDigits = 4))
            }
        }


        // Shown on every pass, unlike the rows above, even when marketValueInPortfolioCurrency is
        // null.
        RowTwoTexts(
            leftText = stringResource(R.string.portfoliodetail_market_value),
            rightText = B(security.marketValueInPortfolioCurrency))
    }
}

/**
 * Static descriptive section: type, trading venue, issuer country, sector, risk class and next
 * coupon date, each shown only when present.
 */
@Composable
fun detailData(security: Security) {
    Column (modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start) {

        Text(
            stringResource(R.string.portfoliodetail_headline_detail),
            style = AppTypography.getHeaderText())

        security.type?.let {
            RowTwoTexts(
                leftText = stringResource(R.string.portfoliodetail_typ),
                rightText = it)
        }

        // A blank trading venue is hidden, while type above is shown even when empty.
        security.tradeCenter?.let {
            if(it.isNotBlank()) {
                RowTwoTexts(
                    leftText = stringResource(R.string.portfoliodetail_tradecenter),
                    rightText = it,
                    weightRight = true)
            }
        }

        // Without baseSpecifics, none of the four rows below appear.
        security.baseSpecifics?.let {
            it.issuerCountry?.let{
                RowTwoTexts(
                    leftText = stringResource(R.string.portfoliodetail_country),
                    rightText = it,
                    weightRight = true)
            }
            it.economicSector?.let {
                RowTwoTexts(
                    leftText = stringResource(R.string.portfoliodetail_economic_sector),
                    rightText = it,
                    weightRight = true)
            }
            it.riskClass?.let {
                RowTwoTexts(
                    leftText = stringResource(R.string.portfoliodetail_risk_class),
                    rightText = it,
                    weightRight = true)
            }
            // The coupon value goes straight to SimpleDateFormat.format, shown as weekday plus
            // day.month.year in the default locale.
            it.couponDate?.let {
                RowTwoTexts(
                    leftText = stringResource(R.string.portfoliodetail_coupon_date),
                    rightText = SimpleDateFormat(
                        "EEEE, dd.MM.yyy",
                        Locale.getDefault()
                    ).format(it),
                    weightRight = true)
            }

        }

    }
}

/**
 * Profit and loss section: change per unit, total change in portfolio currency and percentage
 * change, each labelled as profit or loss by sign.
 */
@Composable
fun profitLoss(security: Security) {
    Column (modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start) {

        Text(
            stringResource(R.string.portfoliodetail_headline_profit),
            style = AppTypography.getHeaderText())

        // A null unitIsCurrency counts as not false, so the per-unit row needs an explicit false
        // as well as a price change.
        if((security.unitIsCurrency == false) && security.priceChangeInPortfolioCurrency != null) {
            RowTwoTexts(
                leftText = if(security.priceChangeInPortfolioCurrency?.amount?.toFloat()!! > 0f) stringResource(R.string.portfoliodetail_profit_per_unit) else stringResource(R.string.portfoliodetail_loss_per_unit),
                rightText = B(security.priceChangeInPortfolioCurrency),
                rightStyle = AppTypography.getFontContentLight().copy(color = J(security.priceChangeInPortfolioCurrency!!)))
        }

        security.marketValueChangeInPortfolioCurrency?.let {
            RowTwoTexts(
                leftText = if(it.amount?.toFloat()!! < 0f) stringResource(R.string.portfoliodetail_loss_sum) else stringResource(R.string.portfoliodetail_profit_sum),
                rightText = B(it),
                rightStyle = AppTypography.getFontContentLight().copy(color = J(it)))

        }

        security.marketValueChangePercent?.let {
            RowTwoTexts(
                leftText = if(it < 0) stringResource(R.string.portfoliodetail_loss_percent) else stringResource(R.string.portfoliodetail_profit_percent),
                rightText = C(value = it, currencyCode = "%"),
                rightStyle = AppTypography.getFontContentLight().copy(color = I(it)))
        }

    }
}

/**
 * Navigation destination; the view model comes from Hilt unless a caller passes one.
 */
@Destination
@Composable
fun securitiesDetailsScreen(
    viewModel: SecurityDetailsViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
) {
    BaseScreen("Securities Details Screen", securitiesDetailsScreenContent@ { activity, _ ->
        val appBarState = at.melnemex.mbanking.features.main.ComposeLocals.LocalStringProvider.current
        // A constant key launches this effect once when it enters composition, and recomposition
        // does not restart it.
        LaunchedEffect(null) { SecuritiesDetailsLoadingEffect(appBarState)() }
        securitiesDetailsScreenContent(
            state = viewModel.state.collectAsState().value, action = viewModel::onAction,
            navigator = navigator)
        // While the state carries an error, the handler is shown; its dismiss callback sends
        // ClearErrorAction back through the view model.
        viewModel.state.collectAsState().value.error?.let {
            viewModel.errorHandler.ErrorHandlerDisplay(it, activity, null) { viewModel.onAction(ClearErrorAction) }
        }
    })
}

/**
 * Stateless content: it reads only the state and action parameters it is given, which keeps it
 * separate from the view model.
 */
@Composable
fun securitiesDetailsScreenContent(
    state: SecuritiesDetailsState , action: (SecuritiesDetailsBase) -> Unit, navigator: DestinationsNavigator
) {
    // The context is read here because composition locals can only be accessed during composition;
    // it is then passed to SecuritiesDetailsContent.
    val context = LocalContext.current

    // Keyed on preparedInvestmentOrder, so the effect is cancelled and relaunched whenever that
    // value changes.
    LaunchedEffect(state.preparedInvestmentOrder) {
        PreparedOrderNavigationEffect(state, navigator, action)()
    }

    // The first flag is true while loading or while either the security or the account is still
    // null.
    BaseContainer(
        state.loading || state.security == null || state.account == null,
        state.isProgressing) {
        SecuritiesDetailsContent(state, action, context)(this)
    }
}


/**
 * Purchase section: the amount bought, buy price, purchase value in the original currency,
 * purchase exchange rate and purchase value in portfolio currency.
 */
@Composable
fun stockValuation(security: Security, portfolioCurrency: String) {
    Column (modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start) {
        Text(
            stringResource(R.string.portfoliodetail_headline_purchasing_price),
            style = AppTypography.getHeaderText())

        security.amount?.let {
            RowTwoTexts(
                leftText = stringResource(R.string.portfoliodetail_purchasing_amount),
                rightText = B(it))
        }

        // Unlike the other optional rows, a missing buy price shows a fallback text instead of
        // being left out.
        security.priceBought?.let { priceBought ->
            RowTwoTexts(
                leftText = stringResource(R.string.security_pricebought),
                rightText = B(priceBought,4, 4))
        }?: run {
            Text(stringResource(R.string.security_pricebought_unavailable))
        }

        var currencyUnit: String? = null
        // Same unit rule as in currentRating, but it falls back to priceBoughtUnit rather than
        // priceUnit.
        if (security.unitIsCurrency == true) {
            currencyUnit = security.amount?.currencyCode
        } else {
            currencyUnit = security.priceBoughtUnit
        }

        currencyUnit?.let { currency ->
            if (currency != portfolioCurrency) {
                // Builds a new Amount from the purchase value's number and the chosen unit, so
                // purchaseMarketValue's own currency is left unchanged.
                security.purchaseMarketValue?.let { priceCurrent ->
                    RowTwoTexts(
                        leftText = stringResource(R.string.portfoliodetail_price_original),
                        rightText = B(Amount(priceCurrent.amount, currency)))
                }
            }
        }

        // As with the current rate, a null purchaseExchangeRate passes this check and is filtered
        // by the let below.
        if(security.purchaseExchangeRate?.fromCurrency != portfolioCurrency) {
            security.purchaseExchangeRate?.let {
                RowTwoTexts(
                    leftText = stringResource(R.string.portfoliodetail_purchasing_exchange_rate),
                    rightText = C(it.value?.toDouble(), minFractionDigits = 4, maxFractionDigits = 4))
            }
        }

        // Unlike the market value row in currentRating, this row is left out when the value is
        // null.
        security.purchaseMarketValueInPortfolioCurrency?.let{
            RowTwoTexts(
                leftText = stringResource(R.string.portfoliodetail_purchasing_market_value),
                rightText = B(it))
        }

    }
}
