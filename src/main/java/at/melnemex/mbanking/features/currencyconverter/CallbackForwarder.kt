/*
 * Routes one single-argument callback to one of several view models, chosen by the integer id
 * fixed at construction. On each call, the receiver is cast to the view model type that the id
 * expects, and the argument is cast to that branch's payload type. From id 2 upward, most ids pair
 * a success handler with the failure handler that follows it. Success handlers post
 * Result2.success and failure handlers post Result2.failure. Some branches also change session
 * features, clear session caches or hide progress, in a fixed order around the post.
 */
package at.melnemex.mbanking.features.currencyconverter

import android.view.View
import at.melnemex.mbanking.features.qrscanner.CameraScannerEvent
import at.melnemex.mbanking.features.qrscanner.CameraScannerViewModel
import at.melnemex.mbanking.models.AbstractTransactionResult
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.models.StatementDetail
import at.melnemex.mbanking.models.eservice.sharedl.BlockCreditCardOrderResponse
import at.melnemex.mbanking.models.pfm.PfmCategorySum
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.ContactDataSigningViewModel
import at.melnemex.mbanking.viewmodel.StatementDetailViewModel
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.pfm.PfmDetailsViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmViewModel
import at.melnemex.mbanking.viewmodel.setting.BigDataSettingsViewModel
import at.melnemex.mbanking.viewmodel.setting.DevicePairingSettingViewModel
import at.melnemex.mbanking.viewmodel.signing.CreditCardEditSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.DirectDebitReturnSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.PfmSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.PinReorderSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.StandingOrderSigningViewModel

/**
 * callbackId and receiver must match: a receiver of the wrong type is not caught here, and fails
 * with ClassCastException only when invoke runs.
 */
