/*
 * Shows a clickable, full-width row with an indicator and a title. A tap opens a non-empty url in
 * another app through an ACTION_VIEW intent, or hands an empty url to onLink. The text style
 * defaults from inverted. The caller's modifier is chained after the row's own clickable and
 * fillMaxWidth.
 */
package at.melnemex.mbanking.ui.component

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun PDFItem(
    modifier: Modifier = Modifier,
    title: String,
    url: String,
    inverted: Boolean = true,
    onLink: ((String) -> Unit)? = null,
    style: TextStyle = if (inverted) {
        // A default parameter can read earlier parameters, so leaving inverted at its default of
        // true selects the inverted content font.
        AppTypography.fontContentDarkInverted
    } else {
        AppTypography.fontContentDark
    },
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .clickable(onClick = {
                if (url.isNotEmpty()) {
                    // Uri.parse does not validate its input, so a malformed url still reaches
                    // startActivity. Only ActivityNotFoundException is caught, so any other
                    // exception from startActivity propagates out of the click.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open the URI
                    }
                    // onClick runs after startActivity returns, also when no app can open the URI.
                    // It is never called for an empty url.
                    onClick()
                } else {
                    // Without a url the link has to be handled by the caller
                    if (onLink != null) {
                        onLink(url)
                    } else {
                        // error throws IllegalStateException inside the click handler, so a tap on
                        // an empty url with no onLink fails at runtime.
                        error("can't call onLink when null! There should be a hidden PDFFrameComponent for this link component!")
                    }
                }
            })
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        LoadingIndicators.Indicator()
        // weight(1F) gives the title all the width left after the indicator, so a long title stays
        // within the row.
        val textModifier = Modifier
            .weight(1F)
            .padding(getExtendedTheme(MaterialTheme).spacing().itemPadding)
        Text(title, textModifier, style = style)
    }
}
