/*
 * Carries the display values for one security row. DepotListItem reads every field except
 * description2 and today.
 */
package at.melnemex.mbanking.features.depot.components

import at.melnemex.mbanking.models.Amount

import java.util.Calendar

/**
 * The nullable fields decide the optional parts of the row. The change line needs both change
 * fields, a null priceCurrent leaves the price blank, and a null priceDate drops the date.
 */
data class SecurityItemProperties(val description1: String,
                                  val description2: String?,
                                  val isin: String,
                                  val marketValueInPortfolioCurrency: Amount,
                                  val amount: Amount,
                                  val marketValueChangePercent: Double?,
                                  val marketValueChangeInPortfolioCurrency: Amount?,
                                  val tradeCenter: String,
                                  val priceCurrent: Amount?,
                                  val today: Calendar,
                                  val priceDate: Calendar?)
