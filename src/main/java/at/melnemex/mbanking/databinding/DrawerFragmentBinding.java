/*
 * Holds typed references to a drawer layout, the fragment container in it and an included toolbar
 * binding, for a concrete subclass to fill. The superclass is told of one local observable field,
 * and the constructor assigns the three final fields once.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class DrawerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding appBarBinding;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public DrawerFragmentBinding(DataBindingComponent _bindingComponent, View _root, FragmentContainerView fragmentContainer, DrawerLayout drawerLayout, ToolbarBinding appBarBinding) {
        super((Object) _bindingComponent, _root, 1);
        this.fragmentContainer = fragmentContainer;
        this.drawerLayout = drawerLayout;
        this.appBarBinding = appBarBinding;
    }

    @NonNull
    public final DrawerLayout drawerLayout;

}
