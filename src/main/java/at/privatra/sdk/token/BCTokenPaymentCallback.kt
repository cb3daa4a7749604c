package at.privatra.sdk.token

/**
 * Callback interface that receives updates from the BCTokenManager
 */
interface BCTokenPaymentCallback {
    /**
     * When the user's approval is needed for a payment to go through, this is called.
     * @param identifier the id of the payment request that you use to approve the payment
     * @param tokenRequired whether a token is required for the payment
     * @param amount the payment amount in the minor currency unit
     * @param currencyCode the payment currency code
     * @param currencySymbol the payment currency symbol
     * @param merchant the name of the merchant that wants to charge the user
     * @param acceptTips if set to true, tips are supported
     * @param tips (only applicable if acceptTips is set to true) array of tip options presented to the user
     */
    fun onRequestPaymentConfirmation(
        card_id: kotlin.String,
        identifier: kotlin.Long,
        tokenRequired: kotlin.Boolean,
        amount: kotlin.Int,
        currencyCode: kotlin.String,
        currencySymbol: kotlin.String,
        merchant: kotlin.String,
        acceptTips: kotlin.Boolean,
        tips: kotlin.IntArray?,
        transactionType: BCTransactionType
    )

    /**
     * Called to approve or decline a DMS authorization.
     *
     * @param dmsEvent the event that asks for approval/declination for a payment
     */
    @Throws(BCTokenException::class)
    fun onDMSAuthorization(dmsEvent: BCTokenDMSEvent)

    /**
     * Called when a merchant token request needs to be confirmed.
     *
     * @param identifier the identifier used to approve or cancel the merchant token request
     */
    @Throws(BCTokenException::class)
    fun onRequestMerchantTokenConfirmation(
        cardId: kotlin.String,
        identifier: kotlin.Long,
        message: kotlin.String,
        amount: kotlin.Int,
        currencyCode: kotlin.String,
        currencySymbol: kotlin.String,
        merchant: kotlin.String,
        merchantToken: kotlin.String?
    )

    /**
     * This method is used to notify the app about a merchant token change on the backend.
     *
     * @param merchantTokenMessage the [BCMerchantTokenMessage] contains the updated merchant token info
    */
    @Throws(BCTokenException::class)
    fun onMerchantTokenUpdate(merchantTokenMessage: BCMerchantTokenMessage)



    /**
     * When a payment is declined, this is called.
     * @param amount the payment amount in the minor currency unit
     * @param currencyCode the payment currency code
     * @param currencySymbol the payment currency symbol
     * @param merchant the name of the merchant that wants to charge the user
     */
    fun onPaymentDidFail(
        card_id: kotlin.String,
        amount: kotlin.Int,
        currencyCode: kotlin.String,
        currencySymbol: kotlin.String,
        merchant: kotlin.String
    )

    /**
     * When a payment is successfully confirmed, this is called.
     * @param amount the payment amount in the minor currency unit
     * @param currencyCode the payment currency code
     * @param currencySymbol the payment currency symbol
     * @param merchant the name of the merchant that wants to charge the user
     */
    fun onPaymentDidSucceed(
        card_id: kotlin.String,
        amount: kotlin.Int,
        currencyCode: kotlin.String,
        currencySymbol: kotlin.String,
        merchant: kotlin.String
    )

    /**
     * Called when a token has been burned.
     * @param token the burned token
     * @param isFinal if there are no further tokens to invalidate, this is set to true
     */
    fun onTokenBurned(token: kotlin.String, isFinal: kotlin.Boolean)

    /**
     * Is called when a Notification arrives.
     * @param title Notification title
     * @param message Notification message
     * @param notificationType NotificationType
     */
    fun onReceiveNotification(
        card_id: kotlin.String,
        identifier: kotlin.Long,
        title: kotlin.String,
        message: kotlin.String,
        notificationType: BCNotificationType
    )
}
