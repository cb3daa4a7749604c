package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The attachment confirmation row (listitem_ebox_message_detail): the attachment name, its icon,
 * the confirm check box and the progress while it loads.
 */
public abstract class AbstractAttachmentBinding extends ViewDataBinding {
  public final LinearLayout attachmentsContainer;
  public final ProgressBar progressBar;
  public final AppCompatCheckBox confirmButton;
  public final TextView confirmationText;
  public final ImageView confirmationIcon;
  public final LinearLayout confirmationContainer;
  public final TextView messageText;

  public AbstractAttachmentBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout attachmentContainer,
      ProgressBar attachmentProgress,
      AppCompatCheckBox confirmCheckBox,
      TextView confirmed,
      ImageView footerIcon,
      LinearLayout layoutContainer,
      TextView text) {
    super((Object) bindingComponent, root, 0);
    this.attachmentsContainer = attachmentContainer;
    this.progressBar = attachmentProgress;
    this.confirmButton = confirmCheckBox;
    this.confirmationText = confirmed;
    this.confirmationIcon = footerIcon;
    this.confirmationContainer = layoutContainer;
    this.messageText = text;
  }
}
