/*
 * On each Boolean its flow emits, pushes the current network connection state from the handler's
 * network observer to the main JS bridge. The emitted value only triggers the update, because the
 * state sent is read fresh from the observer.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler;

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider;
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NetworkConnectivityEventCollector implements FlowCollector {
    public final NetworkHandler networkHandler;

    public NetworkConnectivityEventCollector(NetworkHandler networkHandler) {
        this.networkHandler = networkHandler;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ((Boolean) obj).booleanValue();
        NativeJsBridge mainBridgeOrNull = DependencyProvider.INSTANCE.getBridgeEventHandler().getMainBridgeOrNull();
        // With no main bridge available, the update is skipped and not kept for later.
        if (mainBridgeOrNull != null) {
            NativeJsBridge.Companion.setNetworkConnectivityType(mainBridgeOrNull.getBridge(), this.networkHandler.networkObserver.getNetworkConnectedDto());
        }
        return Unit.INSTANCE;
    }
}
