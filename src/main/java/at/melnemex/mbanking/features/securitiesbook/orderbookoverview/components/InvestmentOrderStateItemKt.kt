/*
 * Renders one order-book entry as a tappable card row and builds that row's display data from an
 * InvestmentOrderState. getInvestmentStatusInfoBoxProperties maps the order status to an icon and
 * theme colour and turns the nullable order fields into non-null strings. InvestmentOrderStateItem
 * then lays those strings out, with a status-coloured strip on the left and a divider underneath.
 * Both functions are @Composable because they read theme colours and string resources, so the
 * properties have to be built during composition and then passed to the item.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookoverview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentOrderStatus
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.InvestmentStatusInfoBoxProperties
import at.melnemex.mbanking.ui.component.AppComponents
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

import com.google.mlkit.vision.common.internal.formatAmount

@Composable
fun InvestmentOrderStateItem(
    properties: InvestmentStatusInfoBoxProperties,
    onClick: (() -> Unit)?
) {
    // IntrinsicSize.Max gives the row a definite height, the tallest child's, so the 8.dp strip's
    // fillMaxHeight stretches to the text column instead of collapsing. When onClick is null,
    // clickable is disabled, so the row shows no ripple and offers no click action.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.getExtendedTheme().background)
            .height(IntrinsicSize.Max)
            .clickable(enabled = onClick != null) { onClick?.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Status colour strip along the left edge
        Box(
            modifier = Modifier
                .background(color = properties.iconTint?.invoke() ?: Color.Transparent)
                .width(8.dp)
                .fillMaxHeight()
        )
        // The outer column holds the padded content with the divider directly below it, so the
        // divider starts after the strip rather than under it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header pair is passed left then right, and both use the same bold style.
                RowTwoTexts(
                    Modifier,
                    properties.headerTextLeft,
                    properties.headerTextRight,
                    AppTypography.fontContentDarkBold,
                    AppTypography.fontContentDarkBold
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) lets the three description lines take all leftover width, which
                    // pushes the icon and the vertical divider to the right edge.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = properties.description1,
                            fontSize = MaterialTheme.getExtendedTheme().fontSizes.bodyMedium,
                            style = AppTypography.fontContentLight
                        )
                        Text(
                            text = properties.description2,
                            fontSize = MaterialTheme.getExtendedTheme().fontSizes.bodyMedium,
                            style = AppTypography.fontContentLight
                        )
                        Text(
                            text = properties.description3,
                            fontSize = MaterialTheme.getExtendedTheme().fontSizes.bodyMedium,
                            style = AppTypography.fontContentLight
                        )
                    }

                    // The icon is drawn only when the status was mapped. Icon and tint come from
                    // the same pair, so the transparent fallback only applies if the properties
                    // were built some other way.
                    properties.icon?.let {
                        Icon(
                            painter = painterResource(id = it),
                            contentDescription = null,
                            modifier = Modifier.size(MaterialTheme.getExtendedTheme().componentStyles.iconSize),
                            tint = properties.iconTint?.invoke() ?: Color.Transparent
                        )
                    }
                    VerticalDivider(color = MaterialTheme.getExtendedTheme().separatorColor)
                } // row in Column
            } // Column over row
            // Thickness and colour come from the extended theme, so every entry in a list shares
            // the same separator.
            Divider(
                color = MaterialTheme.getExtendedTheme().dividerColor,
                thickness = MaterialTheme.getExtendedTheme().componentStyles.dividerThickness
            )
        }
    }
}

/**
 * Collects everything the item displays. It never returns null fields: any missing text becomes an
 * empty string or a fallback resource.
 */
@Composable
fun getInvestmentStatusInfoBoxProperties(
    investmentOrderState: InvestmentOrderState
): InvestmentStatusInfoBoxProperties {
    // VALID and COMPLETED share the double-check icon and differ only in colour. Any other status
    // falls to null, which gives no icon and a transparent strip.
    val iconAndTint: Pair<Int, Color>? = when (investmentOrderState.status) {
        InvestmentOrderStatus.CANCELED -> Pair(R.drawable.icon_circle_error, MaterialTheme.getExtendedTheme().error)
        InvestmentOrderStatus.EXPIRED -> Pair(R.drawable.warning_outline, MaterialTheme.getExtendedTheme().warning)
        InvestmentOrderStatus.VALID -> Pair(R.drawable.icon_circle_doublecheck, MaterialTheme.getExtendedTheme().doubleCheck)
        InvestmentOrderStatus.ACCEPTED -> Pair(R.drawable.icon_circle_check, MaterialTheme.getExtendedTheme().success)
        InvestmentOrderStatus.PARTLYCOMPLETED -> Pair(R.drawable.icon_circle_waiting, MaterialTheme.getExtendedTheme().waiting)
        InvestmentOrderStatus.COMPLETED -> Pair(R.drawable.icon_circle_doublecheck, MaterialTheme.getExtendedTheme().doubleCheckMuted)
        else -> null
    }

    // The separator is always added. For example, businessType "Buy" with description1 null gives
    // "Buy - ", and if both are null the header is " - ".
    val headerText = (investmentOrderState.businessType ?: "") + " - " + (investmentOrderState.description1 ?: "")
    // A null amount yields empty text instead of being formatted, so the right-hand header slot
    // stays blank.
    val amountTextEquivalent = if (investmentOrderState.equivalentAmount != null) formatAmount(investmentOrderState.equivalentAmount) else ""
    val amountText = if (investmentOrderState.amount != null) formatAmount(investmentOrderState.amount) else ""

    // The state's fields shift by one slot: its description2 fills description1 here. The colour
    // is wrapped in a lambda that returns the captured value, and it is null when no pair was
    // chosen. In description2, a null securityIdentification leaves a leading space before the
    // trade centre. The orderbook_without_tradecenter string is looked up only when
    // tradeCenterDescription is null.
    return InvestmentStatusInfoBoxProperties(
        icon = iconAndTint?.first,
        iconTint = if (iconAndTint?.second != null) { { iconAndTint.second } } else null,
        headerTextLeft = headerText,
        headerTextRight = amountTextEquivalent,
        description1 = investmentOrderState.description2 ?: "",
        description2 = (investmentOrderState.securityIdentification ?: "") + " " + (investmentOrderState.tradeCenterDescription ?: stringResource(R.string.orderbook_without_tradecenter)),
        description3 = amountText,
    )
}
