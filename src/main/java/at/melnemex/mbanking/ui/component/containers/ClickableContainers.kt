package at.melnemex.mbanking.ui.component.containers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * A full-width card that reacts to clicks, like CardContainer; with isValidateBorder its border
 * takes the error color, marking a selection that is still missing.
 */
@Composable
fun clickableCardContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isValidateBorder: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    val theme = getExtendedTheme(MaterialTheme)
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        shape = RoundedCornerShape(theme.dimens().cardCornerRadius),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, if (isValidateBorder) theme.errorColor() else theme.outlineColor()),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = theme.dimens().cardElevation()),
        content = content
    )
}

/**
 * Shows a progress indicator while loading and no error has come, else the content, one part below
 * the other, scrolling when taller than the screen.
 */
@Composable
fun LoadingContainer(
    loading: Boolean,
    error: Throwable?,
    content: @Composable () -> Unit
) {
    if (loading && error == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = getExtendedTheme(MaterialTheme).progressIndicatorColor)
        }
    } else {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            content()
        }
    }
}
