package at.melnemex.mbanking.utils;

/**
 * Marker interface with no members; implementations carry no behaviour of their own.
 */
public interface TextSource {
}
