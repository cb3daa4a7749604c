/*
 * Configures a navigation argument's NavArgumentBuilder from an integer kind. The class is a
 * Function1, so an instance can be passed wherever a function taking the builder is expected. Each
 * kind selects a NavType and, in some branches, nullability and a default. Callers must pass the
 * number whose branch matches the argument they declare. The branch choice decides whether the
 * argument may be left out of a route.
 */
package at.melnemex.mbanking.destinations

import androidx.navigation.NavArgumentBuilder
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.TransactionStatus
import at.melnemex.mbanking.navtype.dataNavType
import at.melnemex.mbanking.navtype.entityNavType
import at.melnemex.mbanking.navtype.modelNavType
import at.melnemex.mbanking.navtype.objectNavType
import at.melnemex.mbanking.navtype.optionalDataNavType
import at.melnemex.mbanking.navtype.optionalEntityNavType
import at.melnemex.mbanking.navtype.optionalModelNavType
import at.melnemex.mbanking.navtype.optionalObjectNavType
import at.melnemex.mbanking.navtype.optionalRecordNavType
import at.melnemex.mbanking.navtype.sharedArgumentNavType
import at.melnemex.mbanking.navtype.transactionStatusNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

/** Sets type, nullability and default value of a navigation argument, selected by [kind]. */
class NavArgumentConfigurer(val kind: Int) : Function1<NavArgumentBuilder, Unit> {
    /**
     * Mutates the given builder in place and returns nothing, so any earlier settings made by the
     * caller on the same builder may be overwritten.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        // Kinds 0 to 6, 23 and 24 all yield a nullable String with a null default. Each number is
        // still its own branch, so editing one changes only callers that pass that number.
        when (kind) {
            // An optional String: a route may omit it and it then reads as null.
            0 -> {
                builder.type = DestinationsStringNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            1 -> {
                builder.type = DestinationsStringNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            2 -> {
                builder.type = DestinationsStringNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            3 -> {
                builder.type = DestinationsStringNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            4 -> {
                builder.type = DestinationsStringNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            5 -> {
                builder.type = DestinationsStringNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            6 -> {
                builder.type = DestinationsStringNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            // Kind 7 is the only nullable Int with a null default. Kind 20 is a non-null Int.
            7 -> {
                builder.type = DestinationsIntNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            // Kinds 8, 9 and 10 give a nullable Long with a null default.
            8 -> {
                builder.type = DestinationsLongNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            9 -> {
                builder.type = DestinationsLongNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            10 -> {
                builder.type = DestinationsLongNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            // Sets only the type, so nullability and default keep the builder's own settings. No
            // default value is supplied, unlike the String kinds above.
            11 -> {
                builder.type = DestinationsStringNavType
            }
            // Kinds 12, 14, 16, 19 and 28 are the optional forms of the custom types, each
            // nullable with a null default.
            12 -> {
                builder.type = optionalObjectNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            // Kinds 13, 15, 17 and 21 use the non-optional custom types and set no default,
            // pairing with 12, 14, 16 and 19.
            13 -> {
                builder.type = objectNavType
            }
            14 -> {
                builder.type = optionalModelNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            15 -> {
                builder.type = modelNavType
            }
            16 -> {
                builder.type = optionalDataNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            17 -> {
                builder.type = dataNavType
            }
            // Kinds 18 and 26 both use sharedArgumentNavType with no nullability or default set.
            18 -> {
                builder.type = sharedArgumentNavType
            }
            19 -> {
                builder.type = optionalEntityNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            // Kind 20 makes an Int that reads as 4 when the route leaves it out.
            20 -> {
                builder.type = DestinationsIntNavType
                builder.defaultValue = 4
            }
            21 -> {
                builder.type = entityNavType
            }
            // Kinds 22, 25 and 27 make a Boolean that reads as false when absent.
            22 -> {
                builder.type = DestinationsBooleanNavType
                builder.defaultValue = false
            }
            23 -> {
                builder.type = DestinationsStringNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            24 -> {
                builder.type = DestinationsStringNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            25 -> {
                builder.type = DestinationsBooleanNavType
                builder.defaultValue = false
            }
            26 -> {
                builder.type = sharedArgumentNavType
            }
            27 -> {
                builder.type = DestinationsBooleanNavType
                builder.defaultValue = false
            }
            // Kind 28 is the only branch using optionalRecordNavType.
            28 -> {
                builder.type = optionalRecordNavType
                builder.isNullable = true
                builder.defaultValue = null
            }
            else -> {
                // Every kind not listed above, including 29, any larger number and any negative
                // one, falls here. Such an argument becomes a transaction status that defaults to
                // TransactionStatus.INFO.
                builder.type = transactionStatusNavType
                builder.defaultValue = TransactionStatus.INFO
            }
        }
    }
}
