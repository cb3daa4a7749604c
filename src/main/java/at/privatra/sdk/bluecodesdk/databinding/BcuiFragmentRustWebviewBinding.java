/*
 * Binds the Rust web-view fragment layout, whose root view is itself the RustWebView, so inflate
 * passes the inflated root to bind and both fields end up holding that same object.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebView;

/**
 * Provides direct references to all views of bcui_fragment_rust_webview (by IDs). Prevents
 * boilerplate findViewById calls and is null-safe.
 */
public final class BcuiFragmentRustWebviewBinding implements ViewBinding {
  @NonNull
  public final RustWebView rootView;

  @NonNull
  public final RustWebView webView;

  public BcuiFragmentRustWebviewBinding(@NonNull RustWebView rootView,
      @NonNull RustWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RustWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static BcuiFragmentRustWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BcuiFragmentRustWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true; a null
    // parent with the flag set throws on addView.
    View root = inflater.inflate(R.layout.bcui_fragment_rust_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BcuiFragmentRustWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root is cast directly, so bind throws ClassCastException for
    // any view that is not a RustWebView, and rootView and webView refer to one instance.
    RustWebView webView = (RustWebView) rootView;

    return new BcuiFragmentRustWebviewBinding((RustWebView) rootView, webView);
  }
}
