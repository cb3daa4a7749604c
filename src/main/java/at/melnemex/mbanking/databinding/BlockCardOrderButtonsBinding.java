package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.melnemex.mbanking.R;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of block_card_order_buttons, included as layoutOrder in fragment_block_card: the OK
 * and cancel buttons of the block and reorder choice.
 */
public final class BlockCardOrderButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  private BlockCardOrderButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockCardOrderButtonsBinding bind(@NonNull View rootView) {
    int id = R.id.btn_cancel;
    MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
    if (btnCancel != null) {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk != null) {
        return new BlockCardOrderButtonsBinding((LinearLayout) rootView, btnCancel, btnOk);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
