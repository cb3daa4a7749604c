/*
 * Empty interface that PfmOverviewFragmentBase uses as the cast target for its component.
 */
package at.melnemex.mbanking.fragments.pfm;

public interface PfmOverviewHostComponent {}
