package at.melnemex.mbanking.features.eamdetails

/** An action of the screen without a value; EamDetailsViewModel handles it. */
object DeleteEamAction : EamDetailsActionBase()

/** An action of the screen without a value; EamDetailsViewModel handles it. */
object DismissErrorAction : EamDetailsActionBase()
