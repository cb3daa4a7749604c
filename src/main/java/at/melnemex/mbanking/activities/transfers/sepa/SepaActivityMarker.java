package at.melnemex.mbanking.activities.transfers.sepa;

/**
 * Declares no members, so implementing it only adds a type to check against.
 */
public interface SepaActivityMarker {
}
