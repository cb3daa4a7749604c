package at.melnemex.mbanking.fragments;

public interface OnBoardingFragment_GeneratedInjector {
}
