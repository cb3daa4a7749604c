package at.melnemex.mbanking.features.orderrecipients.list

/** An action of the screen without a value; OrderRecipientsViewModel handles it. */
object ClearSearch : OrderRecipientListViewUiAction()

/** An action of the screen without a value; OrderRecipientsViewModel handles it. */
object ConfirmRecipientAction : OrderRecipientListViewUiAction()

/** An action of the screen without a value; OrderRecipientsViewModel handles it. */
object DismissAction : OrderRecipientListViewUiAction()

/** An action of the screen without a value; OrderRecipientsViewModel handles it. */
object DismissError : OrderRecipientListViewUiAction()

/** A recipient was deleted on the detail screen; shows the message. */
object RecipientDeleted : OrderRecipientListViewUiAction()

/** A recipient was saved on the detail screen; shows the message. */
object RecipientSaved : OrderRecipientListViewUiAction()

/** The delete dialog was confirmed: deletes the selected recipient. */
object SaveRecipient : OrderRecipientListViewUiAction()
