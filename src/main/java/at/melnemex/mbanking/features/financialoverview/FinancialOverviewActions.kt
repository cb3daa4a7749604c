package at.melnemex.mbanking.features.financialoverview

/** An action of the screen without a value; FinancialOverviewViewModel handles it. */
object DismissErrorAction : FinancialOverviewPlaceholder()

/** An action of the screen without a value; FinancialOverviewViewModel handles it. */
object LoadAccountsAction : FinancialOverviewPlaceholder()

/** An action of the screen without a value; FinancialOverviewViewModel handles it. */
object RefreshAccountsAction : FinancialOverviewPlaceholder()