class CallbackForwarder(private val callbackId: Int, private val receiver: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any id outside 0 to 28, negatives included, falls to the else branch. For example, id 29
        // with a Throwable posts a failure on a PinReorderSigningViewModel.
        when (callbackId) {
            0 -> (receiver as CurrencyConverterChooseFavoritesViewModel).onAction(p1 as CurrencyConverterItem)
            1 -> (receiver as CameraScannerViewModel).onAction(p1 as CameraScannerEvent)
            2 -> with(receiver as ContactDataSigningViewModel) {
                events.postValue(Result2.success(p1 as AbstractTransactionResult))
            }
            3 -> with(receiver as ContactDataSigningViewModel) { events.postValue(Result2.failure<Any>(p1 as Throwable)) }
            4 -> with(receiver as StatementDetailViewModel) {
                // The detail is stored on directDebitReturnTransactionData before the event is
                // posted, so anything the event triggers can already read it. The same object is
                // the success payload.
                directDebitReturnTransactionData.detail = p1 as StatementDetail
                events.postValue(Result2.success(p1))
            }
            5 -> with(receiver as StatementDetailViewModel) {
                events.postValue(Result2.failure<Any>(p1 as Throwable))
            }
            // Ids 6 and 8 take the same path: each hands the category sums to onDetailsSuccess.
            6 -> (receiver as PfmDetailsViewModel).onDetailsSuccess(p1 as List<PfmCategorySum>)
            7 -> with(receiver as PfmDetailsViewModel) {
                (p1 as Throwable).message
            }
            8 -> (receiver as PfmDetailsViewModel).onDetailsSuccess(p1 as List<PfmCategorySum>)
            9 -> with(receiver as PfmDetailsViewModel) {
                (p1 as Throwable).message
            }
            // Because generic types are erased, this cast checks only that p1 is a List, not the
            // type of its elements.
            10 -> with(receiver as PfmViewModel) { results.postValue(Result2.success(p1 as List<*>)) }
            11 -> with(receiver as PfmViewModel) { results.postValue(Result2.failure<Any>(p1 as Throwable)) }
            12 -> with(receiver as BigDataSettingsViewModel) {
                // The payload cast is nullable, so a null result is posted as a success. Progress
                // is hidden after the post on both the success path (12) and the failure path
                // (13).
                events.postValue(Result2.success(p1 as AbstractTransactionResult?))
                progressVisibility.set(View.GONE)
            }
            13 -> with(receiver as BigDataSettingsViewModel) {
                events.postValue(Result2.failure<Any>(p1 as Throwable?))
                progressVisibility.set(View.GONE)
            }
            14 -> with(receiver as DevicePairingSettingViewModel) {
                // The same pattern as 12 and 13: the post comes first, then progress is hidden,
                // for both 14 and 15.
                events.postValue(Result2.success(p1 as AbstractTransactionResult?))
                progressVisibility.set(View.GONE)
            }
            15 -> with(receiver as DevicePairingSettingViewModel) {
                events.postValue(Result2.failure<Any>(p1 as Throwable?))
                progressVisibility.set(View.GONE)
            }
            16 -> with(receiver as StandingOrderSigningViewModel) {
                events.postValue(Result2.success(p1 as AbstractTransactionResult))
            }
            17 -> with(receiver as StandingOrderSigningViewModel) {
                events.postValue(Result2.failure<Any>(p1 as Throwable?))
            }
            18 -> with(receiver as CreditCardEditSigningViewModel) {
                (session as SessionManager).clearCaches()
                // Caches are cleared before the success event is posted, so any work the event
                // starts runs after the clear.
                events.postValue(Result2.success(p1 as AbstractTransactionResult?))
            }
            19 -> with(receiver as CreditCardEditSigningViewModel) {
                events.postValue(Result2.failure<Any>(p1 as Throwable?))
            }
            // Only the response's txReference is passed on, as the value given to
            // setSelectedDevice.
            20 -> (receiver as CreditCardEditSigningViewModel).setSelectedDevice(((p1 as BlockCreditCardOrderResponse).txReference))
            21 -> with(receiver as CreditCardEditSigningViewModel) {
                p1 as Throwable
                submitCommand.postValue(true)
            }
            22 -> (receiver as DirectDebitReturnSigningViewModel).events.postValue(Result2.success(p1 as AbstractTransactionResult?))
            23 -> with(receiver as DirectDebitReturnSigningViewModel) {
                events.postValue(Result2.failure<Any>(p1 as Throwable?))
            }
            // Id 24 expects a plain String. Passing anything else throws ClassCastException before
            // setSelectedDevice runs.
            24 -> (receiver as DirectDebitReturnSigningViewModel).setSelectedDevice((p1 as String))
            25 -> with(receiver as DirectDebitReturnSigningViewModel) {
                // Unlike id 23, this failure goes to resultLiveData rather than events.
                resultLiveData.postValue(Result2.failure<Any>(p1 as Throwable))
            }
            26 -> with(receiver as PfmSigningViewModel) {
                // This bare cast checks the payload first, so a wrong type throws before any
                // session feature or cache is changed.
                p1 as AbstractTransactionResult
                // The session's feature set follows activation, and the caches are cleared
                // before the success event is posted.
                if (activation) {
                    (session as SessionManager).session.availableFeatures.add(AppFeature.PERSONAL_FINANCE_MANAGER_ENABLED)
                } else {
                    (session as SessionManager).session.availableFeatures.remove(AppFeature.PERSONAL_FINANCE_MANAGER_ENABLED)
                }
                (session as SessionManager).clearCaches()
                events.postValue(Result2.success(p1))
            }
            // On failure the feature is removed whatever activation was.
            27 -> with(receiver as PfmSigningViewModel) {
                (session as SessionManager).session.availableFeatures.remove(AppFeature.PERSONAL_FINANCE_MANAGER_ENABLED)
                events.postValue(Result2.failure<Any>(p1 as Throwable?))
            }
            28 -> with(receiver as PinReorderSigningViewModel) {
                // As in 26, the cast runs before clearCaches, so a payload of the wrong type
                // leaves the caches untouched.
                p1 as AbstractTransactionResult
                (session as SessionManager).clearCaches()
                events.postValue(Result2.success(p1))
            }
            else -> with(receiver as PinReorderSigningViewModel) {
                // Any unmatched id expects a Throwable here; a non-Throwable argument throws
                // ClassCastException.
                events.postValue(Result2.failure<Any>(p1 as Throwable))
            }
        }
    }
}
