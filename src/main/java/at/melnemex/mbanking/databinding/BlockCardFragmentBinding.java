package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import at.melnemex.mbanking.uielements.TransferStepWidget;
import at.melnemex.mbanking.viewmodel.BlockCardEditViewModel;

/**
 * The block card screen (fragment_block_card): the owner name, the PIN reorder options and the
 * transfer buttons.
 */
public abstract class BlockCardFragmentBinding extends ViewDataBinding {
  public final TextView ownerNamePart1;
  public final TextView ownerNamePart2;
  public final TextView ownerNamePart3;
  public final LinearLayout pinButtons;
  public final ButtonPairBinding pinButtons2;
  public final AppCompatCheckBox reorderCheckbox;
  public final AppCompatCheckBox signCheckbox;
  public final TextView errorMessage;
  public final FrameLayout viewPinOptOut;
  public final AppCompatRadioButton withDate;
  public final AppCompatRadioButton withoutDate;
  public final TransferStepWidget transferStepBar;
  public final View vCountdown;
  public final BlockCardOrderButtonsBinding layoutOrder;
  public final LinearLayout radioLayoutContainer;
  public final BlockCardButtonContainerBinding buttonContainer;

  @Bindable
  public BlockCardEditViewModel mViewModel;

  public BlockCardFragmentBinding(DataBindingComponent bindingComponent, View root,
      TextView ownerNamePart1,
      TextView ownerNamePart2,
      TextView ownerNamePart3,
      LinearLayout pinButtons,
      ButtonPairBinding pinButtons2,
      AppCompatCheckBox reorderCheckbox,
      AppCompatCheckBox signCheckbox,
      TextView errorMessage,
      FrameLayout viewPinOptOut,
      AppCompatRadioButton withDate,
      AppCompatRadioButton withoutDate,
      TransferStepWidget transferStepBar,
      View vCountdown,
      BlockCardOrderButtonsBinding layoutOrder,
      LinearLayout radioLayoutContainer,
      BlockCardButtonContainerBinding buttonContainer) {
    super((Object) bindingComponent, root, 13);
    this.ownerNamePart1 = ownerNamePart1;
    this.ownerNamePart2 = ownerNamePart2;
    this.ownerNamePart3 = ownerNamePart3;
    this.pinButtons = pinButtons;
    this.pinButtons2 = pinButtons2;
    this.reorderCheckbox = reorderCheckbox;
    this.signCheckbox = signCheckbox;
    this.errorMessage = errorMessage;
    this.viewPinOptOut = viewPinOptOut;
    this.withDate = withDate;
    this.withoutDate = withoutDate;
    this.transferStepBar = transferStepBar;
    this.vCountdown = vCountdown;
    this.layoutOrder = layoutOrder;
    this.radioLayoutContainer = radioLayoutContainer;
    this.buttonContainer = buttonContainer;
  }
}
