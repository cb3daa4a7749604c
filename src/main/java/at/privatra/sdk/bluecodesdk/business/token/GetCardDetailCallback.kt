package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCCard
import at.privatra.sdk.token.BCTokenManager
import kotlin.jvm.internal.Ref

class GetCardDetailCallback(
    private val cardRef: Ref.ObjectRef<BCCard?>,
    private val repository: WebRepositoryImpl,
    private val cardId: String
): (BCTokenManager.BCTokenResultCallback<BCCard>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<BCCard>) {
        // Hand the returned card back to the caller through the shared reference
        val result = repository.tokenManager.getCardDetail(cardId,callback)
        // invoke returns Unit, so the card returned here reaches the caller only through cardRef.
        cardRef.element = result
    }
}
