/*
 * Shows the current electronic cash limits of a card and, when a change is allowed, a button
 * leading to LimitFormFragment. The LimitEdit comes from the inherited eserviceEdit. onCreate
 * binds a KycViewModel to the session's KYC state and observes its result with LimitObserver.
 * onStart requests the limits from the backend when no limit status is known yet. Otherwise it
 * renders them at once with renderLimits, which rebuilds three amount rows and switches the title,
 * message, error and button views by availability and status.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.ProgressFormBinding;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.LimitElectronicCashStatus;
import at.melnemex.mbanking.models.eservice.limit.LimitEdit;
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.KycStateListener;
import at.melnemex.mbanking.viewmodel.KycViewModel;
import at.melnemex.mbanking.viewmodel.LimitCallback;

public class ElectronicCashLimitFragment extends Hilt_ElectronicCashLimitFragment {
    public final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(ElectronicCashLimitFragment.class);
    public ProgressFormBinding binding;
    public LimitEdit limitEdit;
    public KycStateListener viewModel;

    /**
     * Builds one two-column row with the label on the left and the formatted amount on the right.
     * Inflating with a null parent and attachToRoot false returns the row unattached, so the
     * caller can add it to any container.
     */
    public static View createLimitRow(LayoutInflater layoutInflater, String str, Amount amount) {
        View inflate = layoutInflater.inflate(R.layout.eservice_limit_row, null, false);
        TextView textView = (TextView) inflate.findViewById(R.id.column1);
        TextView textView2 = (TextView) inflate.findViewById(R.id.column2);
        textView.setText(str);
        textView2.setText(org.chromium.support_lib_boundary.util.b_2.formatAmount(amount));
        return inflate;
    }

    public final void renderLimits() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Clearing first makes repeated calls replace the rows instead of appending a second set
        // of three.
        this.binding.contentLayout.removeAllViews();
        // Rows come in a fixed order: ATM, self-service and terminal. Each takes the matching
        // getter (limitAtm, limitFoyer, limitCashpoint) paired with the edit's single currency.
        this.binding.contentLayout.addView(createLimitRow(layoutInflater, getString(R.string.electroniccash_limit_atm), new Amount(Long.valueOf(this.limitEdit.getLimitAtm()), this.limitEdit.getCurrency())));
        this.binding.contentLayout.addView(createLimitRow(layoutInflater, getString(R.string.electroniccash_limit_selfservice), new Amount(Long.valueOf(this.limitEdit.getLimitFoyer()), this.limitEdit.getCurrency())));
        this.binding.contentLayout.addView(createLimitRow(layoutInflater, getString(R.string.electroniccash_limit_terminal), new Amount(Long.valueOf(this.limitEdit.getLimitCashpoint()), this.limitEdit.getCurrency())));
        Boolean limitElectronicCashAvailable = this.limitEdit.getLimitElectronicCashAvailable();
        // Boolean.TRUE.equals treats a null availability as not available, so a missing flag shows
        // the message and error views and hides the button.
        if (Boolean.TRUE.equals(limitElectronicCashAvailable)) {
            this.binding.titleView.setVisibility(View.VISIBLE);
            this.binding.messageView.setVisibility(View.GONE);
            this.binding.submitButton.setVisibility(View.VISIBLE);
            this.binding.errorView.setVisibility(View.GONE);
            this.binding.submitButton.setOnClickListener(v -> replaceContentFragment(LimitFormFragment.class));
        } else {
            this.binding.titleView.setVisibility(View.GONE);
            this.binding.messageView.setVisibility(View.VISIBLE);
            this.binding.submitButton.setVisibility(View.GONE);
            this.binding.errorView.setVisibility(View.VISIBLE);
        }
        // Message text is set only for the three statuses below; any other status keeps whatever
        // text messageView already holds, even when it is visible.
        if (LimitElectronicCashStatus.COOWNER.equals(this.limitEdit.getLimitStatus())) {
            this.binding.messageView.setText(R.string.electroniccash_limit_change_not_allowed_coowner);
        } else if (LimitElectronicCashStatus.NOT_CHANGEABLE.equals(this.limitEdit.getLimitStatus())) {
            this.binding.messageView.setText(R.string.electroniccash_limit_change_not_allowed);
        } else if (LimitElectronicCashStatus.WRONG_CARD_STATE.equals(this.limitEdit.getLimitStatus())) {
            this.binding.messageView.setText(R.string.electroniccash_limit_change_not_allowed_locked);
        }
    }

    @Override
    public final String getScreenName() {
        return "Limit Electronic Cash Initial Screen";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment; onCreateView binds the same instance and onStart issues its
        // request.
        this.viewModel = new ViewModelProvider(this).get(KycViewModel.class);
        // eserviceEdit must really be a LimitEdit; any other AEServiceEdit throws
        // ClassCastException here.
        this.limitEdit = (LimitEdit) this.eserviceEdit;
        KycViewModel kycViewModel = (KycViewModel) this.viewModel;
        // The KYC state is copied from the current session. kycStateType is overwritten only when
        // the session provides a non-null one, so otherwise the view model keeps its own value.
        kycViewModel.kycState = ((SessionManager) kycViewModel.session).session.kycStateData;
        if (kycViewModel.kycState.getKycStateType() != null) {
            kycViewModel.kycStateType = kycViewModel.kycState.getKycStateType();
        }
        ((KycViewModel) this.viewModel).result.observe(this, new LimitObserver(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (ProgressFormBinding) DataBindingUtil.inflate(layoutInflater, R.layout.limit_initial_fragment, viewGroup, false);
        this.binding.setVariable(16, this.viewModel);
        return this.binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A null limit status means the limits are not loaded yet. The backend is then queried
        // with the edit's account number and card index plus the session id and portal id, and
        // nothing is rendered in this call.
        if (this.limitEdit.getLimitStatus() == null) {
            KycViewModel kycViewModel = (KycViewModel) this.viewModel;
            AEServiceEdit edit = this.eserviceEdit;
            kycViewModel.getClass();
            String accountNumber = edit.getAccountNumber();
            String cardIndex = edit.getCardIndex();
            SessionManager sessionManager = (SessionManager) kycViewModel.session;
            String inventoryPortal = sessionManager.session.sessionId;
            String portalId = sessionManager.getPortalId();
            // LimitCallback kinds 0 and 1 bracket the request, 2 handles the response and 3 the
            // error; the subscription is kept in the view model's disposables.
            io.reactivex.disposables.Disposable subscribe = sessionManager.backendService.getElectronicCashLimit(inventoryPortal, accountNumber, cardIndex, portalId).doOnSubscribe(new LimitCallback(kycViewModel, 0)).doAfterTerminate(new LimitCallback(kycViewModel, 1)).subscribe(new LimitCallback(kycViewModel, 2), new LimitCallback(kycViewModel, 3));
            kycViewModel.disposables.add(subscribe);
            return;
        }
        renderLimits();
    }
}
