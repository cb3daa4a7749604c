/*
 * Singleton tracking event of type ALL, using the shared tracking action name.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnHideCustomLayoutComponents: BCUiTrackingEvent(BCUiEventType.ALL)
