/*
 * Collects the view model's order-recipient stream as a suspending block run in a CoroutineScope,
 * handing each emission to a collector built from that view model.
 */
package at.melnemex.mbanking.activities.transfer

import kotlinx.coroutines.CoroutineScope

class RecipientCollector(val owner: RecipientsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the repository's order recipients until cancelled
        owner.orderRecipientRepository.orderRecipientsStream.collect(at.privatra.sdk.bluecodesdk.business.uistate.a_2(owner, 8))
    }
}
