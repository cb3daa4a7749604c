/*
 * An empty abstract class with no members or behaviour; it only provides a type in this package.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary;

public abstract class SecuritiesOrderSummaryBase {}
