package at.melnemex.mbanking.fragments;

/**
 * StandingOrderListFragment_GeneratedInjector declares no methods; implementers only need to name it.
 */
public interface StandingOrderListFragment_GeneratedInjector {
}
