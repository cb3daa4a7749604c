/*
 * Base binding that holds a drawer layout and the binding of the toolbar included in it, with one
 * observable slot reserved for a subclass.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerContentBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ToolbarBinding toolbarBinding;

    public DrawerContentBinding(final DataBindingComponent dataBindingComponent, final View view, final DrawerLayout drawerLayout, final ToolbarBinding toolbarBinding) {
        // One observable slot is passed to the superclass; no view model field exists here.
        super((Object) dataBindingComponent, view, 1);
        this.drawerLayout = drawerLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
