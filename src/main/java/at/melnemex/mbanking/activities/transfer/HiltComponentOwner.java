/*
 * Empty interface that declares no members, so implementing it adds no methods.
 */
package at.melnemex.mbanking.activities.transfer;

public interface HiltComponentOwner {}
