/*
 * Empty marker type; HiltFirebasePushAlertService casts its generated component to it before
 * reading the app component.
 */
package at.melnemex.mbanking.services.pushAlert;

public interface FirebasePushAlertEntryPoint {


}
