/*
 * Empty marker type; DravolioBaseApp casts the application component to it.
 */
package at.dravolio.mbanking.app;

public interface ApplicationComponentMarker { }
