/*
 * Abstract binding holder for a screen whose root is a DrawerLayout, exposing the fragment
 * container, the drawer and the nested toolbar binding as final fields that the constructor sets
 * once; it declares no variables and leaves rebinding to its subclass.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityPfmDateSelectionBinding extends ViewDataBinding {
  public final FragmentContainerView fragment;

  public final DrawerLayout main;

  public final ToolbarBinding viewToolbar;

  public ActivityPfmDateSelectionBinding(final DataBindingComponent _bindingComponent, final View _root,
      final FragmentContainerView fragment, final DrawerLayout main,
      final ToolbarBinding viewToolbar) {
    // One local field slot is reserved. ActivityPfmDateSelectionBindingImpl uses slot 0 to observe the included
    // toolbar binding.
    super((Object) _bindingComponent, _root, 1);
    this.fragment = fragment;
    this.main = main;
    this.viewToolbar = viewToolbar;
  }
}
