/*
 * Renders section headers as a title in the bold inverted headline style with the theme's header
 * text color, inside a full-width column. The variants differ in background, padding and whether a
 * 4 dp spacer and separator follow the title.
 */
@file:JvmName("HeaderSeparatorKt")

package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.theme.fontHeadlineDarkBoldInverted
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun Header18SP(modifier: Modifier, title: String) {
  // Padding comes after background, so the header color also fills the padded area around the
  // text.
  val columnModifier = Modifier
    .background(MaterialTheme.getExtendedTheme().headerBackground)
    .fillMaxWidth()
    .padding(MaterialTheme.getExtendedTheme().textEditPadding.all)
  Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start, modifier = columnModifier) {
    Text(
      modifier = modifier,
      text = title,
      style = fontHeadlineDarkBoldInverted,
      color = MaterialTheme.getExtendedTheme().headerText,
    )
  }
}

@Composable
fun Header18SPTTransparentBG(modifier: Modifier, title: String, drawSeparator: Boolean) {
  val columnModifier = Modifier
    .background(Color.Transparent)
    .fillMaxWidth()
  Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start, modifier = columnModifier) {
    Text(
      modifier = Modifier,
      text = title,
      style = fontHeadlineDarkBoldInverted,
      color = MaterialTheme.getExtendedTheme().headerText,
    )

    // Without a separator the column ends at the title, with no trailing spacer.
    if (drawSeparator) {
      Spacer(Modifier.padding(top = 4.dp))
      SeparatorUi.drawSeparator()
    }
  }
}

@Composable
fun HeaderSeparator18SP(
  modifier: Modifier = Modifier,
  contentPadding: Dp = 0.dp,
  title: String,
  separator: Boolean = true,
) {
  // Background precedes both paddings, so the header color covers the 8 dp top gap and
  // contentPadding on each side; the default 0 dp leaves only the top gap.
  val columnModifier = Modifier
    .fillMaxWidth()
    .background(MaterialTheme.getExtendedTheme().headerBackground)
    .padding(top = 8.dp)
    .padding(horizontal = contentPadding)

  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = columnModifier) {
    // The caller's modifier reaches the text only, so it cannot change the header's background or
    // width.
    Text(
      modifier = modifier,
      text = title,
      style = fontHeadlineDarkBoldInverted,
      color = MaterialTheme.getExtendedTheme().headerText,
    )

    // separator defaults to true, so callers get the spacer and line unless they pass false.
    if (separator) {
      Spacer(Modifier.padding(top = 4.dp))
      SeparatorUi.drawSeparator()
    }
  }
}
