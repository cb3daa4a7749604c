/*
 * Holds a symbol row's TextView so SymbolSearchAdapter can reuse it on recycled rows.
 */
package at.melnemex.mbanking.adapters;

import android.widget.TextView;

public final class SymbolViewHolder {
    public TextView symbolName;
}
