/*
 * Abstract binding for the standing order detail screen. It holds three action buttons, an info
 * box, a transfer action button and a transfer widget as final fields, plus the view model that a
 * subclass reads when it rebinds.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.uielements.TransferWidget;
import at.melnemex.mbanking.viewmodel.StandingOrderContract;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentStandingOrderDetailBinding extends ViewDataBinding {

    /**
     * Not set by the constructor; the subclass assigns it in setVariable and reads it in
     * executeBindings and in its click callback.
     */
    public StandingOrderContract mViewModel;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final InfoBox infoBox;
    public final MaterialButton transferAction;
    public final TransferWidget transferWidget;

    public FragmentStandingOrderDetailBinding(DataBindingComponent bindingComponent, View root, MaterialButton firstButton,
            MaterialButton secondButton, MaterialButton thirdButton, InfoBox infoBox,
            MaterialButton transferAction, TransferWidget transferWidget) {
        // Four local field slots are reserved, one for each observable field the subclass watches.
        super((Object) bindingComponent, root, 4);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.infoBox = infoBox;
        this.transferAction = transferAction;
        this.transferWidget = transferWidget;
    }
}
