package at.melnemex.mbanking.features.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * Renders a headline text at the bottom of the screen.
 *
 * The headline is styled with a white background that has rounded corners at the start.
 * It is positioned at the bottom of the screen and takes up 80% of the screen width.
 * There is also a spacer that fills 20% of the screen height. This pushes the content up
 * so that it is not aligned to the bottom edge exactly.
 *
 * @param text The text to be displayed.
 */
@Composable
fun SplashScreenHeadline(
    text: String,
) {
    // Empty text renders nothing at all, not even the shadowed white box.
    if (text.isNotEmpty()) {
        val modifier = Modifier
            .fillMaxSize()

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 80%-wide label is pushed to the end edge, which is why only its start corners
            // are rounded.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                val headlineModifier = Modifier
                    .fillMaxWidth(0.8f)
                    .shadow(2.dp)

                // Background is applied before padding, so the white shape also covers the padding
                // around the text.
                val textModifier = headlineModifier
                    .background(
                        Color.White,
                        shape =
                            RoundedCornerShape(
                                topStart =
                                    getExtendedTheme(MaterialTheme).dimensions().cornerRadius,
                                bottomStart =
                                    getExtendedTheme(MaterialTheme).dimensions().cornerRadius,
                            ),
                    ).padding(getExtendedTheme(MaterialTheme).dimensions().textPadding)
                // Line height equals the font size, so wrapped headline lines get no extra
                // spacing.
                Text(
                    text = text,
                    modifier = textModifier,
                    color = getExtendedTheme(MaterialTheme).headlineTextColor(),
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 21.sp,
                )
                // This spacer sits inside the Row, so it adds height rather than width. The row is
                // at least 20% of the available height, and with Alignment.Top the text sits at
                // its top.
                Spacer(
                    modifier = Modifier.fillMaxHeight(fraction = 0.2f),
                )
            }
        }
    }
}
