/*
 * Two distinct shared instances of a class with no state or behavior.
 */
package at.melnemex.mbanking.fragments.pfm;

public final class PfmStubFragment
{
    public static final PfmStubFragment instance = new PfmStubFragment();
    public static final PfmStubFragment alternateInstance = new PfmStubFragment();
}
