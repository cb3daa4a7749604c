/*
 * Memberless interface; PfmCategoryListFragmentBase checks its generated component against it.
 */
package at.melnemex.mbanking.fragments.pfm;

public interface PfmListComponent {}
