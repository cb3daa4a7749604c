/*
 * Base binding for a list item that shows an avatar image, a circular photo, a name and an amount
 * inside a constraint layout, exposing each view as a final field for adapters to fill.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.CircularBackgroundImageView;

public abstract class CircularImageItemBinding extends ViewDataBinding {
    /**
     * Set to zero once in the static initializer and never changed afterwards.
     */
    public static final int DEFAULT_FLAGS;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final CircularBackgroundImageView photoImage;
    public final TextView amountText;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CircularImageItemBinding(DataBindingComponent bindingComponent, View root, ImageView avatarImage,
                                    TextView nameText, CircularBackgroundImageView photoImage, TextView amountText,
                                    ConstraintLayout rootLayout) {
        // Zero observed-field slots: this layout tracks no observables through the base class.
        super((Object) bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.photoImage = photoImage;
        this.amountText = amountText;
        this.rootLayout = rootLayout;
    }
}
