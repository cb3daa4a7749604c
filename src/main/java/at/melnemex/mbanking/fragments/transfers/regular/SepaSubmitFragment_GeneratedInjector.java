/*
 * Empty interface declaring no methods, constants or supertypes.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

public interface SepaSubmitFragment_GeneratedInjector {

}
