/*
 * Holds an info box layout's views (the InfoBox itself, its content container and a button) for a
 * concrete subclass; the zero count passed to ViewDataBinding means it registers no observable
 * fields.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.InfoBox;

import com.google.android.material.button.MaterialButton;

public abstract class InfoBoxBinding extends ViewDataBinding {

    public final InfoBox infoBox;
    public final LinearLayout content;
    public final MaterialButton button;

    public InfoBoxBinding(DataBindingComponent bindingComponent, View root, InfoBox infoBox, LinearLayout content, MaterialButton button) {
        super((Object) bindingComponent, root, 0);
        this.infoBox = infoBox;
        this.content = content;
        this.button = button;
    }

}
