/*
 * Empty interface; Hilt_StandingOrderEditFragment casts its component to this type.
 */
package at.melnemex.mbanking.activities.signing;

public interface StandingOrderEditFragmentEntryPoint {
}
