package at.melnemex.mbanking.features.orderrecipients.detail

/** Checks the inputs and saves the recipient when they are valid. */
object SaveRequested : OrderRecipientDetailViewUiAction()

/** Hides the delete confirmation. */
object ClearFields : OrderRecipientDetailViewUiAction()

/** Saving confirmed by the user. */
object SaveRecipientRequested : OrderRecipientDetailViewUiAction()

/** Clears the error and the loading flag. */
object DismissError : OrderRecipientDetailViewUiAction()

/** Switches the form to IBAN entry. */
object RecipientTypeOne : OrderRecipientDetailViewUiAction()

/** Switches the form to account number entry. */
object RecipientTypeTwo : OrderRecipientDetailViewUiAction()
