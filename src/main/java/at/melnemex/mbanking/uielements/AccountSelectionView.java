/*
 * Shows one account as a card whose content comes from a data-binding layout. The layout is
 * inflated and attached in onFinishInflate, so binding is null until then and every setter that
 * writes to it must come after inflation. setAccount fills the bound variables from an Account,
 * choosing the icon, the stripe color and whether balance or available amount is emphasised.
 * setAccountSelected and setAccountSelectionClickable afterwards toggle only the checkmark and
 * arrow.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.AccountCardBinding;
import at.melnemex.mbanking.models.Account;

import kotlin.reflect.MiscUtilsKt;
import org.chromium.support_lib_boundary.util.b_2;

public class AccountSelectionView extends RelativeLayout {
    /**
     * Starts true in both constructors; setAccount copies it into showArrow, so calling
     * setAccountSelectionClickable before setAccount decides whether the arrow appears.
     */
    public boolean accountSelectionClickable;
    public AccountCardBinding binding;

    public AccountSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        accountSelectionClickable = true;
    }

    public AccountSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        accountSelectionClickable = true;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and attachToRoot false, then added explicitly so this view
        // becomes the card's parent.
        binding = DataBindingUtil.inflate(inflater, R.layout.account_card_layout, null, false);
        addView(binding.getRoot());
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    public void setAccount(final Account account) {
        // A null account leaves every binding variable as it was.
        if (account != null) {
            binding.setVariable(BR.accountNumber, MiscUtilsKt.formatAccountNumber(account.getAccountNumberDisplay(), false));
            binding.setVariable(BR.amountBalance, b_2.formatAmount(account.getBalance()));
            binding.setVariable(BR.accountOwner, account.getAccountOwner());
            binding.setVariable(BR.accountName, account.getDisplayName());
            binding.setVariable(BR.availableAmount, b_2.formatAmount(account.getAmountAvailable()));
            binding.setVariable(BR.amountColor, getResources().getColor(b_2.getAmountTextColor(account.getBalance())));

            final int icon;
            // Categories 2 and 6 share the card icon; any category outside 1 to 6 gets 0, which
            // later hides the icon.
            switch (account.getCategory()) {
                case 1:
                    icon = R.drawable.icon_produkt_konten;
                    break;
                case 3:
                    icon = R.drawable.icon_produkt_veranlagung;
                    break;
                case 2:
                    icon = R.drawable.icon_produkt_karten;
                    break;
                case 4:
                    icon = R.drawable.obk_icon_wertpapiere;
                    break;
                case 5:
                    icon = R.drawable.icon_produkt_finanzierung;
                    break;
                case 6:
                    icon = R.drawable.icon_produkt_karten;
                    break;
                default:
                    icon = 0;
            }

            // The icon is shown only when the category is known and the resource flag
            // account_icon_visibility is true; otherwise showIcon is false and icon keeps whatever
            // value it had.
            if (icon > 0 && getContext().getResources().getBoolean(R.bool.account_icon_visibility)) {
                binding.setVariable(BR.showIcon, true);
                binding.setVariable(BR.icon, icon);
            } else {
                binding.setVariable(BR.showIcon, false);
            }

            binding.setVariable(BR.showArrow, accountSelectionClickable);

            final String accountTypeColor = account.getCategoryColor();
            // No category color gives a transparent stripe; a non-null string goes through
            // Color.parseColor, which throws IllegalArgumentException for strings it cannot parse.
            if (accountTypeColor == null) {
                binding.setVariable(BR.lineColor, getContext().getResources().getColor(android.R.color.transparent));
            } else {
                binding.setVariable(BR.lineColor, Color.parseColor(accountTypeColor));
            }
            final Boolean swapAvailableDisposal = account.getSwapAvailableAmountAndBalance();
            // Only Boolean.TRUE swaps the emphasis, so null behaves like false. In each branch the
            // text appearance is set before the color because an appearance can carry its own text
            // color, which setTextColor then overrides; the emphasised field is colored by
            // b_2.getAmountTextColor for its own amount.
            if (Boolean.TRUE.equals(swapAvailableDisposal)) {
                binding.availableAmountView.setTextAppearance(R.style.font_headline_dark_bold);
                binding.ibanView.setTextAppearance(R.style.font_content_dark);
                binding.availableAmountView.setTextColor(getResources().getColor(b_2.getAmountTextColor(account.getAmountAvailable())));
                binding.ibanView.setTextColor(getResources().getColor(R.color.textcolor_dark));
            } else {
                binding.availableAmountView.setTextAppearance(R.style.font_content_dark);
                binding.ibanView.setTextAppearance(R.style.font_headline_dark_bold);
                binding.availableAmountView.setTextColor(getResources().getColor(R.color.textcolor_dark));
                binding.ibanView.setTextColor(getResources().getColor(b_2.getAmountTextColor(account.getBalance())));
            }
        }
    }

    /**
     * Checkmark and arrow are exclusive: deselecting shows the arrow even when
     * accountSelectionClickable is false.
     */
    public void setAccountSelected(final boolean selected) {
        binding.setVariable(BR.showCheckmark, selected);
        binding.setVariable(BR.showArrow, !selected);
    }

    public void setAccountSelectionClickable(final boolean selected) {
        accountSelectionClickable = selected;
        binding.setVariable(BR.showArrow, selected);
    }
}
