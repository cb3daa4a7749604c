/*
 * Empty interface; HiltSelfTransferFragmentBase casts its component to this type.
 */
package at.melnemex.mbanking.fragments.transfers.self;

public interface SelfTransferConfirmFragment_GeneratedInjector {
}
