/*
 * Shows an info box as a full-width card with slightly rounded corners, taking its background
 * colour from the given InfoBoxProperties.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
@Suppress("ktlint:compose:modifier-missing-check")
fun InfoBox(
    modifier: Modifier = Modifier,
    infoBoxProperties: InfoBoxProperties,
) {
    // The caller's modifier is chained after fillMaxWidth.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .then(modifier),
        shape = RoundedCornerShape(2.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = infoBoxProperties.backgroundColor(),
            ),
    ) {
        // The content is built from the same properties, and its invoke is called with it as the
        // receiver inside the card.
        with(InfoBoxContent(infoBoxProperties)) { invoke() }
    }
}
