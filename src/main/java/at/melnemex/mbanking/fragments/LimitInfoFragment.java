/*
 * Presents the confirmation step for an electronic cash limit change, built on
 * Hilt_LimitInfoFragment and its e-service base. onCreate obtains LimitInfoViewModel before
 * calling super, then views the inherited eserviceEdit as a LimitEdit. onCreateView builds on the
 * base container, hides the error text, reflects a transaction already in progress, wires the
 * positive button, and subscribes to the electronic cash accounts. The remaining overrides supply
 * layout, description, order widget, target and follow-up fragment classes, transaction type and
 * screen name. onResume and onPause start and stop the view model's listening.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.signing.ClickActionListener;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.models.eservice.limit.LimitEdit;
import at.melnemex.mbanking.services.backend.BackendServiceImpl;
import at.melnemex.mbanking.services.download.DownloadHelper;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.uielements.AEServiceEditWidget;
import at.melnemex.mbanking.uielements.LimitOrderWidget;
import at.melnemex.mbanking.viewmodel.AccountBalanceEditor;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.TransactionActions;
import at.melnemex.mbanking.viewmodel.LimitInfoViewModel;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LimitInfoFragment extends Hilt_LimitInfoFragment {

    public static final int DEFAULT_INDEX;

    public final Logger logger = LoggerFactory.getLogger(LimitInfoFragment.class);

    public LimitEdit limitEdit;

    public AccountBalanceEditor viewModel;

    public BackendServiceImpl backendService;

    public DownloadHelper downloadService;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so getViewModel already returns it while the
        // superclass's onCreate runs.
        this.viewModel = new ViewModelProvider(this).get(LimitInfoViewModel.class);
        super.onCreate(savedInstanceState);

        // Class.cast throws ClassCastException if the edit is not a LimitEdit, and passes a null
        // edit through unchanged.
        limitEdit = LimitEdit.class.cast(eserviceEdit);
    }

    @Override
    public final int getDescriptionResId() {
        return R.string.electroniccash_limit_infobox_confirm_description;
    }

    @Override
    public final AEServiceEditWidget createOrderWidget() {
        LimitOrderWidget widget = new LimitOrderWidget((android.content.ContextWrapper) getContext(), true);
        widget.setLimitOrderWidgetListener(new ListResultConsumer(this, 0));
        return widget;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.geocontrol_confirm_fragment;
    }

    /**
     * Only the "kobil" method is supported; any other value throws a RuntimeException, and a null
     * value throws a NullPointerException from equals.
     */
    @Override
    public final Class getActivityClassForMethod(final String value) {
        if (value.equals("kobil")) {
            return LimitSubmitFragment.class;
        } else {
            throw new RuntimeException("unsupported authorization type " + value);
        }
    }

    @Override
    public final Class getTargetClass() {
        return LimitFormFragment.class;
    }

    @Override
    public final TransactionType getTransactionType() {
        return TransactionType.LIMIT_ELECTRONICCASH;
    }

    @Override
    public final TransactionActions getViewModel() {
        return this.viewModel;
    }

    @Override
    public final String getScreenName() {
        return "Limit Info Screen";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The error view is looked up in the container set up by super.onCreateView; that call's
        // returned view is ignored and this.container is returned instead.
        TextView errorView = (TextView) this.container.findViewById(R.id.error);

        errorView.setVisibility(View.GONE);
        BaseTransactionViewModel transactionViewModel = (BaseTransactionViewModel) this.viewModel;
        // If the view model is already mid-transaction, for example after the view is recreated
        // during authorization, the authorize label is shown and the negative button disabled.
        if (transactionViewModel.inProgress) {
            this.authorizeLabel.setVisibility(View.VISIBLE);
            this.negativeButton.setEnabled(false);
        }
        this.positiveButton.setOnClickListener(new ClickActionListener(12, this, errorView));
        // Account results go to ListResultConsumer codes 1 and 2, and the subscription joins
        // disposables, so whatever clears that container also ends this load.
        Disposable disposable = ((SessionManager) this.sessionManager)
                .getElectronicCashAccounts()
                .subscribe(new ListResultConsumer(this, 1), new ListResultConsumer(this, 2));
        disposables.add(disposable);
        return this.container;
    }

    @Override
    public final void onPause() {
        super.onPause();

        ((BaseTransactionViewModel) this.viewModel).stopListening();
    }

    @Override
    public final void onResume() {
        super.onResume();

        ((BaseTransactionViewModel) this.viewModel).startListening();
    }
}
