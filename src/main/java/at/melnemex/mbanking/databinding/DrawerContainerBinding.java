/*
 * Holds a DrawerLayout, a FragmentContainerView and an included toolbar binding as final fields,
 * each set once in the constructor.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class DrawerContainerBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final DrawerLayout mainContainer;

  public final ToolbarBinding appToolbar;

  public DrawerContainerBinding(DataBindingComponent component, View view,
      FragmentContainerView fragmentContainer, DrawerLayout mainContainer,
      ToolbarBinding appToolbar) {
    // Reserves one local field id for observables.
    super((Object) component, view, 1);
    this.fragmentContainer = fragmentContainer;
    this.mainContainer = mainContainer;
    this.appToolbar = appToolbar;
  }
}
