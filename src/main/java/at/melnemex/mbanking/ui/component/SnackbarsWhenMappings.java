/*
 * Builds, once at class load, a table indexed by SnackbarDuration ordinal that gives Indefinite 1,
 * Long 2 and Short 3; any ordinal not set here stays 0.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.material3.SnackbarDuration;

// Maps SnackbarDuration ordinals to switch case numbers
public abstract class SnackbarsWhenMappings {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] is = new int[SnackbarDuration.values().length];
    try {
      is[SnackbarDuration.Indefinite.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    // If a constant is missing at runtime, NoSuchFieldError is thrown and caught, so that slot
    // stays 0.
    try {
      is[SnackbarDuration.Long.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[SnackbarDuration.Short.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = is;
  }
}
