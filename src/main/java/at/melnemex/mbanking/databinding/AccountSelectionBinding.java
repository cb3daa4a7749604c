/*
 * Abstract data-binding holder for an account-selection screen. Its constructor stores the seven
 * views it receives in public final fields. It tells ViewDataBinding to track three observable
 * local fields. The mutable viewModel field is left for a subclass or caller to fill.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.AccountSelectionView;
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingContract;

import com.google.android.material.button.MaterialButton;

public abstract class AccountSelectionBinding extends ViewDataBinding {
    public AccountSelectionBinding(DataBindingComponent bindingComponent, View root, MaterialButton authorizationDeviceButton, MaterialButton addButton, MaterialButton removeButton, LinearLayout documentsContainer, TextView warningLabel, RelativeLayout progressContainer, AccountSelectionView accountSelection) {
        // The third argument is the number of observable slots, so a subclass may register
        // observables only under local field ids 0 to 2.
        super((Object) bindingComponent, root, 3);
        this.authorizationDeviceButton = authorizationDeviceButton;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.documentsContainer = documentsContainer;
        this.warningLabel = warningLabel;
        this.progressContainer = progressContainer;
        this.accountSelection = accountSelection;
    }
    /**
     * The constructor does not set this field, so it is null until assigned, and unlike the view
     * fields it can be replaced later.
     */
    public PrivatraOnboardingContract viewModel;
    public final MaterialButton authorizationDeviceButton;
    public final MaterialButton addButton;
    public final MaterialButton removeButton;
    public final LinearLayout documentsContainer;
    public final TextView warningLabel;
    public final RelativeLayout progressContainer;
    public final AccountSelectionView accountSelection;
}
