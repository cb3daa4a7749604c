/*
 * Abstract holder for a navigation drawer layout and the binding of an included toolbar, both set
 * once in the constructor.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class NavigationDrawerBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final ToolbarBinding appToolbarBinding;

    public NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout, ToolbarBinding appToolbarBinding) {

        // One local observable slot is reserved for a watched field at index 0.
        super((Object) bindingComponent, root, 1);
        this.drawerLayout = drawerLayout;
        this.appToolbarBinding = appToolbarBinding;
    }


}
