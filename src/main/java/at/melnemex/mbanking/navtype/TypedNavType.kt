/*
 * Converts navigation arguments between route strings, Bundles and SavedStateHandle for many
 * Serializable model types, ArrayLists of some of them, and enums, all through one class whose
 * integer kind picks the branch. For kinds 0 to 23, delegate is used as a
 * DefaultSerializableNavTypeSerializer. Any other kind expects delegate to be an enum Class.
 * serializeValue writes the route form and parseValue reads it back, with an empty string standing
 * for null in both directions. put and get store the same value in a Bundle under the matching
 * type. A given instance only works if its kind, its delegate and its T agree, since every
 * conversion is an unchecked cast.
 */
package at.melnemex.mbanking.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import at.melnemex.mbanking.business.models.Eam
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderPosition
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.business.models.MobileConstraintInformation
import at.melnemex.mbanking.business.models.OrderBookFullQuerySetup
import at.melnemex.mbanking.business.models.PortfolioDetails
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
import at.melnemex.mbanking.features.securitiesorder.lawinfo.SecurityOrderLawInfoUiState
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.OrderRecipient
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.ui.component.DropDownItem
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import java.io.Serializable

/**
 * The suppression is needed because nearly every branch ends in an unchecked cast to the generic
 * T.
 */
@Suppress("UNCHECKED_CAST")
class TypedNavType<T: Any?>(val delegate: Any, val kind: Int): DestinationsNavType<T>() {

    /**
     * Static helper that reads a stored portfolio account straight from a SavedStateHandle,
     * without needing a TypedNavType instance.
     */
    companion object {
        // SavedStateHandle helper for deserialization
        @JvmStatic
        fun loadAccount(savedStateHandle: SavedStateHandle, key: String): InvestmentPortfolioAccount? {
            // The typed get infers InvestmentPortfolioAccount from the return type. An absent key
            // yields null.
            return savedStateHandle[key]
        }
    }

    /**
     * Reverses serializeValue, choosing the decoding by kind rather than by the content of the
     * string.
     */
    override fun parseValue(value: String): T {
        when (kind) {
            // List layout: "" means null and "[]" means an empty list. Otherwise the first and
            // last characters (the brackets) are stripped, the rest is split on commas, and each
            // piece is decoded separately. For example "[a,b]" becomes "a,b", then the pieces "a"
            // and "b", giving two Accounts. Each element's route string must therefore contain no
            // comma.
            0 -> {
                val arrayList =
                    if (value == "") { null }
                    else if (value == "[]") { arrayListOf<Account>() }
                    else {
                        value.substring(1, value.length - 1).split(",")
                            .map {
                                // Decoding returns Any, so the cast to Account throws
                                // ClassCastException if the delegate yields a different type.
                                val ret = (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(it)
                                ret as Account
                            }.toCollection(ArrayList())
                    }
                // A null list still passes the cast because T is declared nullable.
                return arrayList as T
            }

            1 -> {
                // Single-object layout: an empty string gives null. Any other string is decoded
                // whole, with no bracket handling.
                val account =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as Account
                    }
                return account as T
            }

            // Same bracketed, comma-split layout as kind 0, with AuthorizationDevice elements.
            2 -> {
                val arrayList =
                    if (value == "") { null }
                    else if (value == "[]") { arrayListOf<AuthorizationDevice>() }
                    else {
                        value.substring(1, value.length - 1).split(",")
                            .map {
                                val ret = (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(it)
                                ret as AuthorizationDevice
                            }.toCollection(ArrayList())
                    }
                return arrayList as T
            }

            // Same list layout, with DropDownItem elements.
            3 -> {
                val arrayList =
                    if (value == "") { null }
                    else if (value == "[]") { arrayListOf<DropDownItem>() }
                    else {
                        value.substring(1, value.length - 1).split(",")
                            .map {
                                val ret = (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(it)
                                ret as DropDownItem
                            }.toCollection(ArrayList())
                    }
                return arrayList as T
            }

            // Single DropDownItem, the non-list counterpart of kind 3.
            4 -> {
                val dropDownItem =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as DropDownItem
                    }
                return dropDownItem as T
            }

            // Single EShopProductsItem, decoded the same way as kind 1.
            5 -> {
                val eshopProduct =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as EShopProductsItem
                    }
                return eshopProduct as T
            }

            // Single Eam, decoded the same way as kind 1.
            6 -> {
                val eam =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as Eam
                    }
                return eam as T
            }

            // Single InvestmentOrder.
            7 -> {
                val order =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as InvestmentOrder
                    }
                return order as T
            }

