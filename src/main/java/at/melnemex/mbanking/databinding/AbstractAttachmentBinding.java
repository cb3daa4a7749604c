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
  public final LinearLayout attachmentContainer;
  public final ProgressBar attachmentProgress;
  public final AppCompatCheckBox confirmCheckBox;
  public final TextView confirmed;
  public final ImageView footerIcon;
  public final LinearLayout layoutContainer;
  public final TextView text;

  public AbstractAttachmentBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout attachmentContainer,
      ProgressBar attachmentProgress,
      AppCompatCheckBox confirmCheckBox,
      TextView confirmed,
      ImageView footerIcon,
      LinearLayout layoutContainer,
      TextView text) {
    super((Object) bindingComponent, root, 0);
    this.attachmentContainer = attachmentContainer;
    this.attachmentProgress = attachmentProgress;
    this.confirmCheckBox = confirmCheckBox;
    this.confirmed = confirmed;
    this.footerIcon = footerIcon;
    this.layoutContainer = layoutContainer;
    this.text = text;
  }
}
