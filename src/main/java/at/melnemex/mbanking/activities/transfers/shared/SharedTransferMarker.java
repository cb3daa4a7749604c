package at.melnemex.mbanking.activities.transfers.shared;

/**
 * Marker interface without members; implementing it adds no behaviour.
 */
public interface SharedTransferMarker {
}
