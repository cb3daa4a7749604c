package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.BR;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.transfer.TransferNotifier;
import at.melnemex.mbanking.activities.transfer.TransferViewModel;
import at.melnemex.mbanking.uielements.AccountSelectionView;
import at.melnemex.mbanking.uielements.CurrencyEditText;
import at.melnemex.mbanking.uielements.TransferStepWidget;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The binding of fragment_transfer_new (DataBinderMapperImpl case 83): maps the form's views by id
 * into TransferFormBinding's fields and holds the view model (variable 16). The views of the form
 * that the fragment and its listeners look up are in the layout; the other fields stay null. The
 * fragment wires its listeners and values itself (TransferNewFragment.onCreateView and
 * TransferObserver); the bindings evaluate only the clicks of the template and next buttons
 * (android:onClick on the view model).
 */
public class FragmentTransferNewBinding extends TransferFormBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stepWidget, 1);
        sViewsWithIds.put(R.id.sourceAccountView, 2);
        sViewsWithIds.put(R.id.targetAccountView, 3);
        sViewsWithIds.put(R.id.recipientNameInput, 4);
        sViewsWithIds.put(R.id.recipientInput, 5);
        sViewsWithIds.put(R.id.accountTypeToggle, 6);
        sViewsWithIds.put(R.id.ibanInput, 7);
        sViewsWithIds.put(R.id.accountIdentifierInput, 8);
        sViewsWithIds.put(R.id.bankIdentifierInput, 9);
        sViewsWithIds.put(R.id.amountInput, 10);
        sViewsWithIds.put(R.id.categoryButton, 11);
        sViewsWithIds.put(R.id.filteredInput, 12);
        sViewsWithIds.put(R.id.noteInput, 13);
        sViewsWithIds.put(R.id.instantButton, 14);
        sViewsWithIds.put(R.id.standardButton, 15);
        sViewsWithIds.put(R.id.typeToggleGroup, 16);
        sViewsWithIds.put(R.id.checkNumber, 17);
        sViewsWithIds.put(R.id.backButton, 18);
        sViewsWithIds.put(R.id.addButton, 19);
        sViewsWithIds.put(R.id.eamLayout, 20);
        sViewsWithIds.put(R.id.eamDetailsLayout, 21);
        sViewsWithIds.put(R.id.eamInfoLayout, 22);
        sViewsWithIds.put(R.id.nonEamLayout, 23);
        sViewsWithIds.put(R.id.templateButton, 24);
        sViewsWithIds.put(R.id.nextButton, 25);
    }

    public long mDirtyFlags = -1L;
    public final Button templateButton;
    public final Button nextButton;

    public FragmentTransferNewBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private FragmentTransferNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextInputEditText) bindings[8], (CurrencyEditText) bindings[10], null, (MaterialButton) bindings[18],
                null, (TextInputEditText) bindings[9], (LinearLayout) bindings[20], (MaterialButton) bindings[19],
                (MaterialButton) bindings[11], null, null, null,
                null, null, null, null,
                null, null, null, null,
                (TextInputEditText) bindings[12], null, null, null,
                (MaterialButton) bindings[14], (TextInputEditText) bindings[13], (TextInputEditText) bindings[7], null,
                null, null, null, (TextInputEditText) bindings[5],
                null, null, null, (FrameLayout) bindings[21],
                null, (MaterialButtonToggleGroup) bindings[6], null, null,
                null, (AppCompatAutoCompleteTextView) bindings[4], (RelativeLayout) bindings[22], (RelativeLayout) bindings[23],
                null, (MaterialButton) bindings[15], (AccountSelectionView) bindings[2], null,
                null, null, null, (AccountSelectionView) bindings[3],
                (MaterialButton) bindings[17], (MaterialButtonToggleGroup) bindings[16], null, (TransferStepWidget) bindings[1],
                null, null, null);
        templateButton = (Button) bindings[24];
        nextButton = (Button) bindings[25];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (TransferNotifier) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferViewModel model = (TransferViewModel) viewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            templateButton.setOnClickListener(model == null ? null : v -> model.openTemplates());
            nextButton.setOnClickListener(model == null ? null : v -> model.submitTransfer());
        }
    }
}
