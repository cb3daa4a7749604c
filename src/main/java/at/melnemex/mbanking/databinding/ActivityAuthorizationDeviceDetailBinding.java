/*
 * Base binding for a drawer screen that keeps references to its drawer layout and to the binding
 * of its included toolbar, so callers can reach both without looking views up.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivityAuthorizationDeviceDetailBinding extends ViewDataBinding{
    public final DrawerLayout drawerLayout;
    public final ToolbarBinding toolbarBinding;
    public ActivityAuthorizationDeviceDetailBinding(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout,
                                 ToolbarBinding toolbarBinding) {
        // One observed-field slot is reserved in the base class.
        super((Object) bindingComponent, root, 1);
        this.drawerLayout = drawerLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
