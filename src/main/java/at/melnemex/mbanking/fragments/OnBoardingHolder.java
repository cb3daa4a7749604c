/*
 * Holds a final OnBoardingFragment reference, set once in the constructor.
 */
package at.melnemex.mbanking.fragments;

public final class OnBoardingHolder {
    public final OnBoardingFragment fragment;

    public OnBoardingHolder(OnBoardingFragment fragment) {
        this.fragment = fragment;
    }
}
