/*
 * Base binding for a summary screen. It holds the mapped buttons, text fields, item container and
 * progress bar, plus a TransferDetailContract view model. Subclasses fill the views through the
 * constructor.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.TransferDetailContract;

import com.google.android.material.button.MaterialButton;

public abstract class SummaryBindingBase extends ViewDataBinding {
    /**
     * Not final, so it can be replaced after construction; this constructor leaves it null.
     */
    public TransferDetailContract mViewModel;
    public final MaterialButton actionButton;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView descriptionText;
    public final FrameLayout itemContainer;
    public final MaterialButton secondaryActionButton;
    public final TextView infoBox;
    public final ProgressBar progressBar;

    public SummaryBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton actionButton, TextView amountText, TextView dateText, TextView descriptionText, FrameLayout itemContainer, MaterialButton secondaryActionButton, TextView infoBox, ProgressBar progressBar) {
        // Reserves three observable slots for the subclass's local field ids.
        super((Object) bindingComponent, root, 3);
        this.actionButton = actionButton;
        this.amountText = amountText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.itemContainer = itemContainer;
        this.secondaryActionButton = secondaryActionButton;
        this.infoBox = infoBox;
        this.progressBar = progressBar;
    }
}
