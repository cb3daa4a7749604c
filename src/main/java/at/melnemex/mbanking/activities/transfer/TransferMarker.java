/*
 * Empty interface that declares no members, so there is nothing to implement.
 */
package at.melnemex.mbanking.activities.transfer;

public interface TransferMarker {}
