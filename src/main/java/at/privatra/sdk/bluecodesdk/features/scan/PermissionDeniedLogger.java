package at.privatra.sdk.bluecodesdk.features.scan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

/**
 * Simple [Boolean] collector that logs a message when the permission result is false.
 */
public final class PermissionDeniedLogger implements FlowCollector {
  public static final PermissionDeniedLogger INSTANCE = new PermissionDeniedLogger();

  @Override
  public Object emit(Object obj, Continuation continuation) {
    // Values must be non-null Booleans; null fails on unboxing and other types fail the cast. True
    // is ignored.
    boolean booleanValue = ((Boolean) obj).booleanValue();
    if (!booleanValue) {
      Timber.Forest.d("Permission denied");
    }
    return Unit.INSTANCE;
  }
}
