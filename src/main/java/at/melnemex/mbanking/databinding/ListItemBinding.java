package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An e-box message row (listitem_ebox_message).
 */
public abstract class ListItemBinding extends ViewDataBinding {
  public final ImageView attachmentImg;
  public final TextView header;
  public final TextView importantText;
  public final ImageView lockImg;
  public final TextView originatorText;
  public final TextView statusText;
  public final TextView subjectText;

  public ListItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView attachmentImg,
      TextView header,
      TextView importantText,
      ImageView lockImg,
      TextView originatorText,
      TextView statusText,
      TextView subjectText) {
    super((Object) bindingComponent, root, 0);
    this.attachmentImg = attachmentImg;
    this.header = header;
    this.importantText = importantText;
    this.lockImg = lockImg;
    this.originatorText = originatorText;
    this.statusText = statusText;
    this.subjectText = subjectText;
  }
}
