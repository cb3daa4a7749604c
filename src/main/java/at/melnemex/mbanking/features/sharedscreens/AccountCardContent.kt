/*
 * Draws an account card as a column of rows under a thick coloured divider. The rows hold an
 * optional icon and header, two descriptions with an optional copy button, the amount and balance
 * sections, an optional row of flags, and an optional trailing tick or arrow. AccountCardContent
 * holds the divider colour, the options to draw and a mutable icon resource id, and is invoked
 * inside a ColumnScope. Fields of the options object decide which pieces appear. The extended
 * theme can also hide the icon, and it supplies the tints and divider styling.
 */
package at.melnemex.mbanking.features.sharedscreens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.component.AppComponents
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * iconRes is shared mutable state read during composition, so changing its intValue recomposes the
 * card; an id of 0 means no icon is drawn.
 */
internal class AccountCardContent(
    private val dividerColor: Color,
    private val account: AccountCardOptions,
    private val iconRes: MutableIntState,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        val icons = AppComponents.icons
        val theme = MaterialTheme

        // This 5 dp divider, drawn in the constructor's dividerColor on white, forms the top edge
        // of the card above all content.
        Divider(
            color = dividerColor,
            thickness = 5.dp,
            modifier = Modifier
                .background(Color.White)
        )

        // With CenterEnd alignment, the trailing tick or arrow added after the Column sits at the
        // right end, vertically centred over the full-width column, and overlaps it.
        Box(
            contentAlignment = Alignment.CenterEnd,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .wrapContentHeight()
                .padding(horizontal = 10.dp, vertical = 8.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .wrapContentHeight(),
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The icon needs three things: the options must request it, the id must be
                    // nonzero so painterResource gets a real resource, and the theme must not hide
                    // account icons. For example, showIcon true with an id of 0 draws nothing, and
                    // the header then starts at the left edge.
                    if (account.showIcon && iconRes.intValue != 0 && !theme.getExtendedTheme().isAccountIconHidden()) {
                        Icon(
                            painter = painterResource(id = iconRes.intValue),
                            contentDescription = null,
                            tint = theme.getExtendedTheme().accountIconTint(),
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .size(32.dp)
                        )
                    }
                    account.headerName?.let {
                        // weight(1f) gives the header the row width left after the icon, and
                        // maxLines 1 cuts long names with an ellipsis. The 35 dp end padding keeps
                        // the text clear of the trailing icon the outer Box overlays.
                        Text(
                            text = it,
                            style = AppTypography.getFontContentDarkBold(),
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 35.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }

                // Without maxLines this description may wrap over several lines; its 24 dp end
                // padding leaves room for the trailing icon.
                account.description1?.let {
                    Text(
                        text = it,
                        style = AppTypography.getFontContentLight(),
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .padding(end = 24.dp),
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(end = 24.dp)
                ) {
                    account.description2?.let {
                        Text(
                            text = it,
                            style = AppTypography.getFontContentLight()
                        )
                    }

                    // The copy icon needs both showCopyIbanOption and a non-null copyClick, so it
                    // never appears without a handler to run on tap.
                    if (account.showCopyIbanOption) {
                        account.copyClick?.let {
                            icons.CopyIcon(
                                Modifier
                                    .padding(start = 10.dp)
                                    .clickable(onClick = it),
                                null, currentComposer, 0
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // AmountAvailable and Balance get the whole options object and are called here for
                // every card, whatever the other flags are.
                AmountAvailable(account)

                Balance(account)

                // The flag divider and row appear only when at least one flag is set; with only
                // rightFlag set, the left side of the row stays empty.
                if (account.leftFlag != null || account.rightFlag != null) {
                    Divider(
                        modifier = Modifier.padding(vertical = 5.dp),
                        thickness = theme.getExtendedTheme().dimensions().dividerThickness(),
                        color = theme.getExtendedTheme().dividerColor()
                    )

                    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxWidth()) {

                        // Both flags share one Box, aligned to opposite ends; a tap runs the
                        // flag's own click handler.
                        account.leftFlag?.let {
                            //left flag button
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .clickable(onClick = it.onClickListenerFlag)
                            ) {
                                // iconFlag is an optional composable drawn before the label.
                                // textFlag runs under ProvideTextStyle, so the text it draws takes
                                // the flag style recoloured with the theme's flag content colour.
                                it.iconFlag?.invoke()
                                Box(Modifier.padding(horizontal = 5.dp)) {
                                    ProvideTextStyle(AppTypography.getFlagTextStyle().copy(color = theme.getExtendedTheme().flagContentColor()), it.textFlag)
                                }
                            }
                        }

                        // Mirrors the left flag, but aligned to the end.
                        account.rightFlag?.let {
                            //right flag option
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .clickable(onClick = it.onClickListenerFlag),
                            ) {
                                // Same layout as the left flag; a null iconFlag leaves only the
                                // padded label.
                                it.iconFlag?.invoke()
                                Box(Modifier.padding(horizontal = 5.dp)) {
                                    ProvideTextStyle(AppTypography.getFlagTextStyle().copy(color = theme.getExtendedTheme().flagContentColor()), it.textFlag)
                                }
                            }
                        }
                    }
                }
            }

            // Trailing indicator, aligned to the end of the card by the surrounding box
            if (account.showSelectedIcon) {
                // showSelectedIcon wins over showRightArrow, so when both are true only the tick
                // shows. The theme's tint is passed as the raw packed value of its Color,
                // converted to Long.
                icons.DoneIcon(
                    Modifier.padding(end = 10.dp),
                    theme.getExtendedTheme().trailingIconTint().value.toLong(), null, currentComposer, 0, 0
                )
            } else if (account.showRightArrow) {
                // Unlike the tick, the arrow gets no end padding, so it sits directly against the
                // card's 10 dp inner padding.
                icons.RightArrowIcon(
                    Modifier, theme.getExtendedTheme().trailingIconTint().value.toLong(), null, currentComposer, 0, 1
                )
            }
        }
    }
}
