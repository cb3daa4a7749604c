package at.privatra.sdk.token

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** The settings menu: the wallet's own section and one section per card. */
@Parcelize
data class BCCardMenu(
    val walletSection: BCCardMenuSection?,
    val cardSection: List<BCCardMenuSection>?
) : Parcelable, Serializable
