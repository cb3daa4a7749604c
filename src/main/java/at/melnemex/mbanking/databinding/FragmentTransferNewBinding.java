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
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.BR;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.transfer.TransferNotifier;
import at.melnemex.mbanking.activities.transfer.TransferViewModel;
import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.uielements.AccountSelectionView;
import at.melnemex.mbanking.uielements.CurrencyEditText;
import at.melnemex.mbanking.uielements.TransferStepWidget;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The binding of fragment_transfer_new (DataBinderMapperImpl case 83): maps the form's views by id
 * into TransferFormBinding's fields and holds the view model (variable 16). As data binding does
 * with two-way bindings, the view model's fields fill the views and what is typed goes back into
 * them (the text-changed listeners clear the fields' errors); the buttons call the view model,
 * which posts the events that TransferObserver handles. The IBAN field is known to the fragment
 * as ibanInput (formatted on focus) and accountIdentifierInput (input type by mode), the bank code
 * field as recipientInput (checked on leaving it) and bankIdentifierInput; the IBAN/account-number
 * toggle's buttons as instantButton and standardButton, the executions toggle as executionsButton.
 */
public class FragmentTransferNewBinding extends TransferFormBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stepWidget, 1);
        sViewsWithIds.put(R.id.sourceAccountView, 2);
        sViewsWithIds.put(R.id.targetAccountView, 3);
        sViewsWithIds.put(R.id.recipientNameInput, 4);
        sViewsWithIds.put(R.id.accountTypeToggle, 6);
        sViewsWithIds.put(R.id.accountIdentifierInput, 8);
        sViewsWithIds.put(R.id.bankIdentifierInput, 9);
        sViewsWithIds.put(R.id.amountInput, 10);
        sViewsWithIds.put(R.id.categoryButton, 11);
        sViewsWithIds.put(R.id.filteredInput, 12);
        sViewsWithIds.put(R.id.noteInput, 13);
        sViewsWithIds.put(R.id.checkIban, 14);
        sViewsWithIds.put(R.id.checkAccountNumber, 15);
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
        sViewsWithIds.put(R.id.qrButton, 26);
        sViewsWithIds.put(R.id.ibanScanButton, 27);
        sViewsWithIds.put(R.id.textScanButton, 28);
        sViewsWithIds.put(R.id.constantSymbolButton, 29);
        sViewsWithIds.put(R.id.intervalButton, 30);
        sViewsWithIds.put(R.id.weekDayButton, 31);
        sViewsWithIds.put(R.id.dayOfMonthButton, 32);
        sViewsWithIds.put(R.id.instantCheckBox, 33);
        sViewsWithIds.put(R.id.saveRecipientCheckBox, 34);
        sViewsWithIds.put(R.id.referenceLayout, 35);
        sViewsWithIds.put(R.id.monthsButton, 36);
        sViewsWithIds.put(R.id.accountIdentifierLayout, 37);
        sViewsWithIds.put(R.id.remainingCreditButton, 38);
        sViewsWithIds.put(R.id.secondaryIdTypeButton, 39);
        sViewsWithIds.put(R.id.prefixInput, 40);
        sViewsWithIds.put(R.id.variableSymbolInput, 41);
        sViewsWithIds.put(R.id.lastExecutionButton, 42);
        sViewsWithIds.put(R.id.bankIdentifierLayout, 43);
        sViewsWithIds.put(R.id.specificSymbolInput, 44);
        sViewsWithIds.put(R.id.secondaryIdInput, 45);
        sViewsWithIds.put(R.id.executionsInput, 46);
        sViewsWithIds.put(R.id.amountLayout, 47);
        sViewsWithIds.put(R.id.recipientLayout, 48);
        sViewsWithIds.put(R.id.domesticLayout, 49);
        sViewsWithIds.put(R.id.symbolsLayout, 50);
        sViewsWithIds.put(R.id.standingOrderLayout, 51);
        sViewsWithIds.put(R.id.secondaryIdLayout, 52);
    }

    public long mDirtyFlags = -1L;
    public final Button templateButton;
    public final Button nextButton;
    private final View recipientLayout;
    private final View domesticLayout;
    private final View symbolsLayout;
    private final View standingOrderLayout;
    private final View secondaryIdLayout;

    public FragmentTransferNewBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, null, sViewsWithIds));
    }

    private FragmentTransferNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextInputEditText) bindings[8], (CurrencyEditText) bindings[10], (TextInputLayout) bindings[47], (MaterialButton) bindings[18],
                null, (TextInputEditText) bindings[9], (LinearLayout) bindings[20], (MaterialButton) bindings[19],
                (MaterialButton) bindings[11], (MaterialButton) bindings[26], (MaterialButton) bindings[27], (MaterialButton) bindings[28],
                (MaterialButton) bindings[29], (Button) bindings[30], (Button) bindings[31], (Button) bindings[32],
                (AppCompatCheckBox) bindings[33], (AppCompatCheckBox) bindings[34], null, null,
                (TextInputEditText) bindings[12], (TextInputLayout) bindings[35], null, (MaterialButton) bindings[36],
                (MaterialButton) bindings[14], (TextInputEditText) bindings[13], (TextInputEditText) bindings[8], null,
                (TextInputLayout) bindings[37], null, (MaterialButton) bindings[38], (TextInputEditText) bindings[9],
                (MaterialButton) bindings[39], (TextInputEditText) bindings[40], (TextInputEditText) bindings[41], (FrameLayout) bindings[21],
                (MaterialButton) bindings[42], (MaterialButtonToggleGroup) bindings[6], null, (TextInputLayout) bindings[43],
                null, (AppCompatAutoCompleteTextView) bindings[4], (RelativeLayout) bindings[22], (RelativeLayout) bindings[23],
                (TextInputEditText) bindings[44], (MaterialButton) bindings[15], (AccountSelectionView) bindings[2], null,
                (TextInputEditText) bindings[45], null, (TextInputEditText) bindings[46], (AccountSelectionView) bindings[3],
                (MaterialButton) bindings[17], (MaterialButtonToggleGroup) bindings[16], null, (TransferStepWidget) bindings[1],
                null, null, null);
        templateButton = (Button) bindings[24];
        nextButton = (Button) bindings[25];
        recipientLayout = (View) bindings[48];
        domesticLayout = (View) bindings[49];
        symbolsLayout = (View) bindings[50];
        standingOrderLayout = (View) bindings[51];
        secondaryIdLayout = (View) bindings[52];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
                mDirtyFlags |= 0x3L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    /** Any of the view model's bound fields changed: the views are set again. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /** The view model's fields that the views show, each in its own registration slot. */
    private static Observable[] observed(TransferViewModel model) {
        return new Observable[] {model.recipientName, model.accountIdentifier, model.bankCode, model.amount,
                model.paymentReference, model.accountPrefix, model.variableSymbol, model.specificSymbol,
                model.secondaryIdValue, model.executionsText, model.constantSymbolText, model.executionDateText,
                model.instantPayment, model.saveRecipient, model.amountErrorText, model.ibanErrorText,
                model.bicErrorText, model.referenceError, model.country, model.bankCodeFlag, model.executionsField,
                model.lastExecutionVisibility, model.loading, model.intervalChoice, model.remainingCreditChoice,
                model.amountEditable, model.referenceEditable, model.secondaryIdTypeChoice, model.categoryChoice};
    }

    private static void twoWay(TextView view, TextViewBindingAdapter.OnTextChanged onChanged, ObservableField<String> field) {
        TextViewBindingAdapter.setTextWatcher(view, null, onChanged, null,
                () -> field.set(TextViewBindingAdapter.getTextString(view)));
    }

    private static void visible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferViewModel model = (TransferViewModel) viewModel;
        if (model == null) {
            return;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            Observable[] fields = observed(model);
            for (int i = 0; i < fields.length; i++) {
                updateRegistration(i, fields[i]);
            }
            twoWay(recipientNameInput, null, model.recipientName);
            twoWay(accountIdentifierInput, new TransferTextChangedListener().withTarget(model), model.accountIdentifier);
            twoWay(bankIdentifierInput, null, model.bankCode);
            twoWay(amountInput, new TransferTextWatcher().setActivity(model), model.amount);
            twoWay(filteredInput, new TransferResetListener().setValue(model), model.paymentReference);
            twoWay(input7, null, model.accountPrefix);
            twoWay(input8, null, model.variableSymbol);
            twoWay(input9, null, model.specificSymbol);
            twoWay(input10, new TransferTextResetListener().setTarget(model), model.secondaryIdValue);
            twoWay(input11, null, model.executionsText);
            CompoundButtonBindingAdapter.setListeners(checkBox1, (button, checked) -> model.onInstantChecked(checked),
                    () -> model.instantPayment.set(checkBox1.isChecked()));
            CompoundButtonBindingAdapter.setListeners(checkBox2, null, () -> model.saveRecipient.set(checkBox2.isChecked()));
            templateButton.setOnClickListener(v -> model.openTemplates());
            nextButton.setOnClickListener(v -> model.onNextClicked());
            sourceAccountView.setOnClickListener(v -> model.openSourceAccounts());
            targetAccountView.setOnClickListener(v -> model.openTargetAccounts());
            button4.setOnClickListener(v -> model.openQrScanner());
            button5.setOnClickListener(v -> model.openIbanScanner());
            button6.setOnClickListener(v -> model.openTextScanner());
            button7.setOnClickListener(v -> model.openConstantSymbols());
            noteInput.setOnClickListener(v -> model.openExecutionDate());
            option1Button.setOnClickListener(v -> model.openIntervals());
            option2Button.setOnClickListener(v -> model.openWeekDays());
            option3Button.setOnClickListener(v -> model.openDaysOfMonth());
            button8.setOnClickListener(v -> model.openMonths());
            button10.setOnClickListener(v -> model.openRemainingCredit());
            button11.setOnClickListener(v -> model.openSecondaryIdTypes());
            button12.setOnClickListener(v -> model.openLastExecutionDate());
            // a self transfer names its target account instead of a recipient; a standing order adds its schedule
            visible(recipientLayout, model.transferType != 1);
            visible(checkBox2, model.transferType != 1);
            visible(targetAccountView, model.transferType == 1);
            visible(standingOrderLayout, model.transferType == 3);
        }
        TextViewBindingAdapter.setText(recipientNameInput, model.recipientName.get());
        TextViewBindingAdapter.setText(accountIdentifierInput, model.accountIdentifier.get());
        TextViewBindingAdapter.setText(bankIdentifierInput, model.bankCode.get());
        TextViewBindingAdapter.setText(amountInput, model.amount.get());
        TextViewBindingAdapter.setText(filteredInput, model.paymentReference.get());
        TextViewBindingAdapter.setText(input7, model.accountPrefix.get());
        TextViewBindingAdapter.setText(input8, model.variableSymbol.get());
        TextViewBindingAdapter.setText(input9, model.specificSymbol.get());
        TextViewBindingAdapter.setText(input10, model.secondaryIdValue.get());
        TextViewBindingAdapter.setText(input11, model.executionsText.get());
        TextViewBindingAdapter.setText(noteInput, model.executionDateText.get());
        String constantSymbol = model.constantSymbolText.get();
        button7.setText(constantSymbol != null && !constantSymbol.isEmpty() ? constantSymbol : getRoot().getContext().getString(R.string.transfer_constant_symbol_no_selection));
        // the standing order's buttons show the chosen interval and amount type
        option1Button.setText(model.intervalChoice.get() != null ? model.intervalChoice.get().getNameResourceId() : R.string.actionbar_title_standingorder_interval);
        button10.setText(model.remainingCreditChoice.get() != null ? model.remainingCreditChoice.get().getNameResourceId() : R.string.actionbar_title_standingorder_amounttype);
        // the Hungarian form's secondary ID type and the category show as chosen
        button11.setText(model.secondaryIdTypeChoice.get() != null ? model.secondaryIdTypeChoice.get().getNameResourceId() : R.string.secondary_id_selection_dialog_title);
        categoryButton.setText(model.categoryChoice.get() != null ? model.categoryChoice.get().getDisplayName() : getRoot().getContext().getString(R.string.sepa_category_selection_none));
        CompoundButtonBindingAdapter.setChecked(checkBox1, Boolean.TRUE.equals(model.instantPayment.get()));
        CompoundButtonBindingAdapter.setChecked(checkBox2, Boolean.TRUE.equals(model.saveRecipient.get()));
        inputLayout1.setError(model.amountErrorText.get());
        inputLayout3.setError(model.ibanErrorText.get());
        inputLayout4.setError(model.bicErrorText.get());
        inputLayout2.setError(model.referenceError.get());
        // the Czech and Slovak forms take a prefix and the symbols, the Hungarian one a secondary id
        Country country = model.country.get();
        visible(domesticLayout, (Country.CZ == country || Country.SK == country) && Boolean.TRUE.equals(model.bankCodeFlag.get()));
        visible(symbolsLayout, Country.CZ == country || Country.SK == country);
        visible(secondaryIdLayout, Country.HU == country);
        visible(inputLayout4, Boolean.TRUE.equals(model.bankCodeFlag.get()));
        input11.setVisibility(model.executionsField.get());
        button12.setVisibility(model.lastExecutionVisibility.get());
        nextButton.setEnabled(!model.loading.get());
        amountInput.setEnabled(model.amountEditable.get());  // a payment request's fixed amount and reference stay as asked
        filteredInput.setEnabled(model.referenceEditable.get());
        button6.setEnabled(model.referenceEditable.get());  // the reference's text scan
    }
}
