package at.melnemex.mbanking.features.transactionlimit.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.AppTypography

/**
 * Transaction limit description composable
 * Renders the static descriptive text of the transaction limit overview, followed by spacing
 */
val TransactionLimitDescription: @Composable LazyItemScope.() -> Unit = {
    val description = stringResource(id = R.string.transaction_limit_overview_description)

    Text(
        text = description,
        style = AppTypography.getFontContentDarkInverted(),
    )

    // Add spacing after description
    Spacer(modifier = Modifier.height(16.dp))
}
