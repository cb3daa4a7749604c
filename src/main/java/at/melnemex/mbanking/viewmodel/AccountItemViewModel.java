/*
 * Turns one Account into observable fields that a data-bound account card reads: the headline
 * amount, a second balance line, a category icon and color, and whether the card shows.
 * bindAccount drives the work and calls showAmount for the headline amount. Both resolve text and
 * colors through the Context given at construction. Fields are never reset at the start of a bind,
 * so a value that a branch leaves untouched keeps whatever an earlier bind set.
 */
package at.melnemex.mbanking.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableField;

import org.chromium.support_lib_boundary.util.b_2;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Amount;

public final class AccountItemViewModel implements AccountItemViewModelContract {
    public static final Logger LOG = LoggerFactory.getLogger(AccountItemViewModel.class);


    public final Context context;
    public final ObservableField<String> accountNumber = new ObservableField<>();

    public final ObservableField<String> accountOwner = new ObservableField<>();

    public final ObservableField<String> displayName = new ObservableField<>();

    public final ObservableField<Integer> categoryColor = new ObservableField<>();

    public final ObservableField<String> amountText = new ObservableField<>();

    public final ObservableField<String> balanceText = new ObservableField<>();

    public final ObservableField<Integer> iconResource = new ObservableField<>();

    public final ObservableField<Boolean> iconVisible = new ObservableField<>();
    public final ObservableField<Integer> amountColor = new ObservableField<>();
    /**
     * Both start hidden; amountVisibility only turns VISIBLE through showAmount with a non-null
     * amount.
     */
    public final ObservableField<Integer> amountVisibility = new ObservableField<>(View.GONE);
    public final ObservableField<Integer> balanceVisibility = new ObservableField<>(View.GONE);
    /**
     * Starts VISIBLE, and bindAccount only ever sets it to GONE, for credit cards and depots.
     */
    public final ObservableField<Integer> cardVisibility = new ObservableField<>(View.VISIBLE);

    public AccountItemViewModel(Context ctx) {
        this.context = ctx;
    }

    /**
     * Shows the formatted amount and its color resource from b_2, or hides the amount row when a
     * is null; when hiding, the text and color keep their old values.
     */
    public void showAmount(Amount a) {
        if (a != null) {
            amountVisibility.set(View.VISIBLE);
            amountText.set(b_2.formatAmount(a));
            amountColor.set(context.getResources().getColor(b_2.getAmountTextColor(a)));
        } else {
            amountVisibility.set(View.GONE);
        }
    }

    public void bindAccount(Account item) {
        accountOwner.set(item.getAccountOwner());

        accountNumber.set(kotlin.reflect.MiscUtilsKt.formatAccountNumber(item.getAccountNumberDisplay(), false));

        displayName.set(item.getDisplayName());

        iconVisible.set(true);

        // Only accounts get a headline amount: with the swap flag the available amount leads,
        // otherwise the balance does; other display types leave the amount fields as they were.
        if (Account.DisplayType.ACCOUNT.equals(item.getDisplayType())) {
            if (item.getSwapAvailableAmountAndBalance()) {
                showAmount(item.getAmountAvailable());
            } else {
                showAmount(item.getBalance());
            }
        }

        boolean creditCardType = Account.DisplayType.CREDITCARD.equals(item.getDisplayType());
        boolean accountType = Account.DisplayType.ACCOUNT.equals(item.getDisplayType());

        // The second line needs a non-null available amount even when it then shows the balance;
        // e.g. an account with swap on shows its balance here, with swap off its available amount,
        // and a credit card shows its limit.
        if ((creditCardType || accountType) && item.getAmountAvailable() != null) {
            balanceVisibility.set(View.VISIBLE);
            if (creditCardType) {
                balanceText.set(context.getString(R.string.formatted_account_card_limit, b_2.formatAmount(item.getAmountAvailable())));
            } else if (accountType) {
                if (item.getSwapAvailableAmountAndBalance()) {
                    balanceText.set(context.getString(R.string.formatted_account_balance, b_2.formatAmount(item.getBalance())));
                } else {
                    balanceText.set(context.getString(R.string.formatted_available_amount, b_2.formatAmount(item.getAmountAvailable())));
                }

            }
        } else {
            balanceVisibility.set(View.GONE);
        }

        int iconResId = 0;

        // Categories 2 and 6 share the card icon, and any category outside 1 to 6 gets no icon.
        switch (item.getCategory()) {
            case 1:
                iconResId = R.drawable.icon_produkt_konten;
                break;
            case 2:
            case 6:
                iconResId = R.drawable.icon_produkt_karten;
                break;
            case 3:
                iconResId = R.drawable.icon_produkt_veranlagung;
                break;
            case 4:
                iconResId = R.drawable.obk_icon_wertpapiere;
                break;
            case 5:
                iconResId = R.drawable.icon_produkt_finanzierung;
                break;
            default:
                iconResId = 0;
        }

        // The icon shows only for a known category and when the account_icon_visibility resource
        // is true; otherwise iconVisible becomes false, overriding the true set earlier in this
        // method.
        if (iconResId > 0 && context.getResources().getBoolean(R.bool.account_icon_visibility)) {
            iconResource.set(iconResId);
            iconVisible.set(true);
        } else {
            iconVisible.set(false);
        }

        String color = item.getCategoryColor();


        // Null, empty or whitespace-only colors become transparent; anything else goes to
        // Color.parseColor, e.g. "#FF8800".
        if (org.apache.commons.lang3.StringUtils.trimToNull(color) == null) {
            categoryColor.set(context.getResources().getColor(android.R.color.transparent));
        } else {
            try {
                categoryColor.set(Color.parseColor(color));
            } catch (Exception e) {
                // an unparsable color keeps the previous value
            }
        }

        // No card for Account with DisplayType.CREDITCARD and .DEPOT
        if (Account.DisplayType.CREDITCARD.equals(item.getDisplayType()) || Account.DisplayType.DEPOT.equals(item.getDisplayType())) {
            cardVisibility.set(View.GONE);
        }
    }
}
