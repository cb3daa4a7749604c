package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R

/** Where a securities order's signing stands: shown for information, accepted, failed or cancelled. */
enum class TransactionStatus {
    INFO,
    ACCEPTED,
    ERROR,
    CANCELED_BY_USER,
}

/** The status box's text: accepted, cancelled (also on error) or the general order information. */
@Composable
fun TransactionStatus.label(): String = stringResource(
    when (this) {
        TransactionStatus.ACCEPTED -> R.string.security_order_infobox_accepted
        TransactionStatus.ERROR, TransactionStatus.CANCELED_BY_USER -> R.string.security_order_infobox_cancel
        else -> R.string.security_order_infobox_description
    }
)
