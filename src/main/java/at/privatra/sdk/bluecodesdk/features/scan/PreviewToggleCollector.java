/*
 * Maps each collected event to a preview state change on the scan fragment, with the choice fixed
 * at construction by mode rather than by the event value.
 */
package at.privatra.sdk.bluecodesdk.features.scan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Pauses the fragment's preview on each event when [mode] is 0, otherwise resumes it.
 */
public final class PreviewToggleCollector implements FlowCollector {
  public final int mode;
  public final BCUiScanFragmentImpl fragment;
  
  public PreviewToggleCollector(BCUiScanFragmentImpl fragment, int i) {
    this.mode = i;
    this.fragment = fragment;
  }
  
  @Override
  public Object emit(Object obj, Continuation continuation) {
    // Only 0 pauses; any other mode, such as 1 or -1, resumes, and neither branch suspends.
    switch (mode) {
      case 0:
        BCUiScanFragmentImpl._access$pausePreview(fragment);
        return Unit.INSTANCE;
      default:
        BCUiScanFragmentImpl._access$resumePreview(fragment);
        return Unit.INSTANCE;
    }
  }
}
