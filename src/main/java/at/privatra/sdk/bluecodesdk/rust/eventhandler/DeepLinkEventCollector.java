/*
 * On each Boolean its flow emits, passes any pending deep-link URL scheme from the settings to the
 * JS bridge as JSON of a SetDeepLinkDto. The emitted value itself is ignored and only triggers the
 * check. With no stored scheme, nothing is sent.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler;

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge;
import at.privatra.sdk.bluecodesdk.rust.dtos.SetDeepLinkDto;
import at.privatra.sdk.bluecodesdk.rust.extenstions.JsonExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DeepLinkEventCollector implements FlowCollector {
    public final LifecycleHandler lifecycleHandler;
    public final NativeJsBridge nativeJsBridge;

    public DeepLinkEventCollector(LifecycleHandler lifecycleHandler, NativeJsBridge nativeJsBridge) {
        this.lifecycleHandler = lifecycleHandler;
        this.nativeJsBridge = nativeJsBridge;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ((Boolean) obj).booleanValue();
        LifecycleHandler lifecycleHandler = this.lifecycleHandler;
        String urlScheme = lifecycleHandler.settingsRepository.getConfig().getUrlScheme();
        if (urlScheme != null) {
            // The scheme is cleared before it is sent, so a later emission reads null and the same
            // deep link is not delivered twice.
            lifecycleHandler.settingsRepository.clearUrlScheme();
            NativeJsBridge.Companion.setDeepLink(this.nativeJsBridge.getBridge(), JsonExtensionsKt.toJson(new SetDeepLinkDto(urlScheme, null)));
        }
        return Unit.INSTANCE;
    }
}
