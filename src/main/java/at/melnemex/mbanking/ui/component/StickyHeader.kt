/*
 * Renders a full-width list section header with a title and, when highlighted, a divider under it,
 * and adds it to a lazy list as a sticky header. The LazyListScope extension wraps the composable
 * in stickyHeader, so the header stays pinned at the top while its section's items scroll under
 * it. Colors, divider thickness and text style all come from the extended theme and AppTypography.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun CustomStickyHeader(title: String, highlighted: Boolean) {
    // The background fill keeps scrolled items from showing through the pinned header. The
    // clickable is disabled, so taps on the header do nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = false){}
            .background(color = MaterialTheme.colorScheme.background)
            .wrapContentSize(Alignment.CenterStart),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title,
            modifier = Modifier
                .padding(start = 8.dp, top = 11.dp, end = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            color = MaterialTheme.getExtendedTheme().headerTextColor(),
            fontSize = 16.sp,
            style = AppTypography.getListItemHeaderTextStyle()
        )
        // The divider is added only when highlighted is true. Otherwise the header is just the
        // padded title.
        if (highlighted) {
            Divider(
                thickness = MaterialTheme.getExtendedTheme().divider().thickness(),
                color = MaterialTheme.getExtendedTheme().dividerColor()
            )
        }
    }
}


@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.addStickyHeader(title: String, highlighted: Boolean) {
    // stickyHeader is an experimental foundation API, which is why the function needs the opt-in.
    // Each call adds one pinned header item to the list.
    stickyHeader {
        CustomStickyHeader(title, highlighted)
    }
}
