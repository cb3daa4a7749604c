/*
 * Abstract holder for a drawer layout and the binding of an included toolbar, both passed in once
 * and kept final.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final ToolbarBinding appToolbarBinding;

    public DrawerBinding(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout, ToolbarBinding appToolbarBinding) {

        // One local observable slot is reserved, so one watched field can be registered at index
        // 0.
        super((Object) bindingComponent, root, 1);
        this.drawerLayout = drawerLayout;
        this.appToolbarBinding = appToolbarBinding;
    }
}
