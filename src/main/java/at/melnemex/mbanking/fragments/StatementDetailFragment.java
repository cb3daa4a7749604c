/*
 * Shows one account statement in detail. onAttach copies the account id and the statement from the
 * hosting StatementDetailActivity, and onCreate takes AccountService and Backend from the activity
 * component. onCreateView binds every widget of the layout. Each onResume asks the backend for the
 * account list and hands showDetails over as the callback, so nothing is filled until the accounts
 * arrive. showDetails then picks the account by id, writes the texts, hides rows whose data is
 * absent, and shows the credit-card block only for credit-card accounts. It writes to the bound
 * views, so onCreateView has to have run first.
 */
package at.melnemex.mbanking.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.StatementDetailActivity;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.models.AAccount;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Statement;

import base.BaseFragment;

import j9.a;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import jd.b;
import jd.c_2;

import di.ActivityComponent;

import backend.Backend;

import accounts.AccountService;

import formatters.AmountFormatter;
import formatters.DateFormatter;

import util.Utils;

/**
 * Displays details for a specific statement.
 */
public class StatementDetailFragment extends BaseFragment {
    public static final b LOG = c_2.c(StatementDetailFragment.class);

    /**
     * Both are set in onCreate from the activity component's appComponent and stay null before
     * that.
     */
    public AccountService accountService;
    public Backend backend;

    /**
     * Copied from the hosting StatementDetailActivity in onAttach. accountId selects the account
     * for the header and icon, and statement supplies every other value shown.
     */
    public String accountId;
    public Statement statement;

    // detail window
    public TextView accountName;
    public TextView accountNumber;
    public TextView accountHolderName;
    public TextView statementQuantifier;
    public TextView statementAmount;
    public TextView statementText;
    public TextView statementAdditionalInfo;
    public TextView valueDateLabel;
    public TextView valueDateValue;
    public TextView bookingDateLabel;
    public TextView bookingDateValue;
    public TextView bookingClientLabel;
    public TextView bookingClientValue;
    // Credit Card additional info
    public View ccInfoBlock;
    public View ccDateBlock;
    public View ccAmountBlock;
    public View ccExchangeBlock;
    public View ccCurrencyAmountBlock;
    public View ccProcessingFeeBlock;
    public TextView ccDateValue;
    public TextView ccAmountValue;
    public TextView ccExchangeRateValue;
    public TextView ccCurrencyAmountValue;
    public TextView valueDetailFee;
    public TextView totalAmountValue;
    public TextView ccCurrencyAmountLabel;

    public TextView separator;
    public ImageView accountIcon;

    /**
     * onResume adds each new accounts request to this holder, and onPause calls d() on it, so
     * requests are tied to the resumed period.
     */
    public a disposables = new a();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the context is not a MelneMexBaseActivity.
        MelneMexBaseActivity activity = (MelneMexBaseActivity)context;
        // The host has to be a StatementDetailActivity or these casts throw. Both values are read
        // again on every attach.
        accountId = ((StatementDetailActivity)getActivity()).accountId;
        statement = ((StatementDetailActivity)getActivity()).statement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityComponent component = ((ActivityComponent) getActivityComponent());

        AccountService accountService = component.appComponent.accountService();
        Utils.checkNotNull(accountService, "Cannot return null from a non-@Nullable component method");
        this.accountService = accountService;
        Backend backend = component.appComponent.backend();
        Utils.checkNotNull(backend, "Cannot return null from a non-@Nullable component method");
        this.backend = backend;

        // Keeps this instance and its fields across configuration changes of the activity. Views
        // are still re-created through onCreateView, but showDetails can also run many times on
        // the same views, once per resume.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Passing false leaves attaching to the fragment framework. The container only supplies
        // layout params.
        View rootView = inflater.inflate(R.layout.statement_detail_fragment, container, false);

