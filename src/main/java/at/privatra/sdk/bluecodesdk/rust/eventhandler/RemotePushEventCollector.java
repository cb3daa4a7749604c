/*
 * On each Boolean its flow emits, delivers any pending remote push notification from the settings
 * to the JS bridge. The notification is converted to its DTO and then to JSON before the call. The
 * emitted value only triggers the check.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler;

import at.privatra.sdk.bluecodesdk.public_.models.BCUiRemotePushNotification;
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge;
import at.privatra.sdk.bluecodesdk.rust.dtos.RemotePushNotificationDtoKt;
import at.privatra.sdk.bluecodesdk.rust.extenstions.JsonExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class RemotePushEventCollector implements FlowCollector {
    public final LifecycleHandler lifecycleHandler;
    public final NativeJsBridge nativeJsBridge;

    public RemotePushEventCollector(LifecycleHandler lifecycleHandler, NativeJsBridge nativeJsBridge) {
        this.lifecycleHandler = lifecycleHandler;
        this.nativeJsBridge = nativeJsBridge;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ((Boolean) obj).booleanValue();
        LifecycleHandler lifecycleHandler = this.lifecycleHandler;
        BCUiRemotePushNotification remotePushNotification = lifecycleHandler.settingsRepository.getConfig().getRemotePushNotification();
        // With no stored notification, the emission has no effect.
        if (remotePushNotification != null) {
            // Clearing before delivery means each stored notification reaches the bridge at most
            // once, however often the flow emits.
            lifecycleHandler.settingsRepository.clearRemotePushNotification();
            NativeJsBridge.Companion.didReceiveRemotePushNotification(this.nativeJsBridge.getBridge(), JsonExtensionsKt.toJson(RemotePushNotificationDtoKt.toDto(remotePushNotification)));
        }
        return Unit.INSTANCE;
    }
}
