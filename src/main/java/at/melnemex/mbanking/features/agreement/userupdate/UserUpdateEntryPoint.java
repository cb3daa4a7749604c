/*
 * Hilt entry point resolved on first attach; it declares no members.
 */
package at.melnemex.mbanking.features.agreement.userupdate;

public interface UserUpdateEntryPoint {

}
