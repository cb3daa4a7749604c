/*
 * Base binding for a frame container that holds a switch and a material button, with a view model
 * field typed as EboxPushSettingsContract; it reserves two observable slots for a subclass.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.EboxPushSettingsContract;

import com.google.android.material.button.MaterialButton;

public abstract class SwitchButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final FrameLayout container;
    /**
     * Not assigned by this constructor, so it stays null until something sets it.
     */
    public EboxPushSettingsContract viewModel;
    @NonNull
    public final SwitchCompat toggle;

    public SwitchButtonBinding(final DataBindingComponent dataBindingComponent, final View view, final FrameLayout container, final SwitchCompat toggle, final MaterialButton actionButton) {
        // The parameter order is container, then toggle, then action button.
        super((Object) dataBindingComponent, view, 2);
        this.container = container;
        this.toggle = toggle;
        this.actionButton = actionButton;
    }
}
