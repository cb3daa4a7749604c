/*
 * Abstract binding base for a DrawerLayout-rooted layout that keeps the drawer and its nested
 * toolbar content binding for subclasses.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBinding4 extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  public final ToolbarBinding contentBinding;

  public DrawerBinding4(DataBindingComponent bindingComponent, View root,
      DrawerLayout drawerLayout, ToolbarBinding contentBinding) {
    // The 1 sizes the base class's table of observable-field slots that subclasses can register.
    super((Object) bindingComponent, root, 1);
    this.drawerLayout = drawerLayout;
    this.contentBinding = contentBinding;
  }
}
