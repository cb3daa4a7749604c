/*
 * Empty interface with no methods, so implementing it adds no injection members.
 */
package at.melnemex.mbanking.fragments;

public interface PushNotificationFragment_GeneratedInjector {}
