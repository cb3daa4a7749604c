/*
 * Declares an empty interface with no members, so implementing it adds no behavior.
 */
package at.melnemex.mbanking.uielements;

public interface ElementMarker {}
