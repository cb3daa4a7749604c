package at.privatra.sdk.bluecodesdk.presentation.viewservices.message

import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequest

/**
 * Shows and dismisses message dialogs, either directly or from a ViewRequest stream.
 */
interface MessageService {
    /**
     * Requests a new message.
     */
    fun executeMessageRequest(messageRequest: MessageRequest)

    /**
     * Subscribes to message requests.
     */
    suspend fun subscribeMessageRequests(viewRequest: ViewRequest<MessageRequest>)
}
