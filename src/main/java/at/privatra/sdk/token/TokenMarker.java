package at.privatra.sdk.token;

/**
 * Marker interface.
 */
public interface TokenMarker {
}
