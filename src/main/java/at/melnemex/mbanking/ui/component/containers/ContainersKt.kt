/*
 * Provides reusable Compose layout containers: full-screen columns that can show a loading
 * spinner, white outlined cards, titled sections and plain sub-columns. The screen containers put
 * a spinner in place of the content while loading is set, or draw one over the content when
 * loadingBelow is set. Spacing, padding, card corner radius, elevation and outline colour are read
 * from getExtendedTheme(MaterialTheme) each time they compose, so theme changes reach every
 * container.
 */
package at.melnemex.mbanking.ui.component.containers

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.component.Header18SPTTransparentBG
import at.melnemex.mbanking.ui.component.HeaderSeparator18SP
import at.melnemex.mbanking.ui.component.LoadingCircular
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun BaseContainer(
    loading: Boolean = false,
    loadingBelow: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    spacing: Dp = getExtendedTheme(MaterialTheme).dimens().defaultSpacing,
    columnContent: @Composable ColumnScope.() -> Unit,
) {
    // The scroll state is remembered outside the loading branch, so it survives while the spinner
    // replaces the column.
    val state = rememberScrollState()
    Box(modifier = Modifier.fillMaxSize()) {
        // While loading, columnContent is not composed at all, so its own state is dropped until
        // loading turns false.
        if (loading) {
            LoadingCircular()
        } else {
            // Modifier order matters: background sits before verticalScroll, so it fills the
            // viewport. Screen padding comes after it, so the padding scrolls with the content.
            // Inside the scroll the height is unbounded, so fillMaxSize fills only the width.
            // contentPadding adds on top of screenPadding, so a 16dp screen padding with 8dp
            // contentPadding gives a 24dp inset.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .verticalScroll(state)
                    .padding(getExtendedTheme(MaterialTheme).dimens().screenPadding)
                    .fillMaxSize()
                    .padding(contentPadding),
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalAlignment = Alignment.Start
            ) {
                columnContent()
            }
            // Shown on top of the content inside the box, not as part of the column
            if (loadingBelow) LoadingCircular()
        }
    }
}

/**
 * Same loading behaviour as BaseContainer, but there is no scroll and no screenPadding, only
 * contentPadding. Content taller than the box cannot be scrolled into view.
 */
@Composable
fun BaseContainerNonScrollable(
    loading: Boolean = false,
    loadingBelow: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    spacing: Dp = getExtendedTheme(MaterialTheme).dimens().defaultSpacing,
    columnContent: @Composable ColumnScope.() -> Unit
) =
    Box(modifier = Modifier.fillMaxSize()) {
        if (loading) {
            LoadingCircular()
        } else {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxSize()
                    .padding(contentPadding),
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalAlignment = Alignment.Start
            ) {
                columnContent()
            }
            // Shown on top of the content inside the box, not as part of the column
            if (loadingBelow) LoadingCircular()
        }
    }

/**
 * Clickable card whose disabled container colour equals the enabled one, so disabling it does not
 * grey out the white background.
 */
@Composable
fun CardContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // fillMaxWidth is applied before the caller's modifier, so the card starts from full width and
    // caller modifiers act inside that.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        shape = RoundedCornerShape(getExtendedTheme(MaterialTheme).dimens().cardCornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            disabledContainerColor = Color.White,
            disabledContentColor = contentColorFor(Color.White)
        ),
        border = BorderStroke(1.dp, getExtendedTheme(MaterialTheme).outlineColor()),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = getExtendedTheme(MaterialTheme).dimens().cardElevation()
        ),
        enabled = enabled,
        content = content
    )
}

/**
 * Non-clickable overload. Its styling repeats the clickable one's, so the two only look alike
 * while both are kept the same.
 */
@Composable
fun CardContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        shape = RoundedCornerShape(getExtendedTheme(MaterialTheme).dimens().cardCornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            disabledContainerColor = Color.White,
            disabledContentColor = contentColorFor(Color.White)
        ),
        border = BorderStroke(1.dp, getExtendedTheme(MaterialTheme).outlineColor()),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = getExtendedTheme(MaterialTheme).dimens().cardElevation()
        ),
        content = content
    )
}

/**
 * Here spacing sets only the gap between header and content. Items inside the content column
 * always use the theme's defaultSpacing. backgroundColor is drawn only behind the content column,
 * not behind the header.
 */
@Composable
fun HeaderSubContainer(
    modifier: Modifier = Modifier,
    headerModifier: Modifier = Modifier,
    title: String,
    spacing: Dp = getExtendedTheme(MaterialTheme).dimens().defaultSpacing,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    backgroundColor: Color = Color.Transparent,
    transparentBackground: Boolean = getExtendedTheme(MaterialTheme).transparentHeaders(),
    composableContent: @Composable ColumnScope.() -> Unit
) =
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The 4dp bottom padding adds to the spacing gap. With spacing 8dp, the header sits 12dp
        // above the content.
        // A transparent header is drawn without the header background colour.
        if (transparentBackground) {
            // Only the transparent variant is passed drawSeparator = true.
            Header18SPTTransparentBG(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .then(headerModifier),
                title = title,
                drawSeparator = true
            )
        } else {
            HeaderSeparator18SP(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .then(headerModifier),
                title = title
            )
        }
        // Background is applied before contentPadding, so the colour also fills the padded border
        // around the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(getExtendedTheme(MaterialTheme).dimens().defaultSpacing),
            horizontalAlignment = Alignment.Start,
            content = composableContent
        )
    }

/**
 * contentPadding is applied before the caller's modifier, so caller padding or background sits
 * inside that padding. Item spacing is a fixed 8dp, not the theme value.
 */
@Composable
fun SubContainer(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    composableContent: @Composable ColumnScope.() -> Unit,
) =
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        content = composableContent
    )
