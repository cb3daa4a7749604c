/*
 * Holds the button of an action-button layout and the ViewModelContract bound to it, as a base for
 * a concrete binding subclass.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import at.melnemex.mbanking.viewmodel.ViewModelContract;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public ViewModelContract viewModel;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root, MaterialButton button) {
        // The 2 sets how many observable fields the base class can track for this layout.
        super((Object) bindingComponent, root, 2);
        actionButton = button;
    }
}
