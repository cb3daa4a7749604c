/*
 * Empty interface; HiltBaseFragment casts its generated component to this type.
 */
package at.melnemex.mbanking.fragments;

public interface AccountFragment_GeneratedInjector {}
