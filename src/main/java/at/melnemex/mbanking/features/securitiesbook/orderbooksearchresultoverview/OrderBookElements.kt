package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview

import at.melnemex.mbanking.business.models.InvestmentOrderState

/** The section header of the result list: the formatted day of the orders below it. */
typealias Headline = String

/** One order of the result list. */
typealias OrderBookElement = InvestmentOrderState
