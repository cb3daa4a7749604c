/*
 * Shows the details of one transfer order, passed as a Parceler-wrapped "order" argument, and does
 * its own Hilt setup: each attach wraps the context once and injects a download helper and an
 * account service. While resumed, it holds a subscription to the account service state in
 * disposables, which onPause clears. performAction downloads the transfer state document under a
 * file name built from the matching account. onClick copies the order into new TransferData and
 * replaces the host activity with the transfer screen in SEPA mode.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.MainActivityComponent;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.activities.TransferStateDetailActivity;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.helpers.TransferFormHelper;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Form;
import at.melnemex.mbanking.models.Template;
import at.melnemex.mbanking.models.Transfer;
import at.melnemex.mbanking.models.TransferData;
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.download.DownloadHelper;
import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.uielements.TransferWidget;

import java.util.ArrayList;

public class TransferDetailFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Wrapper around the host context, built once by initComponentManager and returned by
     * getContext.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * When false, getContext returns null once the fragment has no host context.
     */
    public boolean contextRetained;
    /**
     * Lets injectDependencies run its body once, even though both onAttach overloads call it.
     */
    public boolean injected = false;
    public DownloadHelper downloadService;
    public AccountService accountService;

    /**
     * Cleared in onPause and refilled in onResume, so each resume adds one state subscription and
     * the next pause disposes it.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Stays null when the arguments hold no "order"; getEmailAddress allows for that, while
     * performAction and onClick read it directly.
     */
    public Transfer transfer;
    public TransferDetailListener listener;

    public RelativeLayout progressLayout;
    public LinearLayout detailsLayout;

    public TransferWidget transferWidget;
    public InfoBox infoBox;
    public Button repeatOrderButton;

    public final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(TransferDetailFragment.class);
    /**
     * Searched by performAction for the account matching the transfer's settlement account.
     */
    public ArrayList accounts;

    @Override public final void performAction() {
        // When no account matches, name stays null, and that null is the argument formatted into
        // the file name string.
        Account account = accountService.findAccountByNumber(transfer.getSettlementAccount(), accounts);
        String name = null;
        if (account != null) name = account.getAccountNumberDisplay();
        String fname = getResources().getString(R.string.transfer_document_filename, name);
        // The document URL from the transfer is parsed as-is and saved under fname.
        downloadService.downloadUrl(Uri.parse(transfer.getTransferStateDocUrl()), fname);
    }

    @Override public final String getEmailAddress() {
        // Gives the transfer state document URL, or null when no transfer was passed in.
        if (transfer != null) {
            return transfer.getTransferStateDocUrl();
        }
        return null;
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectDependencies();
        MelneMexBaseActivity activity = (MelneMexBaseActivity) context;
        // The host must implement TransferDetailListener, and onClick further requires it to be a
        // TransferStateDetailActivity. Otherwise the casts throw ClassCastException.
        listener = (TransferDetailListener) context;
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // A second attach must come from the activity the wrapper was built for, or checkState
        // throws.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectDependencies();
    }

    @Override public final void injectDependencies() {
        if (!injected) {
            // The flag is set first, so a failure in the casts below still marks injection as
            // done.
            injected = true;
            // Requires generatedComponent() to return an ActivityComponentImpl, reached by casting through
            // TransferDetailFragment_GeneratedInjector.
            ActivityComponentImpl component = (ActivityComponentImpl) (TransferDetailFragment_GeneratedInjector) generatedComponent();
            component.activityRetainedComponent.activity.getClass();
            AppComponent appComponent = component.appComponent;
            downloadService = AppComponent.createDownloadService(appComponent);
            // The provider result is cast, so it must be an AccountService.
            accountService = (AccountService) appComponent.accountServiceProvider.get();
        }
    }

    @Override public final Context getContext() {
        // After detach, super.getContext() is null, and null is returned unless contextRetained is
        // true.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextRetained = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments() throws when no arguments were set at all; only the "order" entry is
        // optional.
        if (requireArguments().containsKey("order")) {
            transfer = (Transfer) org.parceler.Parcels.unwrap(requireArguments().getParcelable("order"));
        }
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any view from the superclass is discarded; this fragment inflates and returns its own
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);

        View output = inflater.inflate(R.layout.transfer_details_fragment, container, false);
        progressLayout = (RelativeLayout) output.findViewById(R.id.progress_transfer_detail);
        detailsLayout = (LinearLayout) output.findViewById(R.id.transfer_details);
        transferWidget = (TransferWidget) output.findViewById(R.id.transferWidget);
        infoBox = (InfoBox) output.findViewById(R.id.infoBoxWidget);
        repeatOrderButton = (Button) output.findViewById(R.id.repeatOrder);
        // The print receipt button goes into submitButton, which this class does not declare
        // itself.
        submitButton = (Button) output.findViewById(R.id.printReceipt);
        validateAndShowAction();
        return output;
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so views inflated here see that context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Prefills a new transfer from this order and opens the transfer screen
    @Override public final void onClick(View v) {
        TransferDetailListener listener = this.listener;
        Transfer transfer = this.transfer;
        // This cast succeeds only when the host activity is a TransferStateDetailActivity.
        TransferStateDetailActivity activity = (TransferStateDetailActivity) listener;
        activity.getClass();
        Intent intent = new Intent(activity, TransferActivity.class);
        Form form = new Template(transfer).getForm();
        org.slf4j.Logger helperLog = TransferFormHelper.log;
        TransferData data = new TransferData();
        data.setSettlementAccount(form.getSettlementAccount());
        // Owner, authentication method, transaction reference and signature are cleared below
        // rather than copied, and checkOnly is set to true.
        data.setAccountOwner(null);
        data.setAmount(form.getAmount());
        data.setRecipient(form.getRecipient());
        // The IBAN form is preferred, and the raw identifier is used only when no IBAN form
        // exists; the bank identifier below follows the same rule with BIC.
        data.setAccountIdentifier(form.getAccountIdentifierAsIban() == null ? form.getAccountIdentifier()
                : form.getAccountIdentifierAsIban());
        data.setAccountIdentifierPrefix(form.getAccountIdentifierPrefix());
        data.setBankIdentifier(form.getBankIdentifierAsBic() == null ? form.getBankIdentifier()
                : form.getBankIdentifierAsBic());
        data.setVariableSymbol(form.getVariableSymbol());
        data.setConstantSymbol(form.getConstantSymbol());
        data.setSpecificSymbol(form.getSpecificSymbol());
        data.setExecutionDate(form.getExecutionDate());
        data.setPaymentReference(form.getPaymentReference());
        data.setReasonOfPayment(form.getReasonOfPayment());
        data.setAuthenticationMethodName(null);
        data.setCheckOnly(true);
        data.setTxReference(null);
        data.setSignature(null);
        data.setSaveRecipient(form.isSaveRecipient());
        data.setExecutionType(form.getExecutionType().getCode());
        // Without a secondary id type, the field is left unset instead of calling getCode() on
        // null.
        if (form.getSecondaryIdType() != null) {
            data.setSecondaryIdType(form.getSecondaryIdType().getCode());
        }
        data.setSecondaryId(form.getSecondaryId());
        data.setSecondaryIdAsIban(form.getSecondaryIdAsIban());
        data.setExecutionTime(form.getExecutionTime());
        // Execution type, settlement account, secondary id and its type are set again from the
        // transfer itself, replacing the values the form supplied above.
        data.setExecutionType(transfer.getExecutionType().getCode());
        data.setSettlementAccount(transfer.getSettlementAccount());
        data.setSecondaryId(transfer.getSecondaryId());
        data.setSecondaryIdType(transfer.getSecondaryIdType());
        // The data travels Parceler-wrapped under TRANSFER_DATA, and the mode is always SEPA,
        // whatever the original order was.
        intent.putExtra("TRANSFER_DATA", org.parceler.Parcels.wrap(data));
        intent.putExtra("TRANSFER_MODE", "SEPA");
        // Finishing the detail activity first keeps it off the back stack behind the new transfer
        // screen.
        activity.finish();
        activity.startActivity(intent);
    }

    @Override public final void onPause() {
        super.onPause();
        // clear() disposes the subscriptions but, unlike dispose(), leaves the composite usable
        // for the next onResume.
        disposables.clear();
    }

    @Override public final void onResume() {
        super.onResume();
        // Subscribes again on every resume. Indices 0 to 3 select the subscribe, after-terminate,
        // success and error handlers. Requires accountService to be an AccountServiceMarker.
        disposables.add(
            accountService.observeState()
                .doOnSubscribe(new TransferCallback(this, 0))
                .doAfterTerminate(new TransferCallback(this, 1))
                .subscribe(new TransferCallback(this, 2), new TransferCallback(this, 3))
        );
    }

}
