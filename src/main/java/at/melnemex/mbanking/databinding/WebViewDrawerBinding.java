/*
 * Base binding for a drawer screen whose content is a WebView, exposing the drawer layout and the
 * web view; it reserves no observed-field slots.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class WebViewDrawerBinding extends ViewDataBinding{
    public final DrawerLayout drawerLayout;
    public final WebView webView;
    public WebViewDrawerBinding(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout,
                                WebView webView) {
        super((Object) bindingComponent, root, 0);
        this.drawerLayout = drawerLayout;
        this.webView = webView;
    }
}
