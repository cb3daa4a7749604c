package at.melnemex.mbanking.activities;

/**
 * Declares no members, so implementing it adds only a type and no methods or constants.
 */
public interface LegacyActivityMarkerB {
    // dummy interface
}
