/*
 * Converts a raw callback value into a typed UI action for several screens, picking the action by
 * a fixed variant number. A component can report its value through one untyped callback of this
 * class, and the action types stay out of that component.
 */
package at.melnemex.mbanking.features.accountsettings

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

import at.melnemex.mbanking.features.orderrecipients.detail.AccountNumberChanged
import at.melnemex.mbanking.features.orderrecipients.detail.AccountPrefixChanged
import at.melnemex.mbanking.features.orderrecipients.detail.BankCodeChanged
import at.melnemex.mbanking.features.orderrecipients.detail.IbanChanged
import at.melnemex.mbanking.features.orderrecipients.detail.RecipientNameChanged
import at.melnemex.mbanking.features.orderrecipients.detail.RecipientTypeOne
import at.melnemex.mbanking.features.orderrecipients.detail.RecipientTypeTwo
import at.melnemex.mbanking.features.qrscanner.SetTargetRect
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.QueryChangedAction
import at.melnemex.mbanking.features.securitiesorder.securityorder.AmountUpdatedText
import at.melnemex.mbanking.features.securitiesorder.securityorder.LimitChangedText
import at.melnemex.mbanking.features.securitiesorder.securityorder.StartDateChangedEvent
import at.melnemex.mbanking.features.securitiesorder.securityorder.StopLimitChangedText
import at.melnemex.mbanking.features.securitiesorder.securityorder.ToDateChangedEvent
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.UpdateOwnBoundPerform
import at.melnemex.mbanking.features.splash.SplashEvent.DismissSplash

// Wraps a changed input value into the UI action selected by [variant] and passes it to the callback.
class ValueForwarder(
    private val callback: (Any) -> Unit,
    private val variant: Int
) : (Any?) -> Unit {

    /**
     * Each branch casts value to the type its action needs. A value of another type throws
     * ClassCastException, and a null value does the same for a non-null cast.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> callback(DescriptionChanged(value as String))
            1 -> callback(AccountSettingsFlagAction(value as Boolean))
            2 -> callback(RecipientNameChanged(value as String))
            3 -> {
                // Only 0 gives RecipientTypeOne; any other number, such as 1 or 5, gives
                // RecipientTypeTwo.
                if ((value as Int) == 0) {
                    callback(RecipientTypeOne)
                } else {
                    callback(RecipientTypeTwo)
                }
            }
            4 -> callback(IbanChanged(value as String))
            5 -> callback(AccountNumberChanged(value as String))
            6 -> callback(AccountPrefixChanged(value as String))
            7 -> callback(BankCodeChanged(value as String))
            8 -> callback(QueryChangedAction(value as String))
            9 -> callback(UpdateOwnBoundPerform(value as Boolean))
            10 -> callback(AmountUpdatedText(value as String))
            11 -> callback(LimitChangedText(value as String))
            12 -> callback(StopLimitChangedText(value as String))
            // Variants 13 and 14 expect a Long and send it unchanged.
            13 -> callback(StartDateChangedEvent(value as Long))
            14 -> callback(ToDateChangedEvent(value as Long))
            // The value is ignored and the fixed DismissSplash event is sent.
            15 -> callback(DismissSplash)
            // The window bounds of the given layout coordinates are computed here. Variant 16 and
            // every number not listed above take this path.
            16 -> callback(SetTargetRect((value as LayoutCoordinates).boundsInWindow()))
            else -> callback(SetTargetRect((value as LayoutCoordinates).boundsInWindow()))
        }
    }
}
