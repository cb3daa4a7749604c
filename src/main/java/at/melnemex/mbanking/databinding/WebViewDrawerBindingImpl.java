/*
 * Wires a drawer layout that holds an included app toolbar and a WebView, with no variables or
 * observables of its own. Its dirty flag only records that a pass is pending, and each binding
 * pass, invalidation and lifecycle change is forwarded to the toolbar binding.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.R;

public final class WebViewDrawerBindingImpl extends WebViewDrawerBinding {

  /**
   * Five slots: app_toolbar is included at slot 2 inside the LinearLayout at slot 1, the fragment
   * container and web view are found by id at 3 and 4, and slot 0 is the drawer root.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
  public static final SparseIntArray viewIds;
  static {
    includes.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});

    viewIds = new SparseIntArray();
    viewIds.put(R.id.fragment_container, 3);
    viewIds.put(R.id.webview, 4);
  }

  public long dirtyFlags = -1L;
  public final ToolbarBinding toolbarBinding;

  public WebViewDrawerBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private WebViewDrawerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (DrawerLayout) bindings[0], (WebView) bindings[4]);
    RelativeLayout fragmentContainer = (RelativeLayout) bindings[3];
    ((LinearLayout) bindings[1]).setTag(null);
    // Kept as a field so the overrides below can forward to the toolbar's own bindings.
    this.toolbarBinding = (ToolbarBinding) bindings[2];
    setContainedBinding(this.toolbarBinding);
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag is the only local work; the toolbar's pending bindings then run.
    synchronized (this) {
      dirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Also invalidates the toolbar, so one full refresh here rebinds both layouts.
    toolbarBinding.invalidateAll();
    requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // no variables in this binding
    return true;
  }

}
