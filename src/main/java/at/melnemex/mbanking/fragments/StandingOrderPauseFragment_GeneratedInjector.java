/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package at.melnemex.mbanking.fragments;

public interface StandingOrderPauseFragment_GeneratedInjector
{
}
