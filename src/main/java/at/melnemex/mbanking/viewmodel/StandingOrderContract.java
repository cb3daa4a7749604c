/*
 * Empty interface; StandingOrderBaseViewModel implements it and has no methods to supply.
 */
package at.melnemex.mbanking.viewmodel;

public interface StandingOrderContract {
}
