package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.melnemex.mbanking.R;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of block_card_button_container, included as buttonContainer in
 * fragment_block_card: it holds the order buttons (layoutOrder), and the button that the lock
 * box's result enables is their Next.
 */
public final class BlockCardButtonContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonBackground;

  private BlockCardButtonContainerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonBackground) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockCardButtonContainerBinding bind(@NonNull View rootView) {
    int id = R.id.btn_ok;
    MaterialButton buttonBackground = ViewBindings.findChildViewById(rootView, id);
    if (buttonBackground == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BlockCardButtonContainerBinding((FrameLayout) rootView, buttonBackground);
  }
}
