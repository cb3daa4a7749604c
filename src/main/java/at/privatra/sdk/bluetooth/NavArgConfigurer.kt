/*
 * Dispatches on a kind fixed at construction, so each instance acts as one function. Kinds 0–7
 * return a bluetooth-error or currency property read from a NativeTranslationDto. Kinds 8 and 9
 * cast their argument and touch an activity LOGGER. All other kinds set a NavArgumentBuilder's
 * type, and sometimes its nullability and default, then return Unit. An argument of the wrong type
 * for the kind throws ClassCastException.
 */
package at.privatra.sdk.bluetooth

import androidx.navigation.NavArgumentBuilder
import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto
import at.melnemex.mbanking.activities.MaterialNavigationDrawerActivity
import at.melnemex.mbanking.activities.PushNotifcationSubportalChangingActivity
import at.melnemex.mbanking.features.qrscanner.CameraScannerType
import at.melnemex.mbanking.navtype.AccountArrayListNavTypeHolder
import at.melnemex.mbanking.navtype.AccountNavTypeHolder
import at.melnemex.mbanking.navtype.InvestmentOrderStateNavTypeHolder
import at.melnemex.mbanking.navtype.InvestmentPortfolioAccountNavTypeHolder
import at.melnemex.mbanking.navtype.PortfolioDetailsNavTypeHolder
import at.melnemex.mbanking.navtype.AuthorizationDeviceArrayListNavTypeHolder
import at.melnemex.mbanking.navtype.EnumNavTypeHolder
import at.melnemex.mbanking.navtype.EShopProductsItemNavTypeHolder
import at.melnemex.mbanking.navtype.EamNavTypeHolder
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.arraylist.DestinationsStringArrayListNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

/**
 * kind is not range-checked: any value other than 0–28 falls to the else branch, which builds a
 * nullable string argument defaulting to null.
 */
class NavArgConfigurer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // The cast runs before the property read, so a non-NativeTranslationDto argument fails
            // here rather than returning null.
            0 -> (p as NativeTranslationDto).bluetoothErrorConnectionFailed
            1 -> (p as NativeTranslationDto).bluetoothErrorPaymentDoneFailure
            2 -> (p as NativeTranslationDto).bluetoothOnlineErrorCode4
            3 -> (p as NativeTranslationDto).bluetoothOnlineErrorCode3
            4 -> (p as NativeTranslationDto).bluetoothOnlineErrorCode1
            5 -> (p as NativeTranslationDto).bluetoothOnlineErrorCode0
            6 -> (p as NativeTranslationDto).currencyDefault
            7 -> (p as NativeTranslationDto).bluetoothErrorVendFailure
            // Only the logger is touched here; nothing is written out.
            8 -> { p as String; MaterialNavigationDrawerActivity.LOGGER; Unit }
            9 -> { p as Throwable; p.toString(); PushNotifcationSubportalChangingActivity.LOGGER; Unit }
            // Kinds 10 and 11 are identical and both use the EShopProductsItem nav type.
            10 -> { val p1 = p as NavArgumentBuilder; p1.type = EShopProductsItemNavTypeHolder.type; Unit }
            11 -> { val p1 = p as NavArgumentBuilder; p1.type = EShopProductsItemNavTypeHolder.type; Unit }
            12 -> { val p1 = p as NavArgumentBuilder; p1.type = AccountNavTypeHolder.type; Unit }
            13 -> { val p1 = p as NavArgumentBuilder; p1.type = AccountArrayListNavTypeHolder.type; Unit }
            14 -> { val p1 = p as NavArgumentBuilder; p1.type = DestinationsStringNavType; Unit }
            // Boolean arguments (kinds 15, 16 and 19) get a false default, so navigation may omit
            // them.
            15 -> { val p1 = p as NavArgumentBuilder; p1.type = DestinationsBooleanNavType; p1.defaultValue = false; Unit }
            16 -> { val p1 = p as NavArgumentBuilder; p1.type = DestinationsBooleanNavType; p1.defaultValue = false; Unit }
            // The enum argument falls back to CameraScannerType.QRCode when no value is passed.
            17 -> { val p1 = p as NavArgumentBuilder; p1.type = EnumNavTypeHolder.type; p1.defaultValue = CameraScannerType.QRCode; Unit }
            // nullable must be true for this null default. NavArgument rejects a null default on a
            // non-nullable argument when it is built.
            18 -> { val p1 = p as NavArgumentBuilder; p1.type = DestinationsStringArrayListNavType; p1.nullable = true; p1.defaultValue = null; Unit }
            19 -> { val p1 = p as NavArgumentBuilder; p1.type = DestinationsBooleanNavType; p1.defaultValue = false; Unit }
            // Nullable string with a null default, the same shape as the else branch.
            20 -> { val p1 = p as NavArgumentBuilder; p1.type = DestinationsStringNavType; p1.nullable = true; p1.defaultValue = null; Unit }
            21 -> { val p1 = p as NavArgumentBuilder; p1.type = AuthorizationDeviceArrayListNavTypeHolder.type; Unit }
            22 -> { val p1 = p as NavArgumentBuilder; p1.type = EamNavTypeHolder.type; Unit }
            // Kinds 14, 23 and 26 are plain string arguments with no default, so callers must
            // supply a value.
            23 -> { val p1 = p as NavArgumentBuilder; p1.type = DestinationsStringNavType; Unit }
            24 -> { val p1 = p as NavArgumentBuilder; p1.type = InvestmentPortfolioAccountNavTypeHolder.type; Unit }
            25 -> { val p1 = p as NavArgumentBuilder; p1.type = PortfolioDetailsNavTypeHolder.type; Unit }
            26 -> { val p1 = p as NavArgumentBuilder; p1.type = DestinationsStringNavType; Unit }
            27 -> { val p1 = p as NavArgumentBuilder; p1.type = InvestmentOrderStateNavTypeHolder.type; Unit }
            // Kind 28 uses the same Account nav type as kind 12.
            28 -> { val p1 = p as NavArgumentBuilder; p1.type = AccountNavTypeHolder.type; Unit }
            else -> { val p1 = p as NavArgumentBuilder; p1.type = DestinationsStringNavType; p1.nullable = true; p1.defaultValue = null; Unit }
        }
    }
}
