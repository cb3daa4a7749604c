/*
 * Declares no members; it serves only as a type that classes implement.
 */
package at.melnemex.mbanking.services.account;

public interface AccountServiceMarker {}
