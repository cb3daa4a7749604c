/*
 * Compound view that shows one bank account: name, number, owner, available amount, balance, an
 * optional country flag and a selection radio icon. onFinishInflate inflates account_form_widget,
 * caches its child views and decides the flag and icon visibility, so it must run before any bind
 * or set method touches a view. bindAccount fills each field from a BasicAccount, or with
 * placeholders for null, and remembers the account and its display number. Only that number
 * survives saving and restoring instance state.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.AAccount;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.BasicAccount;


/**
 * Reusable UI element to show account info
 */
public class AccountFormWidget extends RelativeLayout {

    public Context context;
    /**
     * Set only from the accountSelectionEnabled XML attribute, so it is false when the view is
     * built in code or the attribute is absent.
     */
    public boolean selectionEnabled;
    public String accountNumberDisplay;

    public TextView accountBalanceView;
    public TextView availableAmountView;
    public TextView accountOwnerView;
    public TextView accountNameView;
    public TextView accountNumberView;
    public TextView errorView;
    public RelativeLayout transferorAccountView;
    public ImageView selectedIconView;
    public ProgressBar balanceProgressBar;
    public ImageView countryImageView;

    /**
     * The last non-null account given to bindAccount; binding null leaves it unchanged.
     */
    public BasicAccount selectedAccount;

    /**
     * Computed in onFinishInflate from the configured country list and checked by setCountryImage.
     */
    public boolean hasMultipleCountries;

    public AccountFormWidget(Context context) {
        super(context);
        this.context = context;
    }

