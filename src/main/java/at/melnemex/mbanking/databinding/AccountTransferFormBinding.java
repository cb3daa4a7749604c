/*
 * Base binding for a form with a title and a subtitle, two switches, an account selector, two
 * currency amount fields with their input layouts and a confirm button, all inside a frame
 * container. The view model field is typed as ResultConsumer. SwitchCheckedChangeListener reads
 * the switches from here and writes their checked states into the view model's lower and upper
 * limit flags.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.AccountSelectionView;
import at.melnemex.mbanking.uielements.CurrencyEditText;
import at.melnemex.mbanking.viewmodel.ResultConsumer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AccountTransferFormBinding extends ViewDataBinding {
    @NonNull
    public final AccountSelectionView accountSelector;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CurrencyEditText amountInput;
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final TextView subtitleView;
    /**
     * SwitchCheckedChangeListener reads this and skips writing while it is null; nothing in this
     * class assigns it.
     */
    public ResultConsumer viewModel;
    @NonNull
    public final SwitchCompat switchPrimary;
    @NonNull
    public final CurrencyEditText secondAmountInput;
    @NonNull
    public final TextInputLayout secondAmountLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SwitchCompat switchSecondary;

    /**
     * Parameters come in a different order from the fields, so callers must pass the title before
     * the subtitle, the primary switch before the secondary one, and the main amount's input and
     * layout before the second ones.
     */
    public AccountTransferFormBinding(final View view,
                                      final FrameLayout frameLayout,
                                      final TextView textView,
                                      final TextView textView2,
                                      final SwitchCompat switchCompat,
                                      final SwitchCompat switchCompat2,
                                      final DataBindingComponent dataBindingComponent,
                                      final AccountSelectionView accountSelectionView,
                                      final CurrencyEditText currencyEditText,
                                      final CurrencyEditText currencyEditText2,
                                      final MaterialButton materialButton,
                                      final TextInputLayout textInputLayout, final TextInputLayout textInputLayout2) {
        // Thirteen observable slots are reserved for the subclass's registrations.
        super((Object) dataBindingComponent, view, 13);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.amountLayout = textInputLayout;
        this.switchPrimary = switchCompat;
        this.switchSecondary = switchCompat2;
        this.accountSelector = accountSelectionView;
        this.amountInput = currencyEditText;
        this.secondAmountInput = currencyEditText2;
        this.secondAmountLayout = textInputLayout2;
        this.confirmButton = materialButton;
        this.container = frameLayout;
    }
}