        accountName = rootView.findViewById(R.id.account_name);
        accountNumber = rootView.findViewById(R.id.account_number);
        accountHolderName = rootView.findViewById(R.id.account_holder_name);
        statementQuantifier = rootView.findViewById(R.id.statement_quantifier);
        statementAmount = rootView.findViewById(R.id.statement_amount);
        statementText = rootView.findViewById(R.id.statement_text);
        statementAdditionalInfo = rootView.findViewById(R.id.statement_additionalinfo);
        valueDateValue = rootView.findViewById(R.id.statement_value_date_value);
        valueDateLabel = rootView.findViewById(R.id.statement_value_date_label);
        bookingDateLabel = rootView.findViewById(R.id.statement_booking_date_label);
        bookingDateValue = rootView.findViewById(R.id.statement_booking_date_value);
        bookingClientLabel = rootView.findViewById(R.id.statement_booking_client_label);
        bookingClientValue = rootView.findViewById(R.id.statement_booking_client_value);
        ccInfoBlock = rootView.findViewById(R.id.ccstmt_info_block);
        ccDateBlock = rootView.findViewById(R.id.ccstmt_date_block);
        ccAmountBlock = rootView.findViewById(R.id.ccstmt_amount_block);
        ccExchangeBlock = rootView.findViewById(R.id.ccstmt_exchange_block);
        ccCurrencyAmountBlock = rootView.findViewById(R.id.ccstmt_CcCurrencyAmount_block);
        ccProcessingFeeBlock = rootView.findViewById(R.id.ccstmt_processingfee_block);
        ccDateValue = rootView.findViewById(R.id.ccstmt_date_value);
        ccAmountValue = rootView.findViewById(R.id.ccstmt_amount_value);
        ccExchangeRateValue = rootView.findViewById(R.id.ccstmt_exchangerate_value);
        ccCurrencyAmountValue = rootView.findViewById(R.id.ccstmt_CcCurrencyAmount_value);
        ccCurrencyAmountLabel = rootView.findViewById(R.id.ccstmt_CcCurrencyAmount_label);
        valueDetailFee = rootView.findViewById(R.id.ccstmt_processingfee_value);
        totalAmountValue = rootView.findViewById(R.id.ccstmt_totalamount_value);

