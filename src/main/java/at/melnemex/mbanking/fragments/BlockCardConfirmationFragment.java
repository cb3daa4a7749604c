package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit;
import at.melnemex.mbanking.services.account.ElectronicCashAccountFinder;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.uielements.BlockCardEditWidget;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Confirms a blocked card: shows the card of the e-service order once the electronic cash
 * accounts are loaded (AccountListCallback).
 */
public class BlockCardConfirmationFragment extends AbstractEServiceFragment {
    public static final int DEFAULT_INDEX = 0;

    public final Logger logger = LoggerFactory.getLogger(BlockCardConfirmationFragment.class);
    public final ElectronicCashAccountFinder accountFinder = new ElectronicCashAccountFinder();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public AEServiceEdit card;
    public BlockCardEditWidget cardView;

    @Override
    public String getScreenName() {
        return "BlockCardConfirmationFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View content = inflater.inflate(R.layout.fragment_block_card_confirmation, container, false);
        addContentView(content);
        card = eserviceEdit;
        cardView = new BlockCardEditWidget(requireContext());
        ((ViewGroup) content.findViewById(R.id.block_card_confirmation_information)).addView(cardView);
        SessionManager session = (SessionManager) ((MelneMexApp) requireActivity().getApplication()).sessionService;
        disposables.add(session.getElectronicCashAccounts()
                .subscribe(new AccountListConsumer(this, 0), new AccountListConsumer(this, 1)));
        return view;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    /** Hands the loaded list (0) or the load error (1) to AccountListCallback. */
    static final class AccountListConsumer implements io.reactivex.functions.Consumer<Object> {
        private final AccountListCallback callback;

        AccountListConsumer(BlockCardConfirmationFragment fragment, int kind) {
            callback = new AccountListCallback(fragment, kind);
        }

        @Override
        public void accept(Object value) {
            callback.invoke(value);
        }
    }
}
