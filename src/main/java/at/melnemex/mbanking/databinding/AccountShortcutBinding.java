package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.AccountItemViewModel;

/**
 * Base of the binding for card_swipe_item, the account tab of the account pagers: the account's
 * icon, texts and copy button bound to an AccountItemViewModel, and the shortcut header with a
 * left and a right shortcut (icon and text) that the pager adapters fill themselves.
 */
public abstract class AccountShortcutBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final ImageButton imageButton;
    public final LinearLayout headerContainer;
    public final LinearLayout leftShortcutContainer;
    public final ImageView leftShortcutIcon;
    public final TextView accountNumberLabel;
    public final LinearLayout rightShortcutContainer;
    public final ImageView rightShortcutIcon;
    public final TextView shortcutHint;

    protected AccountItemViewModel mViewModel;

    public AccountShortcutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView firstImage, TextView fourthText, TextView sixthText, TextView fifthText, ImageButton imageButton,
            TextView secondText, TextView firstText, TextView thirdText, LinearLayout headerContainer,
            ImageView leftShortcutIcon, ImageView rightShortcutIcon, LinearLayout leftShortcutContainer,
            LinearLayout rightShortcutContainer, TextView accountNumberLabel, TextView shortcutHint) {
        super((Object) bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.fourthText = fourthText;
        this.sixthText = sixthText;
        this.fifthText = fifthText;
        this.imageButton = imageButton;
        this.secondText = secondText;
        this.firstText = firstText;
        this.thirdText = thirdText;
        this.headerContainer = headerContainer;
        this.leftShortcutIcon = leftShortcutIcon;
        this.rightShortcutIcon = rightShortcutIcon;
        this.leftShortcutContainer = leftShortcutContainer;
        this.rightShortcutContainer = rightShortcutContainer;
        this.accountNumberLabel = accountNumberLabel;
        this.shortcutHint = shortcutHint;
    }

    public abstract void setViewModel(AccountItemViewModel viewModel);

    public AccountItemViewModel getViewModel() {
        return mViewModel;
    }
}
