/*
 * Empty type that PfmCategoryDetailFragmentBase casts its generated component to on attach.
 */
package at.melnemex.mbanking.fragments.pfm;

public interface PfmHostComponent {}
