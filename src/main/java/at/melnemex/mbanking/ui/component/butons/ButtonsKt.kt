/*
 * Builds the app's Compose buttons: a small info pill, primary and secondary buttons, and a
 * secondary button with icons. Each public wrapper passes its `enabled` flag to a shared container
 * as `filled`, and that one flag picks the theme background color and also turns clicks on or off.
 * The container draws the shape from `btnShape` with `surface`, adds click and long-click
 * handling, applies a minimum size and `buttonPadding`, and then runs the label content inside its
 * `BoxScope`. The content objects get the same flag, so the text or icon colors match the
 * container's state.
 */
package at.melnemex.mbanking.ui.component.butons

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.extendedTheme
import at.melnemex.mbanking.ui.utility.surface

/**
 * Applied last in both containers, after the click and min-size modifiers, so this inset sits
 * inside the clickable, colored area: 16dp left and right, 8dp top and bottom.
 */
val buttonPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)

// enabled controls whether the info button is clickable.
@Composable
public fun InfoButton(modifier: Modifier, label: String, enabled: Boolean, onClick: () -> Unit) {
    // InfoButton has only one pair of colors, so `enabled = false` stops clicks but does not
    // change how the pill looks.
    val backgroundColor = MaterialTheme.extendedTheme.infoContainerColor
    val contentColor = MaterialTheme.extendedTheme.infoContentColor
    val shape = RoundedCornerShape(
        CornerSize(7.dp)
    )
    // Remembered so the same interaction source is kept across recompositions and a press or
    // ripple in progress is not lost.
    val interactionSource = remember { MutableInteractionSource() }
    // `propagateMinConstraints` passes the caller's minimum size down to the Row. The Row is 30dp
    // tall with 4dp vertical padding, which leaves 22dp for one unwrapped line, so a long label
    // makes the pill wider instead of wrapping.
    Box(
        modifier = modifier
            .surface(
                shape,
                backgroundColor,
                null,
                0.dp
            )
            .clickable(
                interactionSource,
                LocalIndication.current,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true,
        content = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                Modifier
                    .height(height = 30.dp)
                    .padding(PaddingValues(horizontal = 12.dp, vertical = 4.dp)),
                content = {
                    Text(
                        text = label,
                        color = contentColor,
                        textAlign = TextAlign.Center,
                        style = AppTypography.fontButtonDark,
                        fontSize = 14.sp,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
            )
        }
    )

}

// onLongClick is forwarded to the container as the long click handler.
@Composable
public fun PrimaryButton(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = true,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit,
) {
    // The caller's onLongClick is the long click handler.
    PrimaryButtonContainer(
        modifier, enabled, onClick, onLongClick,
        {
            // `with(...) { invoke() }` calls the content object's `invoke` inside the container's
            // `BoxScope` lambda, and `filled = enabled` keeps the text styling in step with the
            // container's color.
            with(PrimaryButtonContent(
                filled = enabled,
                text = label,
            )) { invoke() }
        }
    )
}

/**
 * The opt-in is needed because `combinedClickable` is marked experimental in the foundation
 * version being used.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun PrimaryButtonContainer(
    modifier: Modifier,
    filled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // `btnShape` is a composable getter, so it has to be read here during composition. It builds a
    // new shape from the theme's current corner radius each time.
    val shape = btnShape
    // The delegate reads the latest value on each recomposition, switching between `primaryColor`
    // and `primaryDisabledColor` whenever `filled` changes.
    val backgroundColor by rememberUpdatedState(
        newValue =
            if (filled) MaterialTheme.extendedTheme.primaryColor
            else MaterialTheme.extendedTheme.primaryDisabledColor
    )

    val interactionSource = remember { MutableInteractionSource() }
    // Order matters: `surface` draws and clips the background first, so the click area covers the
    // same shape. In a parent with bounded width, the `Dp.Infinity` minimum width is clamped to
    // the maximum, so the button stretches to fill the available width.
    val clickable =
        modifier
            .surface(shape, backgroundColor, null, 0.dp)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = filled,
                role = Role.Button,
                onLongClick = onLongClick,
                onClick = onClick
            )
            .defaultMinSize(
                minWidth = Dp.Infinity,
                minHeight = MaterialTheme.extendedTheme.buttonStyle.minHeight
            )
            .padding(buttonPadding)

    // The intrinsic height and width make the Box measure to the content's largest natural size,
    // within the limits already set by the modifiers before it.
    Box(
        content = content,
        modifier = clickable
            .height(IntrinsicSize.Max)
            .width(IntrinsicSize.Max),
        contentAlignment = Alignment.Center
    )
}

// onLongClick is forwarded to the container as the long click handler.
@Composable
public fun SecondaryButton(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = true,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit,
) {
    // Same pattern as PrimaryButton. `enabled` becomes the container's `filled` flag, and the
    // secondary content object is invoked inside the Box.
    SecondaryButtonContainer(
        modifier, enabled, onClick, onLongClick, {
            with(SecondaryButtonContent(enabled = enabled, text = label)) { invoke() }
        })
}

/**
 * Matches PrimaryButtonContainer, except it uses the secondary colors and draws a border. The
 * border width and color come from the theme and are the same whether the button is enabled or
 * disabled.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun SecondaryButtonContainer(
    modifier: Modifier,
    filled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    val shape = btnShape
    val backgroundColor by rememberUpdatedState(
        newValue =
            if (filled) MaterialTheme.extendedTheme.secondaryColor
            else MaterialTheme.extendedTheme.secondaryDisabledColor,
    )

    val interactionSource = remember { MutableInteractionSource() }
    val clickable =
        modifier
            .surface(
                shape,
                backgroundColor,
                BorderStroke(
                    MaterialTheme.extendedTheme.borderWidth,
                    MaterialTheme.extendedTheme.buttonStyle.borderColor,
                ),
                0.dp
            )
            .combinedClickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = filled,
                role = Role.Button,
                onLongClick = onLongClick,
                onClick = onClick
            )
            .defaultMinSize(
                minWidth = Dp.Infinity,
                minHeight = MaterialTheme.extendedTheme.buttonStyle.minHeight
            )
            .padding(buttonPadding)

    Box(
        content = content,
        modifier = clickable
            .height(intrinsicSize = IntrinsicSize.Max)
            .width(intrinsicSize = IntrinsicSize.Max),
        contentAlignment = Alignment.Center
    )
}

// onLongClick is forwarded to the container as the long click handler.
@Composable
public fun SecondaryIconButton(
    modifier: Modifier = Modifier,
    label: String,
    rightIcon: (@Composable (Color) -> Unit)?,
    leftIcon: (@Composable (Color) -> Unit)? = null,
    enabled: Boolean = true,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit
) {
    // Both icons give BOTH, only the right icon gives RIGHT, and only the left icon gives LEFT.
    // When both are null, `error` throws an IllegalStateException during composition. The result
    // is wrapped in a State and passed to the content as `iconPosition`.
    val alignment = rememberUpdatedState(
        newValue = if (rightIcon != null) {
            if (leftIcon != null) ButtonAlignment.BOTH else ButtonAlignment.RIGHT
        } else if (leftIcon == null) {
            error("leftIcon is null")
        } else ButtonAlignment.LEFT
    )

    SecondaryButtonContainer(
        modifier, enabled, onClick, onLongClick, {
            // Both icon lambdas are passed on as they are, even the null one. Each lambda takes a
            // `Color` argument and is invoked by the content object.
            with(SecondaryIconButtonContent(
                enabled = enabled,
                text = label,
                iconPosition = alignment,
                leftIcon = leftIcon,
                rightIcon = rightIcon,
            )) { invoke() }
        })
}


/**
 * Returns a State, so a caller that reads `.value` sees the enabled or disabled content color
 * switch as soon as `enabled` changes.
 */
@Composable
public fun contentColorSecondary(enabled: Boolean): State<Color> {
    return rememberUpdatedState(
        newValue = if (enabled) {
            MaterialTheme.extendedTheme.secondaryContentColor
        } else {
            MaterialTheme.extendedTheme.secondaryContentDisabledColor
        },
    )
}

/**
 * The getter runs again on every access and reads `MaterialTheme`, so it can only be used from
 * composable code, and it always reflects the current theme's corner radius.
 */
val btnShape: RoundedCornerShape
    @Composable get() = RoundedCornerShape(CornerSize(MaterialTheme.extendedTheme.buttonStyle.cornerRadius))
