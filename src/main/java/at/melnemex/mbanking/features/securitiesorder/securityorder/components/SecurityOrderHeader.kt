/*
 * Draws the order screen's header in two stacked sections. The first is the account section: a
 * title, a description and balance row tinted with the given color, and the account number. After
 * a divider comes the security section: name, identification, an optional detail line and, when
 * enabled, the PRIIP document row. OrderHeaderContent maps an OrderHeader onto
 * SecurityOrderHeader's plain parameters and turns a PRIIP click into the DownloadPriipDocument
 * event.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.securitiesorder.securityorder.DownloadPriipDocument
import at.melnemex.mbanking.features.securitiesorder.securityorder.OrderHeader
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderEvent
import com.google.mlkit.vision.common.internal.formatAmount
import com.google.mlkit.vision.common.internal.getTextColorCompose
import at.melnemex.mbanking.ui.component.ListItemDivider
import at.melnemex.mbanking.ui.component.PDFItem
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * Emits its children without a wrapping layout, so their arrangement comes from the caller's
 * container. Texts arrive as ready strings, while orderHeader supplies the account number and the
 * PRIIP data.
 */
@Composable
fun SecurityOrderHeader(
    title: String,
    positionValueColor: Color,
    positionValueTitle: String,
    positionValue: String,
    orderHeader: OrderHeader,
    orderSecurityTitle: String,
    orderSecurityValue: String,
    orderSecurityDetail: String?,
    onPriipClick: (Int) -> Unit,
) {
    Text(
        text = title,
        style = AppTypography.headerText,
        modifier = Modifier,
    )
    Spacer(Modifier.padding(MaterialTheme.getExtendedTheme().spacing.x))
    // Only the value side takes positionValueColor; the title keeps the default dark content
    // style.
    RowTwoTexts(
        leftText = positionValueTitle,
        rightText = positionValue,
        leftStyle = AppTypography.fontContentDark,
        rightStyle = AppTypography.fontContentDark.copy(color = positionValueColor),
    )
    // The account number is read from orderHeader rather than passed as a string like the rows
    // above.
    Text(
        text = orderHeader.investmentPortfolioAccount.formattedAccountNumberDisplay(),
        style = AppTypography.fontContentLight,
    )

    // The paddings chain, so the divider gets 6dp horizontally plus spacing.k on every side.
    ListItemDivider(modifier = Modifier.padding(horizontal = 6.dp).padding(MaterialTheme.getExtendedTheme().spacing.k))

    Text(
        text = stringResource(R.string.security_order_section_security_header),
        style = AppTypography.headerText,
        modifier = Modifier,
    )
    Spacer(Modifier.padding(MaterialTheme.getExtendedTheme().spacing.x))
    RowTwoTexts(
        leftText = orderSecurityTitle,
        rightText = orderSecurityValue,
        leftStyle = AppTypography.fontContentDark,
        rightStyle = AppTypography.fontContentDark,
    )
    // A null detail drops the line entirely instead of leaving an empty text.
    orderSecurityDetail?.let {
        Text(
            text = it,
            style = AppTypography.fontContentLight,
        )
    }
    Spacer(Modifier.padding(MaterialTheme.getExtendedTheme().spacing.x))
    // The row appears whenever showPriipDoc is set, even with no document; the url then falls back
    // to an empty string.
    if (orderHeader.showPriipDoc) {
        PDFItem(
            title = stringResource(R.string.security_order_priip),
            url =
                orderHeader.priipDocument?.path.orEmpty(),
            inverted = false,
            onClick = { onPriipClick(19) },
        )
    }
}

/**
 * The order screen's header for the prepared order: the depot with its balance, then the security.
 * The PRIIP row asks the view model for the document.
 */
@Composable
fun OrderHeaderContent(orderHeader: OrderHeader, onEvent: (SecurityOrderEvent) -> Unit) {
    // The same account feeds the description, the formatted balance and the balance's text color.
    val account = orderHeader.investmentPortfolioAccount
    // Security name and identification fall back to empty strings. description2 stays nullable so
    // the detail line disappears rather than showing blank. The Int passed to onPriipClick is
    // ignored here.
    SecurityOrderHeader(
        title = stringResource(R.string.security_order_section_account_header),
        positionValueColor = getTextColorCompose(account.balance),
        positionValueTitle = account.accountDescription,
        positionValue = formatAmount(account.balance),
        orderHeader = orderHeader,
        orderSecurityTitle = orderHeader.description1.orEmpty(),
        orderSecurityValue = orderHeader.securityIdentification.orEmpty(),
        orderSecurityDetail = orderHeader.description2,
        onPriipClick = { onEvent(DownloadPriipDocument) },
    )
}