    public AccountFormWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readStyledAttributes(attrs);
    }

    public AccountFormWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readStyledAttributes(attrs);
    }

    private void setAccountName(String accountName) {
        accountNameView.setText(accountName);
    }

    /**
     * A null number hides the view and clears its text, so a placeholder binding does not show the
     * previous account's number.
     */
    private void setAccountNumber(String accountNumber) {
        if (accountNumber == null) {
            accountNumberView.setVisibility(GONE);
            accountNumberView.setText("");
        } else {
            accountNumberView.setVisibility(VISIBLE);
            accountNumberView.setText(accountNumber);
        }
    }

    /**
     * Looks up a drawable named country_ plus the lowercased code, so AT resolves to country_at;
     * getIdentifier returns 0 when no such drawable exists. The flag is set only when a drawable
     * is found and several countries are configured. Otherwise the view keeps its current image
     * and visibility.
     */
    private void setCountryImage(String country) {
        if (country == null) {
            countryImageView.setVisibility(GONE);
        } else {
            Resources resources = context.getResources();
            int countryResourceId = resources.getIdentifier("country_" + country.toLowerCase(), "drawable", context.getPackageName());

            if (countryResourceId != 0 && hasMultipleCountries) {
                this.countryImageView.setImageResource(countryResourceId);
                countryImageView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Walks only the attributes present in XML; the TypedArray is recycled afterwards and must not
     * be used again.
     */
    public final void readStyledAttributes(AttributeSet attrs) {
        TypedArray styledAttributes =
                getContext().obtainStyledAttributes(attrs, R.styleable.AccountFormWidget);
        final int CNT = styledAttributes.getIndexCount();
        for (int i = 0; i < CNT; ++i) {
            int attr = styledAttributes.getIndex(i);
            if (attr == R.styleable.AccountFormWidget_accountSelectionEnabled) {
                selectionEnabled = styledAttributes.getBoolean(attr, true);
            }
        }
        styledAttributes.recycle();
    }

    /**
     * Unlike bindAccount, this dereferences account afterwards, so it needs a non-null account.
     */
    public void applyAccount(BasicAccount account, boolean isSelected) {
        bindAccount(account, isSelected);
        this.accountNumberDisplay = account.getAccountNumberDisplay();
    }

    public void setProgressVisible(boolean visible) {
        balanceProgressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * For null it shows the choose_account text and dash placeholders, and hides the number and
     * flag. It leaves selectedAccount, accountNumberDisplay and the radio icon as the previous
     * binding set them. For an account, the pressed radio drawable marks isSelected.
     */
    public void bindAccount(BasicAccount account, boolean isSelected) {
        setCountryImage(account == null ? null : account.getCountry());
        setAccountName(account == null ? this.getResources().getString(R.string.choose_account) : account.getDisplayName());
        setAccountNumber(account == null ? null : account.getFormattedAccountNumberDisplay());
        setAccountOwner(account == null ? "-" : account.getAccountOwner());
        setAvailableAmount(account == null ? null : account.getAmountAvailable());
        setAccountBalance(account == null ? null : account.getBalance());

        if (account != null) {
            this.accountNumberDisplay = account.getAccountNumberDisplay();
            this.selectedAccount = account;

            Drawable image = isSelected
                                ? getContext().getResources().getDrawable(R.drawable.buttonradio_pressed)
                                : getContext().getResources().getDrawable(R.drawable.buttonradio);
            this.selectedIconView.setImageDrawable(image);
        }
    }

    public TextView getAccountNameView() {
        return accountNameView;
    }

    public String getAccountNumber() {
        return this.accountNumberDisplay;
    }

    public TextView getErrorView() {
        return errorView;
    }

    public AAccount getSelectedAccount() {
        return selectedAccount;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflated detached and added as a child at the end; every field below is looked up in it,
        // so the bind and set methods meet null views if called before this runs.
        RelativeLayout accountFormLayout = (RelativeLayout) View.inflate(getContext(), R.layout.account_form_widget, null);

        transferorAccountView = accountFormLayout.findViewById(R.id.transferorAccount);
        countryImageView = accountFormLayout.findViewById(R.id.account_countryimage);
        accountNameView = accountFormLayout.findViewById(R.id.accountName);
        accountNumberView = accountFormLayout.findViewById(R.id.accountNumber);
        accountBalanceView = accountFormLayout.findViewById(R.id.accountBalanceValue);
        availableAmountView = accountFormLayout.findViewById(R.id.availableAmountValue);
        accountOwnerView = accountFormLayout.findViewById(R.id.accountOwner);
        selectedIconView = accountFormLayout.findViewById(R.id.accountSelected);
        balanceProgressBar = accountFormLayout.findViewById(R.id.balanceRequestProgressBar);

        balanceProgressBar.setVisibility(GONE);

        // The list is read from the app_config preferences and defaults to AT. For example AT,DE
        // splits into two entries and enables flags, while AT or an empty string splits into one
        // entry and disables them.
        SharedPreferences preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        String defaultValue = "AT";
        String list = preferences.getString("country_list", defaultValue);

        // country flags are only shown when more than one country is configured
        String[] countryList = list.split(",");
        if (countryList == null || countryList.length <= 1) {
            hasMultipleCountries = false;
        } else {
            hasMultipleCountries = true;
        }

        if (hasMultipleCountries) {
            countryImageView.setVisibility(VISIBLE);
        } else {
            countryImageView.setVisibility(GONE);
        }

        // With selection enabled the radio icon is hidden; without it the icon stays visible and
        // the row's background drawable is removed.
        if (selectionEnabled) {
            selectedIconView.setVisibility(View.GONE);
        } else {
            selectedIconView.setVisibility(View.VISIBLE);
            transferorAccountView.setBackgroundDrawable(null);
        }

        this.addView(accountFormLayout);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked, and its nested instanceState goes to the superclass; any
        // other state passes straight through. Views are not refreshed here, so the account must
        // be bound again to show it.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            accountNumberDisplay = bundle.getString("account_number");
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the superclass state under instanceState so onRestoreInstanceState can unwrap it;
        // the keys must match on both sides.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putString("account_number", accountNumberDisplay);
        return bundle;
    }

    public void setAccount(BasicAccount account) {
        bindAccount(account, false);
    }

    /**
     * Resets the text colour on every call, replacing any colour applied elsewhere; null shows a
     * dash.
     */
    public void setAccountBalance(Amount amount) {
        accountBalanceView.setTextColor(getContext().getResources().getColor(R.color.content_default_textcolor));
        if (amount == null) {
            accountBalanceView.setText("-");
        } else {
            org.chromium.support_lib_boundary.util.b_2.setAmountText(accountBalanceView, amount);
        }
    }

    public void setAccountOwner(String accountOwner) {
        accountOwnerView.setText(accountOwner);
    }

    /**
     * No listener is attached when selection is disabled. Call it after inflation, since
     * transferorAccountView is assigned there.
     */
    public void setAccountSelectionListener(View.OnClickListener listener) {
        if (selectionEnabled) {
            transferorAccountView.setOnClickListener(listener);
        }
    }

    public void setAvailableAmount(Amount amount) {
        availableAmountView.setTextColor(getContext().getResources().getColor(R.color.header_text_normal));
        if (amount == null) {
            availableAmountView.setText("-");
        } else {
            org.chromium.support_lib_boundary.util.b_2.setAmountText(availableAmountView, amount);
        }
    }

    /**
     * This view comes from the caller, not the inflated layout, so getErrorView returns null until
     * it is set.
     */
    public void setErrorView(TextView errorView) {
        this.errorView = errorView;
    }
}
