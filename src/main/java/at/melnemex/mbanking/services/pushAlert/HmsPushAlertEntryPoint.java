/*
 * Empty marker type; Hilt_HMSPushAlertService casts its generated component to it.
 */
package at.melnemex.mbanking.services.pushAlert;

public interface HmsPushAlertEntryPoint {


}
