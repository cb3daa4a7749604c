/*
 * Draws an account as a clickable Material 3 card. AccountCard turns the options' colour string
 * into a Color and the categoryIcon number into a drawable id. It fixes white container colours
 * and takes the corner radius, border and elevation from the extended theme. It then passes the
 * colour, options and icon state to AccountCardContent. A click calls options.onSelect only when
 * it is set. AccountCardConstraintContent lays out the icon, header, detail button and divider,
 * and below them Balance, AmountAvailable and the description texts. Balance and AmountAvailable
 * read flags on AccountCardOptions to choose between a labelled two-text row and a single centred
 * amount, and to choose each amount's text style.
 */
@file:JvmName("AccountCardKt")

package at.melnemex.mbanking.features.sharedscreens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.google.mlkit.vision.common.internal.formatAmount
import java.math.BigDecimal

/**
 * Card for one account: a strip in its category colour, icon and name, owner and number, the
 * amounts and the card's flags (AccountCardContent). The caller's modifier is applied after
 * fillMaxWidth and wrapContentHeight.
 */
@Composable
fun AccountCard(modifier: Modifier = Modifier, options: AccountCardOptions) {
    val colorCode = options.categoryColor
    // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on text it cannot parse, so categoryColor must be such a string.
    // For example, "#FF0000" becomes opaque red.
    val bgColor = Color(android.graphics.Color.parseColor(colorCode))

    // remember is keyed on categoryIcon: the icon is chosen again whenever the category changes.
    val productPic = remember(options.categoryIcon) {
        // The drawable id is kept as int state so that the content can read it through
        // productPic.value. Values outside 1 to 6 store 0.
        mutableIntStateOf(
            when (options.categoryIcon) {
                1 -> {
                    R.drawable.icon_produkt_konten
                }

                2 -> {
                    R.drawable.icon_produkt_karten
                }

                3 -> {
                    R.drawable.icon_produkt_veranlagung
                }

                4 -> {
                    R.drawable.obk_icon_wertpapiere
                }

                5 -> {
                    R.drawable.icon_produkt_finanzierung
                }

                // Category 6 uses the same drawable as category 2.
                6 -> {
                    R.drawable.icon_produkt_karten
                }

                else -> 0
            }
        )
    }

    //region colors
    val color = CardDefaults.cardColors(
        containerColor = Color.White,
        disabledContainerColor = Color.White,
        disabledContentColor = contentColorFor(Color.White)
    )

    //endregion

    //region styling
    val shape =
        RoundedCornerShape(MaterialTheme.getExtendedTheme().cardTheme().cornerRadius)


    // The border is 1dp wide in the theme's border colour, and it is drawn around the rounded card
    // shape.
    val borderStroke = BorderStroke(1.dp, MaterialTheme.getExtendedTheme().borderColor())
    //endregion

    //region elevation
    val elevation = CardDefaults.elevatedCardElevation(
        defaultElevation = MaterialTheme.getExtendedTheme().cardTheme().elevation()
    )
    //endregion elevation

    Card(
        onClick = { options.onSelect?.invoke() },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier),
        enabled = options.enabled,
        shape = shape,
        colors = color,
        elevation = elevation,
        border = borderStroke,
        interactionSource = remember { MutableInteractionSource() },
        content = { AccountCardContent(bgColor, options, productPic)(this) }
    )
}

/**
 * The card's earlier content, which AccountCardContent replaced: the icon on its coloured circle, the
 * type text and the detail button on top, a divider, then balance, available amount, account number
 * and BIC. Nothing calls it.
 */
