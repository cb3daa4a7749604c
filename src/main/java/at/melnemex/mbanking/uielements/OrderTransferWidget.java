/*
 * Shows one transfer order as a card. onFinishInflate inflates the order_transfer_widget layout
 * into a detached container, looks up each child view into the public fields and attaches the
 * container. After that, bind fills those views from one order's values and ends by calling
 * setStatusRecources, which picks the icon, tint, bar color, label and label color for the
 * transfer state. The view fields stay null until inflation finishes, so bind and toString must
 * only run after onFinishInflate.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.TransferState;

import java.util.Calendar;
import java.util.Locale;

import kotlin.reflect.MiscUtilsKt;

public class OrderTransferWidget extends RelativeLayout {

    public ViewGroup container;
    public TextView reasonText, amountText, recipientText, statusText, ibanText, bicText, submissionDateText, secondaryIdText;
    public ImageView statusImage;
    public View statusBar;

    public OrderTransferWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTransferWidget(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each known state sets all five status visuals together; EXECUTED tints the icon and bar with
     * success but colors the label with amount_value_positive. A null or unlisted state matches no
     * branch, because equals on a constant returns false for it, so the views keep whatever they
     * showed before.
     */
    private void setStatusRecources(final TransferState state) {
        if (TransferState.ACCEPTED.equals(state)) {
            statusImage.setImageResource(R.drawable.icon_circle_check);
            // The tint applies to the drawable just loaded by setImageResource, so it must come
            // after that call.
            DrawableCompat.setTint(statusImage.getDrawable(), getResources().getColor(R.color.success));
            statusBar.setBackgroundColor(getResources().getColor(R.color.success));
            statusText.setText(R.string.transfer_state_accepted);
            statusText.setTextColor(getResources().getColor(R.color.success));
        } else if (TransferState.DELAYED.equals(state)) {
            statusImage.setImageResource(R.drawable.icon_circle_waiting);
            DrawableCompat.setTint(statusImage.getDrawable(), getResources().getColor(R.color.warning));
            statusBar.setBackgroundColor(getResources().getColor(R.color.warning));
            statusText.setText(R.string.transfer_state_delayed);
            statusText.setTextColor(getResources().getColor(R.color.warning));
        } else if (TransferState.EXECUTED.equals(state)) {
            statusImage.setImageResource(R.drawable.icon_circle_doublecheck);
            DrawableCompat.setTint(statusImage.getDrawable(), getResources().getColor(R.color.success));
            statusBar.setBackgroundColor(getResources().getColor(R.color.success));
            statusText.setText(R.string.transfer_state_executed);
            statusText.setTextColor(getResources().getColor(R.color.amount_value_positive));
        } else if (TransferState.FAILED.equals(state)) {
            statusImage.setImageResource(R.drawable.icon_circle_alert);
            DrawableCompat.setTint(statusImage.getDrawable(), getResources().getColor(R.color.error));
            statusBar.setBackgroundColor(getResources().getColor(R.color.error));
            statusText.setText(R.string.transfer_state_failed);
            statusText.setTextColor(getResources().getColor(R.color.error));
        } else if (TransferState.DELETED.equals(state)) {
            statusImage.setImageResource(R.drawable.icon_circle_error);
            DrawableCompat.setTint(statusImage.getDrawable(), getResources().getColor(R.color.error));
            statusBar.setBackgroundColor(getResources().getColor(R.color.error));
            statusText.setText(R.string.transfer_state_deleted);
            statusText.setTextColor(getResources().getColor(R.color.error));
        }
    }

    /**
     * state and submissionDate must be non-null, since getCode and getTime are called on them
     * directly. The status label first gets state.getCode(); for the five handled states,
     * setStatusRecources at the end replaces it with a string resource, so that call must stay
     * last.
     */
    public final void bind(final String reason, final Amount amount, final String recipient, final TransferState state, final String iban, final String bic, final Calendar submissionDate, final String secondaryId) {

        // Text of payment
        if (org.apache.commons.lang3.StringUtils.trimToNull(reason) == null) {
            // trimToNull yields null for null, empty or whitespace-only text, so a reason of "   "
            // hides the row instead of showing blanks.
            reasonText.setVisibility(View.GONE);
        } else {
            reasonText.setVisibility(View.VISIBLE);
            reasonText.setText(reason);
        }

        // Amount
        amountText.setText(org.chromium.support_lib_boundary.util.b_2.formatAmount(amount));

        // Recipient
        recipientText.setText(recipient);

        // Status
        statusText.setText(state.getCode());

        // IBAN
        ibanText.setText(MiscUtilsKt.formatAccountNumber(iban, false));

        // BIC
        if (bic == null) {
            // Only null hides the BIC; an empty string still shows the row, with empty text.
            bicText.setVisibility(View.GONE);
        } else {
            bicText.setVisibility(View.VISIBLE);
            bicText.setText(bic);
        }

        // Secondary ID
        if (org.apache.commons.lang3.StringUtils.trimToNull(secondaryId) != null) {
            // A non-blank secondary ID takes the place of the account details. IBAN and BIC are
            // hidden even if the BIC branch above just made the BIC visible, so this block must
            // run after that branch.
            bicText.setVisibility(View.GONE);
            ibanText.setVisibility(View.GONE);

            secondaryIdText.setText(secondaryId);
            secondaryIdText.setVisibility(View.VISIBLE);
        }

        // Submission date
        submissionDateText.setText(String.format(getResources().getString(R.string.transfer_submission_date), androidx.compose.ui.contentcapture.a_2.r("EEEE, dd.MM.yyy", Locale.getDefault(), submissionDate.getTime(), "format(...)")));

        // Status image
        this.setStatusRecources(state);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // With a null root, the inflated layout comes back unattached, so the lookups below search
        // container directly and addView attaches it afterwards.
        container = (ViewGroup) View.inflate(getContext(), R.layout.order_transfer_widget, null);
        reasonText = container.findViewById(R.id.reasonOfPayment);
        amountText = container.findViewById(R.id.amount);
        recipientText = container.findViewById(R.id.recipient);
        statusText = container.findViewById(R.id.statusText);
        ibanText = container.findViewById(R.id.iban);
        bicText = container.findViewById(R.id.bic);
        submissionDateText = container.findViewById(R.id.submissionDate);
        statusImage = container.findViewById(R.id.statusImg);
        statusBar = container.findViewById(R.id.statusBar);
        secondaryIdText = container.findViewById(R.id.secondaryId);
        addView(container);
    }

    @Override
    public final String toString() {
        // Returns the recipient shown on the card, so it only works after onFinishInflate has set
        // recipientText.
        return recipientText.getText().toString();
    }
}
