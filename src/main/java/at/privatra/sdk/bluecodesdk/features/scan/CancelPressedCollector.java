/*
 * Turns each cancel-button event into an OnCloseBottomSheet action emitted on the repository's
 * UI-action flow, logging the press first; the incoming event value is never read.
 */
package at.privatra.sdk.bluecodesdk.features.scan;

import at.privatra.sdk.bluecodesdk.business.uistate.UiAction;
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

/**
 * Simple collector that receives events from the cancel button and emits a close-bottom-sheet
 * action to the [UiStateRepository].
 */
public final class CancelPressedCollector implements FlowCollector {
  public final UiStateRepository repository;

  public CancelPressedCollector(UiStateRepository repository) {
    this.repository = repository;
  }
  
  @Override
  public Object emit(Object obj, Continuation continuation) {
    Timber.Forest.d("Cancel pressed");
    Object emit = repository.getUiAction().emit(UiAction.OnCloseBottomSheet.INSTANCE, continuation);
    // Passing the suspension marker back lets the emit into the repository flow finish later on
    // the same continuation; otherwise Unit signals the event was handled at once.
    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return emit;
    }
    return Unit.INSTANCE;
  }
}
