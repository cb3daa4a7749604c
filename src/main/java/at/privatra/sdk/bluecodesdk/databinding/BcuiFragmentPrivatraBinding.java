package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.privatra.sdk.bluecodesdk.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Provides direct references to all views of bcui_fragment_privatra (by IDs). Prevents boilerplate
 * findViewById calls and is null-safe.
 */
public final class BcuiFragmentPrivatraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final MaterialCardView vasContainer;

  @NonNull
  public final View dragHandleView;

  @NonNull
  public final FrameLayout vasWebView;

  private BcuiFragmentPrivatraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout headerContainer,
      @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout footerContainer,
      @NonNull MaterialCardView vasContainer,
      @NonNull View dragHandleView,
      @NonNull FrameLayout vasWebView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.fragmentContainer = fragmentContainer;
    this.footerContainer = footerContainer;
    this.vasContainer = vasContainer;
    this.dragHandleView = dragHandleView;
    this.vasWebView = vasWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BcuiFragmentPrivatraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BcuiFragmentPrivatraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bcui_fragment_privatra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BcuiFragmentPrivatraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.vasContainer;
      MaterialCardView vasContainer = ViewBindings.findChildViewById(rootView, id);
      if (vasContainer == null) {
        break missingId;
      }

      id = R.id.dragHandleView;
      View dragHandleView = ViewBindings.findChildViewById(rootView, id);
      if (dragHandleView == null) {
        break missingId;
      }

      id = R.id.vasWebView;
      FrameLayout vasWebView = ViewBindings.findChildViewById(rootView, id);
      if (vasWebView == null) {
        break missingId;
      }

      return new BcuiFragmentPrivatraBinding((CoordinatorLayout) rootView, headerContainer, fragmentContainer, footerContainer, vasContainer, dragHandleView, vasWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
