package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import at.melnemex.mbanking.viewmodel.AccountsViewModelContract;
import com.google.android.material.button.MaterialButton;

/**
 * The agreement screen (fragment_affirmation_netigate_agreement): documents, status text and the
 * accept and cancel buttons.
 */
public abstract class MaterialButtonsBinding extends ViewDataBinding {
  public final MaterialButton authorizationDeviceButton;
  public final MaterialButton acceptButton;
  public final MaterialButton cancelButton;
  public final LinearLayout documentsContainer;
  public final TextView statusText;
  public final FrameLayout progressContainer;
  public final ScrollView scrollView;

  @Bindable
  public AccountsViewModelContract viewModel;

  public MaterialButtonsBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton authorizationDeviceButton,
      MaterialButton acceptButton,
      MaterialButton cancelButton,
      LinearLayout documentsContainer,
      TextView statusText,
      FrameLayout progressContainer,
      ScrollView scrollView) {
    super((Object) bindingComponent, root, 11);
    this.authorizationDeviceButton = authorizationDeviceButton;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.documentsContainer = documentsContainer;
    this.statusText = statusText;
    this.progressContainer = progressContainer;
    this.scrollView = scrollView;
  }
}
