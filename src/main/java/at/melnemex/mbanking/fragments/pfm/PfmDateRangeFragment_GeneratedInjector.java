/*
 * Member-less interface; it declares no methods and carries no state.
 */
package at.melnemex.mbanking.fragments.pfm;

public interface PfmDateRangeFragment_GeneratedInjector {
}
