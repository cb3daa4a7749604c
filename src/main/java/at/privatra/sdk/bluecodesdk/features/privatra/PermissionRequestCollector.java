/*
 * Forwards each OnPermissionRequest's request to the view model's locationRequest via raise and
 * ignores every other action type, using the caller's continuation so raise can suspend.
 */
package at.privatra.sdk.bluecodesdk.features.privatra;

import at.privatra.sdk.bluecodesdk.business.uistate.UiAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector for [UiAction]s that forwards permission requests to the view model's request
 * handler; all other actions are ignored.
 */
public final class PermissionRequestCollector implements FlowCollector {
  public final BCUiPrivatraViewModel viewModel;

  public PermissionRequestCollector(BCUiPrivatraViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Object emit(Object obj, Continuation continuation) {
    // A value that is not a UiAction throws ClassCastException here.
    UiAction value = (UiAction) obj;
    if (value instanceof UiAction.OnPermissionRequest) {
      Object request = viewModel.locationRequest.raise(((UiAction.OnPermissionRequest) value).getRequest(), continuation);
      // Returning the COROUTINE_SUSPENDED marker tells the caller that raise suspended and will
      // resume through continuation; any other result is dropped and Unit returned.
      if (request == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return request;
      }
    }
    return Unit.INSTANCE;
  }
}
