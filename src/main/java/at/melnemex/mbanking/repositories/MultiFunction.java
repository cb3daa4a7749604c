package at.melnemex.mbanking.repositories;

import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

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
      case 1:
        // The received error is dropped and no value is produced.
        return null;
      case 2:
        return DynamicColor.b((TonalPalette) target, (DynamicScheme) arg);
      case 3:
        return DynamicColor.a((Hct) target, (DynamicScheme) arg);
      // Every kind other than 0 to 3 ends up here, including negative values.
      default:
        return TemperatureCache.a((TemperatureCache) target, (Hct) arg);
    }
  }
}
