/*
 * Empty interface with no methods; implementers take on no members from it.
 */
package at.melnemex.mbanking.fragments;

public interface NetigateAgreementFragment_GeneratedInjector {
}
