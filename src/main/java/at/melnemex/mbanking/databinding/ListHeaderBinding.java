package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.viewmodel.EBoxMessageContract;

/**
 * 5 observable local fields are reserved. headerTitle is an included binding and is not a plain
 * view.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {
  public EBoxMessageContract mArg;

  public final TextView descriptionText;

  public final LoadingViewBinding headerTitle;

  public final TextView tableDialogue;

  public final RecyclerView tableList;

  public final TextView textSection;

  public ListHeaderBinding(DataBindingComponent component, View view,
      TextView descriptionText, LoadingViewBinding headerTitle, TextView tableDialogue,
      RecyclerView tableList, TextView textSection) {
    // Ids passed to onFieldChange must be 0 to 4.
    super((Object) component, view, 5);
    this.descriptionText = descriptionText;
    this.headerTitle = headerTitle;
    this.tableDialogue = tableDialogue;
    this.tableList = tableList;
    this.textSection = textSection;
  }
}
