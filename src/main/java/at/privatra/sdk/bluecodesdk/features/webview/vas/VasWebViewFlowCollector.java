/*
 * Collects Boolean values from a flow and forwards them to a VasWebViewViewModel. The mode chosen
 * at construction decides where each value goes. In mode 0 a connectivity value becomes the view
 * model's offline-error state. In any other mode the value is emitted again into the view model's
 * fullscreen flow, suspending if that flow does.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VasWebViewFlowCollector implements FlowCollector {
    // Selects which flow this collector handles: 0 for connectivity, otherwise fullscreen.
    public final int mode;
    public final VasWebViewViewModel viewModel;

    public VasWebViewFlowCollector(VasWebViewViewModel vasWebViewViewModel, int i) {
        this.mode = i;
        this.viewModel = vasWebViewViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                boolean isConnected = (Boolean) obj;
                MutableStateFlow<Boolean> webViewOfflineError = (MutableStateFlow<Boolean>) this.viewModel.getWebViewOfflineError();
                // The offline error is the negation: true (connected) stores false, and false
                // stores true.
                Boolean valueOf = Boolean.valueOf(!isConnected);
                webViewOfflineError.setValue(valueOf);
                return Unit.INSTANCE;
            default:
                Boolean isFullscreen = (Boolean) obj;
                isFullscreen.booleanValue();
                Object emit = this.viewModel.getSendIsFullscreen().emit(isFullscreen, continuation);
                // Passing COROUTINE_SUSPENDED on makes the caller suspend until the downstream
                // emit resumes; otherwise Unit reports that the value was handled.
                return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
        }
    }
}
