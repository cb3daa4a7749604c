package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.RecomposeScope;

import java.util.ArrayList;

/**
 * Mutable holder; all three fields are null until assigned.
 */
public final class DropDownItemState {
    public Object value;
    public ArrayList items;
    public RecomposeScope scope;
}
