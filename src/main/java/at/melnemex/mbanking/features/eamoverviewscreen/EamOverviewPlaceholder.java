/*
 * Declares an empty abstract class with no fields or methods.
 */
package at.melnemex.mbanking.features.eamoverviewscreen;

public abstract class EamOverviewPlaceholder {}
