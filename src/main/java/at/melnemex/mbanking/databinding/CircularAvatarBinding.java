/*
 * Holds the views of a circular avatar row, an image view with a circular background and three
 * text views, as final fields that a subclass constructor fills once and callers then read
 * directly.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.CircularBackgroundImageView;

public abstract class CircularAvatarBinding extends ViewDataBinding {

    public final CircularBackgroundImageView avatar;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public CircularAvatarBinding(DataBindingComponent bindingComponent, View root, CircularBackgroundImageView avatar,
            TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        // The third argument is the local field count; 0 means this binding registers no
        // observable fields of its own.
        super((Object) bindingComponent, root, 0);
        this.avatar = avatar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
