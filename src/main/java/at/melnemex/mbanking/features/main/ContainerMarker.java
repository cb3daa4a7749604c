/*
 * Empty marker type that the activity's generated component is cast to during injection.
 */
package at.melnemex.mbanking.features.main;

public interface ContainerMarker {
}
