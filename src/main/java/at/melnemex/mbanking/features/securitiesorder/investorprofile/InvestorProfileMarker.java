/*
 * Declares an empty abstract type with no members, fields or behavior.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile;

public abstract class InvestorProfileMarker {}
