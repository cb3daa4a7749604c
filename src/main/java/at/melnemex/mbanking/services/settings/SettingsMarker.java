package at.melnemex.mbanking.services.settings;

/**
 * Marker type without members; it declares nothing for implementers.
 */
public interface SettingsMarker {
}
