/*
 * Abstract SnackbarData base that makes every subclass define its own hashCode.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.material3.SnackbarData;

public abstract class BaseSnackbarData implements SnackbarData {
    @Override
    public abstract int hashCode();
}
