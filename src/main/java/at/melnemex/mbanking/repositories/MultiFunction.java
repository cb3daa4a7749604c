package at.melnemex.mbanking.repositories;

import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher;

import java.util.UUID;
import java.util.function.Function;

/**
 * The target must have the type that the chosen kind casts it to. A mismatched pairing fails with
 * ClassCastException only when apply runs.
 */
public final class MultiFunction implements Function {
  public final Object target;
  public final int kind;

  public MultiFunction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // The kind selects which operation is applied to the argument.
  @Override
  public final Object apply(Object arg) {
    switch (kind) {
      case 0:
        return (UUID) ((DetailCallbackDispatcher) target).invoke(arg);
      // Kind 1 and every other kind: the received error is dropped and no value is produced. (The
      // colour-library lambdas that the shrinker merged in here belong to that library.)
      default:
        return null;
    }
  }
}
