/*
 * Declares an empty abstract class with no fields or methods.
 */
package at.melnemex.mbanking.features.financialoverview;

public abstract class FinancialOverviewPlaceholder {}
