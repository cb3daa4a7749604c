/*
 * Builds the electronic cash limit order view from a LimitEdit. setData first lets the base class
 * bind the model. If contract documents are enabled, it then inflates one row per document, and
 * each row's checkbox writes its state back to that document. Last, it appends one row per limit,
 * built by addLimitRow with the model's currency. Views are only added, never removed, so each
 * further setData call appends another full set of rows.
 */
package at.melnemex.mbanking.uielements;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.signing.ClickActionListener;
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.ElectronicCashContractDocument;
import at.melnemex.mbanking.models.eservice.limit.LimitEdit;
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit;

import org.slf4j.LoggerFactory;

/**
 * A limit-eservice for electronic cash specific view group
 *
 */

public final class LimitOrderWidget extends AEServiceEditWidget {

    static {
        LoggerFactory.getLogger(LimitOrderWidget.class);
    }

    /**
     * Creates the electronic cash limit order widget
     *
     * @param context
     *            - The context to work in
     * @param showContractDocuments
     *            - indicates whether the contract documents are shown
     */
    public LimitOrderWidget(final android.content.ContextWrapper context, boolean showContractDocuments) {
        // The field is final and set only here, so the document section cannot be switched on or
        // off after construction.
        super(context);
        this.showContractDocuments = showContractDocuments;
    }

    public final boolean showContractDocuments;

    public LimitOrderWidgetListener listener = null;

    @Override
    public int getLayoutResId() {
        return R.layout.limit_order_widget;
    }

    @Override
    public void setData(@NonNull final AEServiceEdit model) {
        super.setData(model);
        // The cast throws ClassCastException for any model that is not a LimitEdit, after the base
        // class has already bound it.
        final LimitEdit limitEdit = LimitEdit.class.cast(model);

        LinearLayout documentContainer = findViewById(R.id.documentsContainer);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View legalNote = findViewById(R.id.legalNote);
        // When documents are not shown, the legal note is hidden too and no document rows are
        // built.
        if (showContractDocuments) {
            legalNote.setVisibility(View.VISIBLE);
            for (final ElectronicCashContractDocument document : limitEdit.getContractDocuments()) {
                final View cardContractDocumentView;
                // Both row layouts must provide the checkbox, name and progress bar ids looked up
                // below.
                if (ThemeAndFlavorResolver.usesLimitContractDocumentLayout(getContext())) {
                    cardContractDocumentView = inflater.inflate(R.layout.eservice_limit_contract_document, null, false);
                } else {
                    cardContractDocumentView = inflater.inflate(R.layout.eservice_contract_document, null, false);
                }
                // Rows are inflated without a parent and added here in list order. An empty list
                // adds no rows but still shows the legal note.
                documentContainer.addView(cardContractDocumentView);
                final CheckBox documentCheckbox = cardContractDocumentView.findViewById(R.id.documentCheckbox);
                final TextView documentName = cardContractDocumentView.findViewById(R.id.documentName);
                final ProgressBar documentsProgress = cardContractDocumentView.findViewById(R.id.documentsProgress);
                documentsProgress.setVisibility(View.GONE);
                // A null or FALSE checked value shows as unchecked.
                documentCheckbox.setChecked(Boolean.TRUE.equals(document.getChecked()));
                // Kind 0 makes each later toggle call setChecked on this same document, so the
                // model follows the checkbox.
                documentCheckbox.setOnCheckedChangeListener(new CheckChangeListener(document, 0));
                documentName.setText(document.getName());
                documentName.setTag(document.getType());
                // Taps on the name go to a ClickActionListener built with this widget and this
                // row's own progress bar, which was hidden above.
                documentName.setOnClickListener(new ClickActionListener(16, this, documentsProgress));
            }
        } else {
            legalNote.setVisibility(View.GONE);
        }

        // Limit rows follow a fixed order. ATM and terminal rows are always added. Self-service
        // and online CZ rows go between them only when their flag is TRUE, and a null flag counts
        // as false. For example, with only the self-service flag set, the rows read ATM,
        // self-service, terminal.
        final LinearLayout limitsContainer = findViewById(R.id.limitsContainer);
        limitsContainer.addView(
            addLimitRow(inflater,
                getContext().getString(R.string.electroniccash_limit_atm),
                new Amount(Long.valueOf(limitEdit.getLimitAtm()), limitEdit.getCurrency())
            )
        );

        if (Boolean.TRUE.equals(limitEdit.getChangeSelfServiceLimit())) {
            limitsContainer.addView(
                addLimitRow(inflater,
                    getContext().getString(R.string.electroniccash_limit_selfservice),
                    new Amount(Long.valueOf(limitEdit.getLimitFoyer()), limitEdit.getCurrency())
                )
            );
        }

        if (Boolean.TRUE.equals(limitEdit.getChangeOnlineBankingLimitCZ())) {
            limitsContainer.addView(
                addLimitRow(inflater,
                    getContext().getString(R.string.electroniccash_limit_onlinebankingcz),
                    new Amount(Long.valueOf(limitEdit.getLimitOnlineCz()), limitEdit.getCurrency())
                )
            );
        }

        limitsContainer.addView(
            addLimitRow(inflater,
                getContext().getString(R.string.electroniccash_limit_terminal),
                new Amount(Long.valueOf(limitEdit.getLimitCashpoint()), limitEdit.getCurrency())
            )
        );
    }

    public final View addLimitRow(final LayoutInflater inflater, final String limitName, Amount limit) {
        // With a null root, attachToRoot has no effect and the inflated row itself is returned, so
        // the caller must add it.
        final View limitRowView = inflater.inflate(R.layout.eservice_limit_row, null, true);
        final TextView column1 = limitRowView.findViewById(R.id.column1);
        column1.setTextColor(getResources().getColor(R.color.textcolor_light));

        final TextView column2 = limitRowView.findViewById(R.id.column2);
        column2.setTextColor(getResources().getColor(R.color.textcolor_light));

        column1.setText(limitName);
        column2.setText(org.chromium.support_lib_boundary.util.b_2.formatAmount(limit));
        return limitRowView;
    }

    /**
     * Setter for application specific listener
     *
     * @param listener
     *            - Listener we could notify about occured events
     */
    public void setLimitOrderWidgetListener(LimitOrderWidgetListener listener) {
        this.listener = listener;
    }
}
