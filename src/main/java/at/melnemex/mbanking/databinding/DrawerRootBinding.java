/*
 * Base binding with the same shape as the drawer layout binding: a DrawerLayout plus an included
 * toolbar binding, both supplied by a subclass.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerRootBinding extends ViewDataBinding  {

    public final DrawerLayout drawerLayout;
    public final ToolbarBinding toolbarBinding;

    public DrawerRootBinding(DataBindingComponent bindingComponent, View root
        , DrawerLayout drawerLayout
        , ToolbarBinding toolbarBinding
    ) {
        // One observable-field slot is reserved for the subclass to register.
        super((Object) bindingComponent, root, 1);
        this.drawerLayout = drawerLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
