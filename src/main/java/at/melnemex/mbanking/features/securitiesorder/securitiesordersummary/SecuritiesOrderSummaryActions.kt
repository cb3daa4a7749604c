package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary

/** An action of the screen without a value; SecuritiesOrderSummaryViewModel handles it. */
object ConfirmAction : SecuritiesOrderSummaryBase()

/** An action of the screen without a value; SecuritiesOrderSummaryViewModel handles it. */
object DismissAction : SecuritiesOrderSummaryBase()
