/*
 * Common abstract base for security order events such as start and end date changes; it declares
 * no members.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder;

public abstract class SecurityOrderEvent {}
