/*
 * Lists the transaction types with their API string values, made Parcelable so they can be passed
 * in Android bundles.
 */
package at.privatra.sdk.token

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defines the different transaction types.
 */
@Parcelize
enum class BCTransactionType(val value: String) : Parcelable {
    UNKNOWN("unknown"),
    ECM("ecom"),
    POS("pos"),
    VMT("vending");
}
