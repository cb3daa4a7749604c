/*
 * Renders the read-only details of a securities order as a Compose column of labelled rows.
 * ContentInfoSection reads an optional InvestmentOrder, trade-center name and portfolio account,
 * and emits a row only for values that are present, mostly through ContentInfoItem, which stacks a
 * header above its value. Amounts and price limits go through shared formatting helpers, and
 * validity dates go through java.text.DateFormat. The tax rows appear only for sell orders, and
 * only when the caller passes showTax.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.ui.theme.defaultText
import at.melnemex.mbanking.ui.theme.extendedTheme
import at.melnemex.mbanking.ui.theme.headerText

import com.google.mlkit.vision.common.internal.formatNumberString
import com.google.mlkit.vision.common.internal.formatAmount

import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone


/**
 * Shows one labelled row: the title in header style with medium bottom padding, then the value in
 * default text style.
 */
@Composable
fun ContentInfoItem(title: String, text: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            title, modifier = Modifier
                .padding(bottom = MaterialTheme.extendedTheme.spacing.medium),
            style = headerText
        )
        Text(
            text,
            style = defaultText
        )
    }
}

/**
 * Every parameter may be null. With a null order the block still draws the time header, plus the
 * trade center and depot rows when those arguments are given.
 */
@Composable
fun ContentInfoSection(
    order: InvestmentOrder?,
    tradeCenter: String?,
    account: InvestmentPortfolioAccount?,
    showTax: Boolean,
) {
    // The tax fields are read up front and are used only by the sell-order branch at the end.
    val preferredCapitalYieldsTaxCoffer = order?.preferredCapitalYieldsTaxCoffer
    val reduceOldCapitalYieldsTax = order?.reduceOldCapitalYieldsTax

    // Small padding is applied on all sides, and medium vertical padding is added inside it. Rows
    // are spaced a large gap apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.extendedTheme.surface)
            .padding(MaterialTheme.extendedTheme.spacing.small)
            .padding(vertical = MaterialTheme.extendedTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.extendedTheme.spacing.large),
        horizontalAlignment = Alignment.Start
    ) {
        order?.orderType?.let {
            ContentInfoItem(
                stringResource(R.string.security_order_details_order_type),
                stringResource(it.displayText),
            )
        }
        // The security block is built by hand because it has several value lines. Its header has
        // no bottom padding, unlike ContentInfoItem.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            order?.investmentPortfolioSecurity?.let {
                Text(
                    stringResource(R.string.security_order_details_title),
                    style = headerText
                )
                it.description1?.let { text ->
                    Text(
                        text,
                        style = defaultText
                    )
                }
                it.description2?.let { text ->
                    Text(
                        text,
                        style = defaultText
                    )
                }
                it.securityIdentification?.let { text ->
                    Text(
                        text,
                        style = defaultText
                    )
                }
            }
        }
        order?.amount?.let {
            // The unit comes from the security, so it is null when the order has no security
            // attached.
            val amount = Amount(it, order.investmentPortfolioSecurity?.unit)
            ContentInfoItem(
                stringResource(R.string.security_order_details_amount),
                formatAmount(amount, maxFractionDigits = 5)
            )
        }
        order?.executionType?.let {
            ContentInfoItem(
                stringResource(R.string.security_order_details_execution_type),
                stringResource(it.displayText)
            )
        }
        order?.limit?.let {
            // The unit is the trade-center price unit if set, otherwise the security's purchase
            // unit, otherwise an empty string.
            val purchaseUnit = order.tradeCenterPriceUnit
                ?: order.investmentPortfolioSecurity?.purchaseUnit.orEmpty()
            val formattedLimit = formatNumberString(it, 0, 5, purchaseUnit)
            ContentInfoItem(stringResource(R.string.security_order_details_limit), formattedLimit)
        }
        order?.stopLimit?.let {
            val purchaseUnit = order.tradeCenterPriceUnit
                ?: order.investmentPortfolioSecurity?.purchaseUnit.orEmpty()
            val formattedStopLimit = formatNumberString(it, 0, 5, purchaseUnit)
            ContentInfoItem(
                stringResource(R.string.security_order_details_stop_limit),
                formattedStopLimit
            )
        }
        tradeCenter?.let {
            ContentInfoItem(stringResource(R.string.security_order_details_tradecenter), it)
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This header is always shown, even when the order has neither validity date.
            Text(
                stringResource(R.string.security_order_details_time_label),
                modifier = Modifier
                    .padding(bottom = MaterialTheme.extendedTheme.spacing.medium),
                style = headerText
            )

            // The value is passed to Date, so it is treated as milliseconds since the epoch.
            order?.validFromDate?.toLong()?.let {
                val label = stringResource(R.string.security_order_details_date_from)
                // Dates this far in the future mark an order without an expiry
                val date = if (it >= 26223865199999L) {
                    stringResource(R.string.until_further_notice)
                } else {
                    // The zone is fixed to CET, so the day shown does not follow the device zone.
                    // The format style still follows the device locale.
                    val timeZone = TimeZone.getTimeZone("CET")
                    val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                    dateFormat.timeZone = timeZone
                    val formattedDate = dateFormat.format(Date(it))
                    // Time comes as "HMM" or "HHMM" and is shown as "HH:MM"
                    val formattedTime = order.validFromTime?.let { time ->
                        val paddedTime = if (time.length < 4) "0$time" else time
                        val builder = StringBuilder(paddedTime)
                        builder.insert(2, ':')
                        " " + builder.toString() + " " + stringResource(R.string.orderbook_details_time_label)
                    }
                    // Without a valid-from time, the row shows only the date.
                    formattedDate + formattedTime.orEmpty()
                }
                Text(
                    label + " " + date,
                    style = defaultText
                )
            }

            order?.validToDate?.toLong()?.let {
                val label = stringResource(R.string.security_order_details_date_to)
                // This uses the same open-ended threshold as the valid-from date.
                val date = if (it >= 26223865199999L) {
                    stringResource(R.string.until_further_notice)
                } else {
                    // Unlike the from date, no zone is set here, so the formatter's default zone
                    // applies. The time comes from the timestamp itself, not from a separate time
                    // field.
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(Date(it)) + " " + stringResource(R.string.orderbook_details_time_label)
                }
                Text(
                    label + " " + date,
                    style = defaultText
                )
            }
        }

        val accountOwner = account?.accountOwner
        val accountNumber = account?.formattedAccountNumberDisplay()
        // The depot row needs both a non-blank owner and a non-blank account number. It shows them
        // on two lines.
        if (!accountOwner.isNullOrBlank() && !accountNumber.isNullOrBlank()) {
            ContentInfoItem(
                stringResource(R.string.security_order_details_depot),
                "$accountOwner\n$accountNumber"
            )
        }
        order?.orderIssuer?.let {
            ContentInfoItem(stringResource(R.string.security_order_order_issuer), it)
        }

        order?.nominalValueInAccountingCurrency?.let {
            val eqVal1 = formatAmount(it, maxFractionDigits = 5)
            // When the accounting-currency difference flag is true and a trading-currency value
            // exists, the row reads "trading / accounting". Otherwise it shows only the
            // accounting-currency value.
            val eqVal2 = order.nominalValueInTradingCurrency
            val value =
                if (eqVal2 != null && order.accountingCurrencyDifference == true) "${formatAmount(eqVal2, maxFractionDigits = 5)} / $eqVal1" else eqVal1
            ContentInfoItem(stringResource(R.string.security_order_details_equivalent_value), value)
        }

        // A null order fails this check, so no tax rows are drawn. Each of the two rows is also
        // skipped on its own if its value is null.
        if (order?.orderType == InvestmentOrderType.SELL && showTax) {
            preferredCapitalYieldsTaxCoffer?.let {
                ContentInfoItem(
                    stringResource(R.string.security_order_details_preferred_tax),
                    stringResource(it.displayText)
                )
            }
            reduceOldCapitalYieldsTax?.let {
                ContentInfoItem(
                    stringResource(R.string.security_order_details_reduce_tax),
                    stringResource(it.displayText)
                )
            }
        }
    }
}
