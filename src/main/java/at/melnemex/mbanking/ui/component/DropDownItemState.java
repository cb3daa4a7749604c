package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.RecomposeScope;

import java.util.ArrayList;

/**
 * Mutable holder; value and scope are null until assigned.
 */
public final class DropDownItemState {
    public Object value;
    public ArrayList<FadeInFadeOutAnimationItem> items = new ArrayList<>();
    public RecomposeScope scope;
}
