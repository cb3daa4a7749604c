package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import at.melnemex.mbanking.BR;
import at.melnemex.mbanking.viewmodel.AccountItemViewModel;

/**
 * card_swipe_item bound to an AccountItemViewModel (DataBinderMapperImpl case 25): the account's
 * name, number, owner, amount and balance texts, the category icon and the visibilities the view
 * model computes. Each observed field has one dirty bit (its local field id); bit 12 is the view
 * model itself, so setting a new view model re-reads everything.
 */
public class AccountShortcutBindingImpl extends AccountShortcutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private static final long VIEW_MODEL = 1L << 12;

    public long mDirtyFlags = -1L;

    public AccountShortcutBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImage,
            TextView fourthText, TextView sixthText, TextView fifthText, ImageButton imageButton, TextView secondText,
            TextView firstText, TextView thirdText, LinearLayout headerContainer, ImageView leftShortcutIcon,
            ImageView rightShortcutIcon, LinearLayout leftShortcutContainer, LinearLayout rightShortcutContainer,
            TextView accountNumberLabel, TextView shortcutHint) {
        super(bindingComponent, root, 12, firstImage, fourthText, sixthText, fifthText, imageButton, secondText,
                firstText, thirdText, headerContainer, leftShortcutIcon, rightShortcutIcon, leftShortcutContainer,
                rightShortcutContainer, accountNumberLabel, shortcutHint);
    }

    /** The generated entry point: maps card_swipe_item's 20 slots (tags binding_1 to binding_19). */
    public AccountShortcutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private AccountShortcutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[7], (ImageButton) bindings[6], (TextView) bindings[3], (TextView) bindings[1],
                (TextView) bindings[4], (LinearLayout) bindings[12], (ImageView) bindings[15], (ImageView) bindings[18],
                (LinearLayout) bindings[14], (LinearLayout) bindings[17], (TextView) bindings[16], (TextView) bindings[19]);
        firstImage.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        imageButton.setTag(null);
        fourthText.setTag(null);
        fifthText.setTag(null);
        sixthText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (VIEW_MODEL << 1) - 1;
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
            setViewModel((AccountItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AccountItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= VIEW_MODEL;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId >= 12) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private <T> T read(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AccountItemViewModel viewModel = mViewModel;
        if (viewModel == null) {
            for (int i = 0; i < 12; i++) {
                updateRegistration(i, (ObservableField<?>) null);
            }
            return;
        }
        firstText.setText(read(0, viewModel.displayName));
        secondText.setText(read(1, viewModel.accountNumber));
        thirdText.setText(read(2, viewModel.accountOwner));
        fourthText.setText(read(3, viewModel.amountText));
        fifthText.setText(read(4, viewModel.balanceText));
        Integer iconResource = read(5, viewModel.iconResource);
        if (iconResource != null && iconResource != 0) {
            firstImage.setImageResource(iconResource);
        }
        Boolean iconVisible = read(6, viewModel.iconVisible);
        firstImage.setVisibility(Boolean.TRUE.equals(iconVisible) ? View.VISIBLE : View.GONE);
        Integer categoryColor = read(7, viewModel.categoryColor);
        if (categoryColor != null) {
            firstImage.setColorFilter(categoryColor);
        }
        Integer amountColor = read(8, viewModel.amountColor);
        if (amountColor != null) {
            fourthText.setTextColor(amountColor);
        }
        Integer amountVisibility = read(9, viewModel.amountVisibility);
        fourthText.setVisibility(amountVisibility != null ? amountVisibility : View.GONE);
        Integer balanceVisibility = read(10, viewModel.balanceVisibility);
        fifthText.setVisibility(balanceVisibility != null ? balanceVisibility : View.GONE);
        Integer cardVisibility = read(11, viewModel.cardVisibility);
        sixthText.setVisibility(cardVisibility != null ? cardVisibility : View.VISIBLE);
    }
}
