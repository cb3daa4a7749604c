/*
 * Empty interface; HiltTransferFragmentBase casts its component to this type.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

public interface RegularTransferComponent {

}