@Composable
fun AccountCardConstraintContent(bgColor: Color, options: AccountCardOptions, productPic: MutableIntState) {
    // The constraint layout fills the card's width. Each child is placed only by the links in its
    // constrainAs block.
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Each of the five references is bound to exactly one child below. Links such as
        // detailButton.start can point to a child that is declared later.
        val (cardProd, typeTxt, detailButton, divider, dataContainer) = createRefs()
        // These sizes are read from dimension resources, so their dp values depend on the device
        // configuration.
        val cardImageWidth = dimensionResource(id = R.dimen.cardImageWidth)
        val cardImageHeight = dimensionResource(id = R.dimen.cardImageHeight)
        val startOfDetails = dimensionResource(id = R.dimen.detailButton_StartOfDetails)
        val detailButtonWidth = dimensionResource(id = R.dimen.detailButton)

        // The product drawable is painted over a circle in the category colour. The content
        // description fills the categoryIcon number into a string resource.
        Image(
            modifier = Modifier
                .constrainAs(cardProd) {
                    // The icon is pinned 5dp from the top and start, with a fixed width and
                    // height.
                    top.linkTo(parent.top, 5.dp)
                    start.linkTo(parent.start, 5.dp)
                    width = Dimension.value(cardImageWidth)
                    height = Dimension.value(cardImageHeight)
                }
                .background(color = bgColor, shape = CircleShape),
            painter = painterResource(productPic.value),
            contentDescription = stringResource(
                id = R.string.productimage_description,
                options.categoryIcon
            )
        )

        Text(
            modifier = Modifier.constrainAs(typeTxt) {
                // The header sits in the space between the icon and the detail button, with 10dp
                // on each side. It may wrap to two lines.
                top.linkTo(parent.top, 10.dp)
                start.linkTo(cardProd.end, 10.dp)
                end.linkTo(detailButton.start, 10.dp)
                // The width fills that space but never exceeds startOfDetails minus 105dp. If
                // startOfDetails were 300dp, the header would be at most 195dp wide even when more
                // room is free.
                width = Dimension
                    .fillToConstraints
                    .atMost(startOfDetails - 105.dp)
            },
            text = options.headerName.orEmpty(),
            style = AppTypography.getFontContentDarkBig(),
            maxLines = 2
        )

        // The detail button's action is built from the options and 0.
        AccountDetailButton(
            actionLambda = SharedScreenActionLambda(options, 0),
            modifier = Modifier.constrainAs(detailButton) {
                // The negative margin moves the button 5dp above the top edge of the layout. The
                // button is 5dp from the end and has a fixed width.
                top.linkTo(parent.top, (-5).dp)
                end.linkTo(parent.end, 5.dp)
                width = Dimension.value(detailButtonWidth)
            }
        )

        // A Spacer with a light gray 1dp border serves as the divider. It runs edge to edge, 10dp
        // below the icon.
        Spacer(
            modifier = Modifier
                .border(width = 1.dp, color = Color.LightGray)
                .constrainAs(divider) {
                    top.linkTo(cardProd.bottom, 10.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                    width = Dimension.fillToConstraints
                }
        )


        // The nested layout spans the width with 10dp margins, starts right under the divider plus
        // 5dp of padding, and ends 10dp above the bottom.
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(dataContainer) {
                    start.linkTo(parent.start, 10.dp)
                    end.linkTo(parent.end, 10.dp)
                    top.linkTo(divider.bottom)
                    bottom.linkTo(parent.bottom, 10.dp)
                    width = Dimension.fillToConstraints
                }
                .padding(top = 5.dp)
        ) {
            // There are three rows in this nested layout: the balance, the available amount and
            // the account texts.
            val (balance, amountAvailable, accountTxt) = createRefs()
            Box(
                modifier = Modifier
                    .constrainAs(balance) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    }
                    .padding(start = 5.dp)
            ) {
                Balance(options = options)
            }

            Box(
                modifier = Modifier
                    .constrainAs(amountAvailable) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        // The available amount is placed under the balance and is also linked to
                        // the bottom of the layout.
                        top.linkTo(balance.bottom)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(start = 5.dp)
            ) {
                AmountAvailable(options = options)
            }


            // The left text is description2 and the right text is description1. A null value is
            // shown as an empty string.
            RowTwoTexts(
                modifier = Modifier
                    .constrainAs(accountTxt) {
                        // Only the end and vertical edges are linked, so the row keeps its own
                        // width and sits 10dp from the end.
                        end.linkTo(parent.end, 10.dp)
                        top.linkTo(amountAvailable.bottom)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(start = 5.dp),
                leftText = options.description2.orEmpty(),
                rightText = options.description1.orEmpty(),
                leftStyle = AppTypography.getFontContentGray(),
                rightStyle = AppTypography.getFontContentGray()
            )
        }
    }
}

/**
 * Draws nothing when balance is null. Otherwise it shows the formatted balance, either with a
 * label or alone.
 */
@Composable
fun Balance(options: AccountCardOptions) {
    options.balance?.let {
        val isTwoColumns = options.showAmountText
        val isAccount = options.swapAvailableAmountAndBalance
        if (isTwoColumns) {
            // The label reads as a securities balance only for the DEPOT display type, and as the
            // account balance for every other type.
            RowTwoTexts(
                leftText = stringResource(
                    if (Account.DisplayType.DEPOT == options.accountDisplayType) R.string.security_account_balance else R.string.account_balance
                ),
                rightText = formatAmount(it),
                leftStyle = AppTypography.getFontContentDark(),
                rightStyle =
                if (isAccount)
                    AppTypography.getFontContentDark()
                else
                    options.amountTextStyle
            )
        } else {
            // Without showAmountText there is no label. The amount is centred across the full
            // width.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = formatAmount(it),
                textAlign = TextAlign.Center,
                style =
                if (isAccount)
                    AppTypography.getFontContentDark()
                else
                    options.amountTextStyle
            )
        }
    }
}

/**
 * Shows nothing unless showAmountAvailable is true and amountAvailable is not null.
 */
@Composable
fun AmountAvailable(
    options: AccountCardOptions,
) {
    if (options.showAmountAvailable) {
        options.amountAvailable?.let {
            // compareTo ignores scale, so 0.00 counts as zero and takes the two-text branch.
            val isCol = options.centerAvailableAmount && it.amount?.compareTo(BigDecimal.ZERO) != 0
            // A null amount makes the comparison null, and null != 0 is true. So with
            // centerAvailableAmount set, a missing amount still takes the centred row.
            if (isCol) {
                // The bold label takes one line at the start. The amount then fills the rest of
                // the row and is centred in it, always in the plain dark style.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.account_amountavailable),
                        style = AppTypography.getFontContentDarkBold(),
                        maxLines = 1
                    )

                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = formatAmount(it),
                        textAlign = TextAlign.Center,
                        style = AppTypography.getFontContentDark()
                    )
                }
            } else {
                // This is the mirror of Balance: the right text uses options.amountTextStyle only
                // when swapAvailableAmountAndBalance is true.
                RowTwoTexts(
                    leftText = stringResource(R.string.account_amountavailable),
                    rightText = formatAmount(it),
                    leftStyle = AppTypography.getFontContentDark(),
                    rightStyle = if (options.swapAvailableAmountAndBalance)
                        options.amountTextStyle
                    else
                        AppTypography.getFontContentDark()
                )
            }
        }
    }
}
