/*
 * Binds the VAS web-view fragment layout, whose root element is the VasWebView itself; inflate
 * produces that root and bind wraps it so getRoot and webView return the same object.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebView;

/**
 * Provides direct references to all views of bcui_fragment_vas_webview (by IDs). Prevents
 * boilerplate findViewById calls and is null-safe.
 */
public final class BcuiFragmentVasWebviewBinding implements ViewBinding {
  @NonNull
  public final VasWebView rootView;

  @NonNull
  public final VasWebView webView;

  public BcuiFragmentVasWebviewBinding(@NonNull VasWebView rootView,
      @NonNull VasWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public VasWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static BcuiFragmentVasWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BcuiFragmentVasWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never lets the inflater attach; addView runs only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bcui_fragment_vas_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BcuiFragmentVasWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so any view other than a VasWebView throws
    // ClassCastException; the null check above runs first, so a null root reports "rootView"
    // instead.
    VasWebView webView = (VasWebView) rootView;

    return new BcuiFragmentVasWebviewBinding((VasWebView) rootView, webView);
  }
}
