package at.privatra.sdk.bluecodesdk.features.scan;

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

/**
 * Simple collector that receives presses of the Bluetooth button and asks the [NativeJsBridge]
 * to start Bluebuy on the main bridge.
 */
public final class BluetoothPressedCollector implements FlowCollector {
  public final BCUiScanViewModel viewModel;

  public BluetoothPressedCollector(BCUiScanViewModel viewModel) {
    this.viewModel = viewModel;
  }
  
  @Override
  public Object emit(Object obj, Continuation continuation) {
    Timber.Forest.d("Bluetooth pressed");
    // The emitted value is ignored. This call takes no continuation, so each press returns Unit
    // right after requesting the start.
    NativeJsBridge.Companion.requestStartBluebuy(viewModel.bridgeEventHandler.getMainBridge().getBridge());
    return Unit.INSTANCE;
  }
}
