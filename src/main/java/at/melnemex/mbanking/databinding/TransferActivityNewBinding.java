/*
 * Abstract holder for a drawer screen. It keeps the DrawerLayout and, under appToolbar, the
 * toolbar's nested binding passed in as contentBinding, and gives the base a count of one local
 * field.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class TransferActivityNewBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final ToolbarBinding appToolbar;

  public TransferActivityNewBinding(DataBindingComponent _bindingComponent, View _root,
      DrawerLayout drawerLayout, ToolbarBinding contentBinding) {
    super((Object) _bindingComponent, _root, 1);
    this.drawerLayout = drawerLayout;
    this.appToolbar = contentBinding;
  }
}
