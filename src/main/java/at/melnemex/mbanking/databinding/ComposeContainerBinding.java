/*
 * Base binding that holds a constraint root layout and the Compose view inside it; it has no view
 * model field.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeContainerBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ComposeContainerBinding(final DataBindingComponent dataBindingComponent, final View view, final ConstraintLayout rootLayout, final ComposeView composeView) {
        // Zero observable slots, since nothing here is watched for changes.
        super((Object) dataBindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }
}
