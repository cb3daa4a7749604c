package at.melnemex.mbanking.features.sharedscreens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * The detail button in the top corner of an account card: an info icon that runs actionLambda.
 */
@Composable
fun AccountDetailButton(actionLambda: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = actionLambda, modifier = modifier) {
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            tint = MaterialTheme.getExtendedTheme().trailingIconTint()
        )
    }
}
