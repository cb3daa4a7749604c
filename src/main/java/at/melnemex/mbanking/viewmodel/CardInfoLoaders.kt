package at.melnemex.mbanking.viewmodel

import android.view.View
import at.melnemex.mbanking.services.session.SessionManager
import org.slf4j.LoggerFactory

// The card screens' loads. They need the session manager's backend, so they stand beside the view
// models rather than in them.

/**
 * Loads the credit card's block info for the edit's account and card; BlockCreditCardCallback
 * shows the form on subscribe (0), applies the info (1) or marks the edit as used on error (2).
 */
fun BlockCreditCardViewModel.fetchBlockCreditCard() {
    val sessionManager = bankingSessionService as SessionManager
    val edit = edit!!
    disposables.add(
        sessionManager.backendService.getBlockCreditCard(sessionManager.session.sessionId, edit.accountNumber, edit.cardIndex, sessionManager.portalId)
            .doOnSubscribe { BlockCreditCardCallback(this, 0).invoke(it) }
            .subscribe({ BlockCreditCardCallback(this, 1).invoke(it) }, { BlockCreditCardCallback(this, 2).invoke(it) })
    )
}

/**
 * Loads the card's block info for the edit's account and card; BlockCardCallback shows the form
 * on subscribe (0), applies the info (1) or marks the edit as used on error (2).
 */
fun BlockCardEditViewModel.blockCardInfo() {
    val sessionManager = bankingSessionService as SessionManager
    disposables.add(
        sessionManager.backendService.getBlockElectronicCash(sessionManager.session.sessionId, blockCardEdit.accountNumber, blockCardEdit.cardIndex, sessionManager.portalId)
            .doOnSubscribe { BlockCardCallback(this, 0).invoke(it) }
            .subscribe({ BlockCardCallback(this, 1).invoke(it) }, { BlockCardCallback(this, 2).invoke(it) })
    )
}

/**
 * Loads the card's PIN-reorder info for the edit's account and card: the form shows on subscribe,
 * then the owner, street and "zip city" lines are filled.
 */
fun PinReorderViewModel.triggerPinReordering() {
    val sessionManager = bankingSessionService as SessionManager
    val edit = pinReorderEdit
    disposables.add(
        sessionManager.backendService.getPinReorderElectronicCash(sessionManager.session.sessionId, edit.accountNumber, edit.cardIndex, sessionManager.portalId)
            .doOnSubscribe { maxLength.set(View.VISIBLE) }
            .subscribe({ info ->
                name.set(info.ownername)
                iban.set(info.street)
                val zipCode = info.zipCode
                val city = info.city
                // The city line is set only when both parts exist.
                if (zipCode != null && city != null) {
                    bic.set(zipCode + " " + city)
                }
            }, { error -> LoggerFactory.getLogger(PinReorderViewModel::class.java).warn("PIN reorder info failed", error) })
    )
}