            // List of InvestmentOrderPosition, using the bracketed, comma-split layout.
            8 -> {
                val arrayList =
                    if (value == "") { null }
                    else if (value == "[]") { arrayListOf<InvestmentOrderPosition>() }
                    else {
                        value.substring(1, value.length - 1).split(",")
                            .map {
                                val ret = (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(it)
                                ret as InvestmentOrderPosition
                            }.toCollection(ArrayList())
                    }
                return arrayList as T
            }

            // Single InvestmentOrderResult.
            9 -> {
                val orderResult =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as InvestmentOrderResult
                    }
                return orderResult as T
            }

            // Single InvestmentOrderState, decoded through the serializer rather than by enum
            // name.
            10 -> {
                val orderState =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as InvestmentOrderState
                    }
                return orderState as T
            }

            // List of InvestmentOrderTradeCenter. Kind 12 handles a single one.
            11 -> {
                val arrayList =
                    if (value == "") { null }
                    else if (value == "[]") { arrayListOf<InvestmentOrderTradeCenter>() }
                    else {
                        value.substring(1, value.length - 1).split(",")
                            .map {
                                val ret = (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(it)
                                ret as InvestmentOrderTradeCenter
                            }.toCollection(ArrayList())
                    }
                return arrayList as T
            }

            // Single InvestmentOrderTradeCenter.
            12 -> {
                val tradeCenter =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as InvestmentOrderTradeCenter
                    }
                return tradeCenter as T
            }

            // Single InvestmentPortfolioAccount, the same type that serializeAccount encodes.
            13 -> {
                val portfolioAccount =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as InvestmentPortfolioAccount
                    }
                return portfolioAccount as T
            }

            // List of InvestmentPortfolioSecurity. Kind 15 handles a single one.
            14 -> {
                val arrayList =
                    if (value == "") { null }
                    else if (value == "[]") { arrayListOf<InvestmentPortfolioSecurity>() }
                    else {
                        value.substring(1, value.length - 1)
                            .split(",")
                            .map {
                                val ret = (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(it)
                                ret as InvestmentPortfolioSecurity
                            }.toCollection(ArrayList())
                    }
                return arrayList as T
            }

            // Single InvestmentPortfolioSecurity.
            15 -> {
                val investmentPortfolioSecurity =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as InvestmentPortfolioSecurity
                    }
                return investmentPortfolioSecurity as T
            }

            // List of MobileConstraintInformation.
            16 -> {
                val arrayList =
                    if (value == "") { null }
                    else if (value == "[]") { arrayListOf<MobileConstraintInformation>() }
                    else {
                        value.substring(1, value.length - 1).split(",")
                            .map {
                                val ret = (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(it)
                                ret as MobileConstraintInformation
                            }.toCollection(ArrayList())
                    }
                return arrayList as T
            }

            // Single OrderBookFullQuerySetup.
            17 -> {
                val querySetup =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as OrderBookFullQuerySetup
                    }
                return querySetup as T
            }

            // Single OrderRecipient.
            18 -> {
                val recipient =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as OrderRecipient
                    }
                return recipient as T
            }

            // Single PortfolioDetails.
            19 -> {
                val portfolioDetails =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as PortfolioDetails
                    }
                return portfolioDetails as T
            }

            // Single PreparedInvestmentOrder.
            20 -> {
                val preparedOrder =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as PreparedInvestmentOrder
                    }
                return preparedOrder as T
            }

            // Single SearchedSecurity.
            21 -> {
                val seari =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as SearchedSecurity
                    }
                return seari as T
            }

            // Single Security.
            22 -> {
                val security =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as Security
                    }
                return security as T
            }

            // Single SecurityOrderLawInfoUiState.
            23 -> {
                val lawInfo =
                    if (value == "") { null }
                    else {
                        (delegate as DefaultSerializableNavTypeSerializer).fromRouteString(value) as SecurityOrderLawInfoUiState
                    }
                return lawInfo as T
            }

            else -> {
                // Enum kinds: the route holds the constant's name, as written by serializeValue.
                // An empty string maps back to null.
                return if (value == "") {
                    null as T
                } else {
                    // Case-insensitive lookup of the enum constant by name
                    val enumClass = delegate as Class<Enum<*>>
                    // Matching ignores case, so "buy" finds a constant named BUY. If two constants
                    // differ only in case, find returns the first in declaration order. An unknown
                    // name throws instead of returning null.
                    val enumConstant = enumClass.enumConstants.find { it.name.equals(value, ignoreCase = true) }
                        ?: throw IllegalArgumentException("Enum value $value not found for type ${enumClass.name}.")
                    enumConstant as T
                }
            }
        }

    }

    // An empty string stands for a null argument
    fun serializeAccount(value: InvestmentPortfolioAccount?): String {
        // Encodes one account as a single route string. Null becomes "", which kind 13 parsing
        // turns back into null.
        return if (value == null) {""} else encodeForRoute((delegate as DefaultSerializableNavTypeSerializer).toRouteString(value))
    }

    /**
     * Works for any list whose elements are Serializable. An element that is not Serializable
     * makes the cast throw.
     */
    fun serializeList(value: ArrayList<*>?): String {
        // Each element is converted to its route string, the results are joined with commas inside
        // brackets, and only then is the whole string encoded once. An empty list gives "[]",
        // which parseValue turns back into an empty ArrayList.
        return if (value == null) {""} else encodeForRoute("[${value.joinToString(separator = ",") { (delegate as DefaultSerializableNavTypeSerializer).toRouteString(it as Serializable) }}]")
    }

    /**
     * Picks the encoding from the runtime type of value, not from kind, so it stays consistent
     * with parseValue only when kind matches the value's type.
     */
    override fun serializeValue(value: T): String {
        // Null is checked first, so "" always represents a missing argument.
        return when (value) {
            null -> ""
            is ArrayList<*> -> serializeList(value)
            is Enum<*> -> value.name
            else -> encodeForRoute((delegate as DefaultSerializableNavTypeSerializer).toRouteString(value as Serializable))
        }
    }
    /**
     * Returns whatever is stored under key, unchecked. A missing key gives null even though the
     * declared return type is T.
     */
    override fun get(savedStateHandle: SavedStateHandle, key: String): T {
        return savedStateHandle.get<T>(key) as T
    }
    /**
     * Casts to the type expected for kind before storing. A value of another type throws
     * ClassCastException, while null passes every cast and is stored as null.
     */
    override fun put(bundle: Bundle, key: String, value: T) {
        when (kind) {
            // ArrayList is itself Serializable, so each list kind stores the whole list as one
            // entry.
            0 -> { bundle.putSerializable(key, value as ArrayList<*>?) }
            1 -> { bundle.putSerializable(key, value as Account?) }
            2 -> { bundle.putSerializable(key, value as ArrayList<*>?) }
            3 -> { bundle.putSerializable(key, value as ArrayList<*>?) }
            4 -> { bundle.putSerializable(key, value as DropDownItem?) }
            5 -> { bundle.putSerializable(key, value as EShopProductsItem?) }
            6 -> { bundle.putSerializable(key, value as Eam?) }
            7 -> { bundle.putSerializable(key, value as InvestmentOrder?) }
            8 -> { bundle.putSerializable(key, value as ArrayList<*>?) }
            9 -> { bundle.putSerializable(key, value as InvestmentOrderResult?) }
            10 -> { bundle.putSerializable(key, value as InvestmentOrderState?) }
            11 -> { bundle.putSerializable(key, value as ArrayList<*>?) }
            12 -> { bundle.putSerializable(key, value as InvestmentOrderTradeCenter?) }
            13 -> { bundle.putSerializable(key, value as InvestmentPortfolioAccount?) }
            14 -> { bundle.putSerializable(key, value as ArrayList<*>?) }
            15 -> { bundle.putSerializable(key, value as InvestmentPortfolioSecurity?) }
            16 -> { bundle.putSerializable(key, value as ArrayList<*>?) }
            17 -> { bundle.putSerializable(key, value as OrderBookFullQuerySetup?) }
            18 -> { bundle.putSerializable(key, value as OrderRecipient?) }
            19 -> { bundle.putSerializable(key, value as PortfolioDetails?) }
            20 -> { bundle.putSerializable(key, value as PreparedInvestmentOrder?) }
            21 -> { bundle.putSerializable(key, value as SearchedSecurity?) }
            22 -> { bundle.putSerializable(key, value as Security?) }
            23 -> { bundle.putSerializable(key, value as SecurityOrderLawInfoUiState?) }
            else -> { bundle.putSerializable(key, value as Enum<*>?) }
        }
    }

    /**
     * Mirrors put for the same kind. A missing key returns null, and a stored value of another
     * type throws at the cast.
     */
    override fun get(bundle: Bundle, key: String): T? {
        when (kind) {
            0 -> {
                // The element type is not checked here. Elements are only cast to their model type
                // when they are used later.
                return bundle.getSerializable(key) as ArrayList<*>? as T
            }
            1 -> { return bundle.getSerializable(key) as Account? as T }
            2 -> { return bundle.getSerializable(key) as ArrayList<*>? as T }
            3 -> { return bundle.getSerializable(key) as ArrayList<*>? as T }
            4 -> { return bundle.getSerializable(key) as DropDownItem? as T }
            5 -> { return bundle.getSerializable(key) as EShopProductsItem? as T }
            6 -> { return bundle.getSerializable(key) as Eam? as T }
            7 -> { return bundle.getSerializable(key) as InvestmentOrder? as T }
            8 -> { return bundle.getSerializable(key) as ArrayList<*>? as T }
            9 -> { return bundle.getSerializable(key) as InvestmentOrderResult? as T }
            10 -> { return bundle.getSerializable(key) as InvestmentOrderState? as T }
            11 -> { return bundle.getSerializable(key) as ArrayList<*>? as T }
            12 -> { return bundle.getSerializable(key) as InvestmentOrderTradeCenter? as T }
            13 -> { return bundle.getSerializable(key) as InvestmentPortfolioAccount? as T }
            14 -> { return bundle.getSerializable(key) as ArrayList<*>? as T }
            15 -> { return bundle.getSerializable(key) as InvestmentPortfolioSecurity? as T }
            16 -> { return bundle.getSerializable(key) as ArrayList<*>? as T }
            17 -> { return bundle.getSerializable(key) as OrderBookFullQuerySetup? as T }
            18 -> { return bundle.getSerializable(key) as OrderRecipient? as T }
            19 -> { return bundle.getSerializable(key) as PortfolioDetails? as T }
            20 -> { return bundle.getSerializable(key) as PreparedInvestmentOrder? as T }
            21 -> { return bundle.getSerializable(key) as SearchedSecurity? as T }
            22 -> { return bundle.getSerializable(key) as Security? as T }
            23 -> { return bundle.getSerializable(key) as SecurityOrderLawInfoUiState? as T }
            else -> { return bundle.getSerializable(key) as Enum<*>? as T }
        }

    }
}
