package at.melnemex.mbanking.interfaces;

/**
 * Marker interface.
 */
public interface Printable {
}
