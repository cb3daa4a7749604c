/*
 * Declares an empty listener interface that defines no callback methods.
 */
package at.melnemex.mbanking.uielements;

public interface LimitOrderWidgetListener {}