        separator = rootView.findViewById(R.id.line);
        accountIcon = rootView.findViewById(R.id.accountImg);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with onResume: every resume adds a request to disposables and every pause calls
        // d() on it.
        disposables.d();
    }

    @Override
    public void onResume() {
        super.onResume();

        // getAccounts(false) produces the account list that showDetails receives. The lambda
        // beside it does nothing with its argument, so in that path the widgets keep whatever they
        // showed before.
        disposables.b(backend.getAccounts(false)
                .A(this::showDetails, e -> { }, n9.a.c, n9.a.d));
    }

    @SuppressWarnings("ConstantConditions")
    public void showDetails(List<AAccount> accounts) throws Exception {
        AAccount account = accountService.findAccount(accounts, accountId);

        // alias
        Statement s = this.statement;
        AmountFormatter tf = AmountFormatter.getInstance();
        DateFormatter df = DateFormatter.getInstance();

        // determine quantifier (positive or negative)
        int quantifier = R.string.statement_detail_quantifier_positive;
        if (s.getAmount().getCentAmount() < 0) {
            quantifier = R.string.statement_detail_quantifier_negative;
        }

        // Show GUI
        accountName.setText(account.getDisplayName());
        accountNumber.setText(account.getFormattedAccountNumberDisplay());
        accountHolderName.setText(account.getAccountOwner());
        statementQuantifier.setText(quantifier);
        statementAmount.setText(tf.format(s.getAmount()));
        // Both rows are made visible first because an earlier call may have hidden them. A
        // recipient name wins over an originator name when both exist, and with neither the two
        // rows are hidden.
        bookingClientValue.setVisibility(View.VISIBLE);
        bookingClientLabel.setVisibility(View.VISIBLE);
        if (statement.getRecipientName() != null) {
            bookingClientLabel.setText(R.string.statement_recipient);
            bookingClientValue.setText(statement.getRecipientName());
        } else if (statement.getOriginatorName() != null) {
            bookingClientLabel.setText(R.string.statement_originator);
            bookingClientValue.setText(statement.getOriginatorName());
        } else {
            bookingClientLabel.setVisibility(View.GONE);
            bookingClientValue.setVisibility(View.GONE);
        }
        tf.showAmount(statementAmount, s.getAmount());

        // value date may be null
        if (statement.getValueDate() != null) {
            valueDateValue.setText(df.format(s.getValueDate().getTime()));
        } else {
            // hide empty values
            valueDateValue.setVisibility(View.GONE);
            valueDateLabel.setVisibility(View.GONE);
        }
        // a booking date of Long.MAX_VALUE is displayed as "Aviso"/"Open"
        if (statement.getBookingDate() != null) {
            // The booking Calendar's epoch milliseconds are compared exactly with Long.MAX_VALUE.
            // Credit-card accounts get the statement_open text and every other type gets
            // statement_aviso. The label and value are shown again explicitly because a previous
            // run may have hidden them.
            BigInteger bookingDateTime = BigInteger.valueOf(statement.getBookingDate().getTime().getTime());
            BigInteger maxAmount = BigInteger.valueOf(Long.MAX_VALUE);
            if (bookingDateTime.compareTo(maxAmount) == 0) {
                if (account.getType().equals(AAccount.DisplayType.CREDITCARD)) {
                    bookingDateValue.setText(getString(R.string.statement_open));
                } else {
                    bookingDateValue.setText(getString(R.string.statement_aviso));
                }
            } else {
                bookingDateValue.setText(df.format(s.getBookingDate().getTime()));
            }
            bookingDateLabel.setVisibility(View.VISIBLE);
            bookingDateValue.setVisibility(View.VISIBLE);
        } else {
            // hide empty values
            bookingDateLabel.setVisibility(View.GONE);
            bookingDateValue.setVisibility(View.GONE);
        }

        // show the value date only if it differs from the booking date
        if ((statement.getValueDate() != null && statement.getBookingDate() != null)
                && !Utils.isSameDay(statement.getBookingDate().getTimeInMillis(), statement.getValueDate().getTimeInMillis())) {
            valueDateValue.setText(df.format(s.getValueDate().getTime()));
            valueDateValue.setVisibility(View.VISIBLE);
            valueDateLabel.setVisibility(View.VISIBLE);
        } else {
            // hide identical value & booking dates
            valueDateValue.setVisibility(View.GONE);
            valueDateLabel.setVisibility(View.GONE);
        }
        statementText.setText(s.getText());

        if (dd.c_2.i(statement.getAdditionalInfo())) {
            statementAdditionalInfo.setText(s.getAdditionalInfo());
        } else {
            statementAdditionalInfo.setVisibility(View.GONE);
        }
        if (account.getCategoryColor() != null) {
            // Color.parseColor accepts strings such as #RRGGBB and throws IllegalArgumentException
            // on formats it cannot read. Without a category color the separator keeps the
            // background it already has.
            int color = Color.parseColor(account.getCategoryColor());
            separator.setBackgroundColor(color);
        }
        int img = backend.getCategoryIconResource(account.getCategory());

        // An icon resource id of 0 or below means there is no icon. The icon is also shown only
        // when the account_icon_visibility boolean resource is true.
        if (img > 0 && getContext().getResources().getBoolean(R.bool.account_icon_visibility)) {
            accountIcon.setImageResource(img);
            accountIcon.setVisibility(View.VISIBLE);
        } else {
            // hide
            accountIcon.setVisibility(View.GONE);
        }

        // Items contained in a CreditCard statement (optional)
        if (account.getType().equals(AAccount.DisplayType.CREDITCARD)) {
            ccInfoBlock.setVisibility(View.VISIBLE);

            // cc statement (optional items)
            Amount ccCurrencyAmount = null;
            // Derives the amount without the charges. The magnitudes are subtracted and then the
            // sign of the statement amount is put back. Example: amount -105.00 with charges 5.00
            // gives 105.00 - 5.00 = 100.00, which is negated to -100.00 in the statement's
            // currency. Without charges the value stays null and its row is hidden.
            if (s.getCharges() != null && s.getAmount() != null) {
                BigDecimal ccCurrentAmountInCents = s.getAmount().getAmount().abs().subtract(
                        s.getCharges().getAmount().abs());
                if (s.getAmount().getAmount().signum() < 0) {
                    ccCurrentAmountInCents = ccCurrentAmountInCents.multiply(new BigDecimal(-1));
                }
                ccCurrencyAmount = new Amount(ccCurrentAmountInCents, s.getAmount().getCurrencyCode());
            }
            // A transaction date of 0 means there is none. Each optional row is shown only when
            // its value exists, and the value texts below are filled under the same conditions.
            ccDateBlock.setVisibility(s.getTransactionDate() != 0 ? View.VISIBLE : View.GONE);
            ccAmountBlock.setVisibility(s.getForeignAmount() != null ? View.VISIBLE : View.GONE);
            ccExchangeBlock.setVisibility(s.getExchangeRate() != null ? View.VISIBLE : View.GONE);
            ccCurrencyAmountBlock.setVisibility(ccCurrencyAmount != null ? View.VISIBLE : View.GONE);
            ccProcessingFeeBlock.setVisibility(s.getCharges() != null ? View.VISIBLE : View.GONE);

            // The statement_amount string is used as a format pattern, with the statement's
            // currency code as its argument.
            ccCurrencyAmountLabel.setText(String.format(getString(R.string.statement_amount), s
                    .getAmount().getCurrencyCode()));

            if (s.getTransactionDate() != 0) {
                ccDateValue.setText(df.format(new Date(s.getTransactionDate())));
            }
            if (s.getForeignAmount() != null) {
                tf.showAmount(ccAmountValue, s.getForeignAmount());
            }
            if (s.getExchangeRate() != null) {
                tf.showExchangeRate(ccExchangeRateValue, s.getExchangeRate());
            }
            if (ccCurrencyAmount != null) {
                tf.showAmount(ccCurrencyAmountValue, ccCurrencyAmount);
            }
            if (s.getCharges() != null) {
                tf.showAmount(valueDetailFee, s.getCharges());
            }
            if (s.getAmount() != null) {
                tf.showAmount(totalAmountValue, s.getAmount());
            }
        } else {
            // Hides the whole credit-card block for other account types, including rows an earlier
            // run made visible.
            ccInfoBlock.setVisibility(View.GONE);
        }
    }
}
