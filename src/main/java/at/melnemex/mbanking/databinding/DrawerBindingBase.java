/*
 * Base for a drawer screen with an included toolbar. It holds the root DrawerLayout and the
 * toolbar binding that subclasses drive.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBindingBase extends ViewDataBinding {
    /**
     * Both fields are set once here. ActivityAuthorizationDeviceSelectionBindingImpl fills them
     * from its slot 0 and slot 2.
     */
    public final DrawerLayout drawerLayout;
    public final ToolbarBinding appToolbarBinding;

    public DrawerBindingBase(DataBindingComponent _bindingComponent, View _root, DrawerLayout drawerLayout, ToolbarBinding appToolbarBinding) {
        // One local slot. ActivityAuthorizationDeviceSelectionBindingImpl uses it at id 0 for the included toolbar binding.
        super((Object) _bindingComponent, _root, 1);
        this.drawerLayout = drawerLayout;
        this.appToolbarBinding = appToolbarBinding;
    }
}
