/*
 * Empty interface that inject casts the component to; it declares no members.
 */
package at.melnemex.mbanking.fragments;

public interface AccountBalancePushNotificationFragmentInjector {

}
