package at.melnemex.mbanking.models

/** Result of changing the contact information. */
class ContactDataTransactionResult : AbstractTransactionResult
