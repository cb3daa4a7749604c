package at.privatra.sdk.token

import android.content.Context

/**
 * The websocket side of the token SDK: [TokenWebSocketHandler] receives the notifications and
 * hands them to a [BCTokenWebSocketPaymentCallback].
 */
interface BCTokenWebSocketManager : TokenMarker {

    interface BCTokenWebSocketPaymentCallback {
        @Throws(BCTokenException::class)
        fun onRequestPaymentConfirmation(cardId: String, identifier: Long, paymentRequest: PaymentRequestData, transactionType: BCTransactionType)

        @Throws(BCTokenException::class)
        fun onRequestMerchantTokenConfirmation(cardId: String, identifier: Long, message: String, paymentRequest: PaymentRequestData)

        @Throws(BCTokenException::class)
        fun onMerchantTokenUpdate(merchantTokenMessage: BCMerchantTokenMessage)

        @Throws(BCTokenException::class)
        fun onDMSAuthorization(dmsEvent: BCTokenDMSEvent)

        @Throws(BCTokenException::class)
        fun onPaymentDidSucceed(cardId: String, amount: Int, currencyCode: String, currencySymbol: String, merchant: String)

        @Throws(BCTokenException::class)
        fun onPaymentDidFail(cardId: String, amount: Int, currencyCode: String, currencySymbol: String, merchant: String)

        @Throws(BCTokenException::class)
        fun onTokenBurned(token: String, isFinal: Boolean)

        @Throws(BCTokenException::class)
        fun onReceiveNotification(cardId: String, identifier: Long, message: NotificationMessage)

        @Throws(BCTokenException::class)
        fun onReceiveLoyaltyNotification()
    }

    object Builder {
        /**
         * The token overrides the staging socket endpoint when it is not empty.
         */
        fun create(
            context: Context,
            environment: BCTokenManager.Environment,
            token: String?,
            domain: BCDomain?,
            storage: TokenSdkManager,
            paymentCallback: BCTokenWebSocketPaymentCallback?
        ): TokenMarker = TokenWebSocketHandler(context, environment, token ?: "", domain, storage, paymentCallback)
    }
}
