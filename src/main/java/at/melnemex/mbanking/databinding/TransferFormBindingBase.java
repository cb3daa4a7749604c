/*
 * Base binding for a transfer form. It holds the title texts, two switches, two amount inputs with
 * their input layouts, an account selector, an item container and a submit button, plus a
 * PushTurnoverActions view model. Subclasses fill the views through the constructor.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.AccountSelectionView;
import at.melnemex.mbanking.uielements.CurrencyEditText;
import at.melnemex.mbanking.viewmodel.PushTurnoverActions;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TransferFormBindingBase extends ViewDataBinding {
    /**
     * Not final and left null by the constructor; it is assigned after construction.
     */
    public PushTurnoverActions mViewModel;
    public final TextView titleText;
    public final TextView subtitleText;
    public final SwitchCompat enabledSwitch;
    public final TextInputLayout firstInputLayout;
    public final CurrencyEditText firstAmountInput;
    public final SwitchCompat secondSwitch;
    public final CurrencyEditText secondAmountInput;
    public final TextInputLayout secondInputLayout;
    public final FrameLayout itemContainer;
    public final MaterialButton submitButton;
    public final AccountSelectionView accountSelection;

    /**
     * The parameter order differs from the field order, so callers must pass arguments by
     * position. Swapping the two CurrencyEditText or TextInputLayout arguments still compiles but
     * binds the wrong views.
     */
    public TransferFormBindingBase(View root, FrameLayout itemContainer, TextView titleText, TextView subtitleText, SwitchCompat enabledSwitch, SwitchCompat secondSwitch, DataBindingComponent bindingComponent, AccountSelectionView accountSelection, CurrencyEditText firstAmountInput, CurrencyEditText secondAmountInput, MaterialButton submitButton, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout) {
        // Reserves thirteen observable slots for the subclass's local field ids.
        super((Object) bindingComponent, root, 13);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.enabledSwitch = enabledSwitch;
        this.firstInputLayout = firstInputLayout;
        this.firstAmountInput = firstAmountInput;
        this.secondSwitch = secondSwitch;
        this.secondAmountInput = secondAmountInput;
        this.secondInputLayout = secondInputLayout;
        this.itemContainer = itemContainer;
        this.submitButton = submitButton;
        this.accountSelection = accountSelection;
    }
}
