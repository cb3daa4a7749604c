/*
 * Declares no members; PfmCategoryEditFragmentBase casts its generated component to this type.
 */
package at.melnemex.mbanking.fragments.pfm;

public interface PfmComponent {}
