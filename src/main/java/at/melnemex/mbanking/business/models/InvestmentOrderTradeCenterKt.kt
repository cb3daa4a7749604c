/*
 * Companion-level check that returns true exactly when the given position list is non-empty.
 */
@file:JvmName("InvestmentOrderTradeCenterKt")

package at.melnemex.mbanking.business.models

fun InvestmentOrderTradeCenter.Companion.isPositionExisting(positions: List<InvestmentOrderPosition>): Boolean {
    return positions.isNotEmpty()
}
