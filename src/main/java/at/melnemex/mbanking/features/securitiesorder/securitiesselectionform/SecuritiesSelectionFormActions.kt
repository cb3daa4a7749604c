package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

/** An action of the screen without a value; SecuritiesSelectionFormViewModel handles it. */
object ConfirmBailInAction : SecuritiesSelectionFormBase()

/** An action of the screen without a value; SecuritiesSelectionFormViewModel handles it. */
object DismissAction : SecuritiesSelectionFormBase()

/** An action of the screen without a value; SecuritiesSelectionFormViewModel handles it. */
object LoadAccountsAction : SecuritiesSelectionFormBase()

/** An action of the screen without a value; SecuritiesSelectionFormViewModel handles it. */
object RefreshPortfolioAction : SecuritiesSelectionFormBase()

/** An action of the screen without a value; SecuritiesSelectionFormViewModel handles it. */
object RetryAction : SecuritiesSelectionFormBase()
