/*
 * Holds one bank account's data as a serializable model and derives display strings and a header
 * icon from it. Most fields are read-only flags and values; only balance, the default-account
 * flag, the available amount and the owner can be reassigned. formattedAccountNumberDisplay picks
 * a format from the display type, then the identifier, then the running app's name. displayName
 * and accountNumberDisplay each choose between two fields, with a fallback.
 */
package at.melnemex.mbanking.models

import androidx.annotation.DrawableRes
import at.melnemex.mbanking.R
import at.melnemex.mbanking.app.MelneMexApp
import java.io.Serializable
import java.util.Date
import kotlin.reflect.formatAccountNumber
import org.apache.commons.lang3.StringUtils

open class Account(
    var balance: Amount,
    val bankIdentifier: String?,
    val category: Int = 0,
    val categoryName: String,
    val categoryColor: String,
    val categorySortIndex: Int = 0,
    val country: String,
    val currency: String,
    val details: Boolean = false,
    var isDefaulAccount: Boolean = false,
    val defaultAccountAvailable: Boolean = false,
    val settlementRecipient: Boolean = false,
    val settlementCreditor: Boolean = false,
    val transferable: Boolean = false,
    val unavailable: Boolean = false,
    val hidden: Boolean = false,
    val nextBookingDate: Date,
    val additionalInstantPaymentFee: Boolean = false,
    val instantPaymentNationalAvailable: Boolean = false,
    val instantPaymentSepaAvailable: Boolean = false,
    val nextStandingOrderBookingDate: Long,
    val turnoverDetailAvailable: Boolean = false,
    val categorizable: Boolean = false,
    val accountDescription: String,
    var amountAvailable: Amount? = null,
    val displayType: DisplayType? = null,
    val limit: Amount? = null,
    val productName: String? = null,
    val creditCardSettlementAccount: String? = null,
    val creditCardLastBillingDate: Long?,
    val instantPaymentUpperLimit: Amount,
    val accountName: String? = null,
    var accountOwner: String,
    val number: String,
    val accountIdentifier: String?,
    val electronicCashAccount: Boolean = false,
    val swapAvailableAmountAndBalance: Boolean = false  // use this flag to invert a display of amount available (Überschreitbarer Rahmen) and balance (gebucht)
) : Serializable {

    // Maps each display type to a short code. Lookup by code goes through getByCode, while the
    // parceling code stores the enum name instead.
    enum class DisplayType(val code: String) {
        ACCOUNT("KK"),
        CREDITCARD("CC"),
        DEBITCARD("EC"),
        DEPOT("DP");

        companion object {
            /**
             * Scans the constants in declaration order and returns the first whose code equals the
             * argument; StringUtils.equals is null-safe, so a null or unknown code yields null
             * instead of throwing.
             */
            fun getByCode(code: String?): DisplayType? {
                for (type in values()) {
                    if (StringUtils.equals(code, type.code)) {
                        return type
                    }
                }
                return null
            }
        }
    }

    // Credit cards always format the raw number with the flag set. Otherwise a non-blank
    // identifier is formatted without the flag, and only when neither applies is the number
    // punctuated by hand according to the app name.
    fun formattedAccountNumberDisplay(): String {
        if (DisplayType.CREDITCARD == displayType) {
            return formatAccountNumber(number, true)
        }
        if(!accountIdentifier.isNullOrBlank()) {
            return formatAccountNumber(accountIdentifier, false)
        }
        var accountNumber = number
        val app = MelneMexApp.instance
        // Without an app instance the name falls back to the same value the first branch of the
        // when matches.
        val appName = if (app != null) app.contextInformation().appName else "Dravolio"
        when (appName) {
            "Dravolio" -> {
                // Example: 123456789 becomes 123-456789 and then 123-4567.89; the second offset
                // counts the dash already inserted.
                if (accountNumber.length == 9) {
                    accountNumber = StringBuffer(accountNumber).insert(3, "-").toString()
                    accountNumber = StringBuffer(accountNumber).insert(8, ".").toString()
                } else {
                    // Example: 12345678901 becomes 1234-5678901 and then 1234-5678.901. The number
                    // must be at least eight characters long for both insert offsets to exist.
                    accountNumber = StringBuffer(accountNumber).insert(4, "-").toString()
                    accountNumber = StringBuffer(accountNumber).insert(9, ".").toString()
                }
            }
            "BTV", "BKS" -> {
                // Only a dash after the third character is added here; any other app name leaves
                // the number unchanged.
                accountNumber = StringBuffer(accountNumber).insert(3, "-").toString()
            }
        }
        return accountNumber
    }

    // Unlike the formatted variant, this returns the identifier or the number as stored, with no
    // punctuation added.
    val accountNumberDisplay: String get() {
        if(accountIdentifier.isNullOrBlank()) {
            return number
        }
        return accountIdentifier
    }

    val displayName: String get() {
        // trimToNull turns a null, empty or whitespace-only account name into null, so the product
        // name is used instead; productName must then be non-null.
        var ret = StringUtils.trimToNull(accountName)
        if (ret == null) {
            // The predicate trims every character up to and including space, so leading and
            // trailing control characters are stripped as well.
            ret = productName!!.trim { it <= ' ' }
        }
        return ret
    }

    // Category codes 1 to 6 map to drawable resources; any other category yields 0, which is not a
    // valid resource id.
    @get:DrawableRes
    val getIconForCardHeader: Int
        get() = when (category) {
            1 -> R.drawable.icon_produkt_konten
            2 -> R.drawable.icon_produkt_karten
            3 -> R.drawable.icon_produkt_veranlagung
            4 -> R.drawable.obk_icon_wertpapiere
            5 -> R.drawable.icon_produkt_finanzierung
            6 -> R.drawable.icon_produkt_versicherungen
            else -> 0
        }

    companion object
}
