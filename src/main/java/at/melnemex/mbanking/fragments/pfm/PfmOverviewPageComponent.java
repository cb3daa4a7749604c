/*
 * Declares nothing; PfmOverviewPageFragmentBase casts its generated component to it on first
 * attach.
 */
package at.melnemex.mbanking.fragments.pfm;

public interface PfmOverviewPageComponent {}
