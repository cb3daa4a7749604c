/*
 * Base binding for a drawer screen that exposes only its drawer layout; it tracks no observable
 * fields, as the zero passed to the base constructor shows.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivitySettingsContactdataBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public ActivitySettingsContactdataBinding(DataBindingComponent bindingComponent, View root,
                                DrawerLayout drawerLayout) {
        super((Object) bindingComponent, root, 0);
        this.drawerLayout = drawerLayout;
    }
}
