package at.melnemex.mbanking.features.sharedscreens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import at.melnemex.mbanking.models.Amount
import com.google.mlkit.vision.common.internal.getTextColorCompose

/**
 * Default amount colour of an account card: the colour of the available amount when the two are
 * swapped, else the colour of the balance.
 */
fun DefaultAmountTextColor(
    swapAvailableAmountAndBalance: Boolean,
    amountAvailable: Amount?,
    balance: Amount?
): @Composable () -> Color = {
    getTextColorCompose(if (swapAvailableAmountAndBalance) amountAvailable else balance)
}
