package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.models.eservice.block.BlockCardEdit;
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit;
import at.melnemex.mbanking.services.account.ElectronicCashAccountFinder;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.uielements.AEServiceEditWidget;
import at.melnemex.mbanking.uielements.BlockCardEditWidget;
import at.melnemex.mbanking.viewmodel.BlockCardResultHandler;
import at.melnemex.mbanking.viewmodel.BlockCardViewModel;
import at.melnemex.mbanking.viewmodel.TransactionActions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Confirms a card lock (the authorization step after BlockCardFragment, injected by
 * Hilt_BlockCardConfirmationFragment): shows the card once the electronic cash accounts are loaded
 * (AccountListCallback); the positive button sends the signed order (BlockCardResultHandler 0 to 3),
 * and the bank's answer over the websocket leads to BlockCardSubmitFragment.
 */
public class BlockCardConfirmationFragment extends Hilt_BlockCardConfirmationFragment {
    public static final int DEFAULT_INDEX = 0;

    public final Logger logger = LoggerFactory.getLogger(BlockCardConfirmationFragment.class);
    public final ElectronicCashAccountFinder accountFinder = new ElectronicCashAccountFinder();
    public AEServiceEdit card;
    public BlockCardEditWidget cardView;
    public BlockCardViewModel viewModel;

    @Override
    public String getScreenName() {
        return "BlockCardConfirmationFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(BlockCardViewModel.class);
        super.onCreate(savedInstanceState);
        card = eserviceEdit;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.geocontrol_confirm_fragment;
    }

    @Override
    public int getDescriptionResId() {
        return R.string.electroniccash_lock_content_card_lock_description;
    }

    @Override
    public TransactionActions getViewModel() {
        return viewModel;
    }

    @Override
    public AEServiceEditWidget createOrderWidget() {
        cardView = new BlockCardEditWidget(requireContext());
        return cardView;
    }

    @Override
    public Class<?> getActivityClassForMethod(String method) {
        return BlockCardSubmitFragment.class;
    }

    @Override
    public Class<?> getTargetClass() {
        return BlockCardFragment.class;
    }

    @Override
    public TransactionType getTransactionType() {
        return TransactionType.BLOCK_ELECTRONICCASH;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        SessionManager session = (SessionManager) sessionManager;
        positiveButton.setOnClickListener(v -> {
            positiveButton.setEnabled(false);
            card.setAuthenticationMethodName(session.getAuthenticationMethod().getMethodName());  // as the limit form's edit carries it
            disposables.add(session.backendService.updateBlockCardState(session.session.sessionId, (BlockCardEdit) card, session.getPortalId())
                    .doOnSubscribe(new CallbackDispatcher(new BlockCardResultHandler(viewModel, 0), 29))
                    .map(new CallbackDispatcher(new BlockCardResultHandler(viewModel, 1), 29))
                    .subscribe(new CallbackDispatcher(new BlockCardResultHandler(viewModel, 2), 29),
                            new CallbackDispatcher(new BlockCardResultHandler(viewModel, 3), 29)));
        });
        disposables.add(session.getElectronicCashAccounts()
                .subscribe(new AccountListConsumer(this, 0), new AccountListConsumer(this, 1)));
        return this.container;
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.startListening();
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
