/*
 * Drives the Privatra onboarding screen on top of BaseTransactionViewModel. startTransaction asks
 * the backend, through the SessionManager, for the onboarding result and routes each stage of that
 * request to a PrivatraOnboardingCallback, and the subscription joins the inherited disposables.
 * Device selection and setDevices feed updateSubmitEnabled, which combines the device list with
 * the check marks in onboardingData.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.PrivaTraDocument;
import at.melnemex.mbanking.models.PrivatraOnboardingData;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.backend.WebSocketService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for Privatra onboarding. Submit is enabled only when every onboarding document is
 * checked and the device list is non-empty.
 */
public final class PrivatraOnboardingViewModel extends BaseTransactionViewModel implements
        PrivatraOnboardingContract {

    public static final Logger logger = LoggerFactory.getLogger(PrivatraOnboardingViewModel.class);
    public ObservableField submitEnabled = new ObservableField<>(false);
    public SingleLiveEvent successEvent;

    public SingleLiveEvent errorEvent;
    public SingleLiveEvent loadingEvent;
    public MutableLiveData onboardingResult;
    /**
     * Holds authorization devices, not PrivaTraDocuments; setDevices keeps it a copy of the last
     * device list, and its size is what updateSubmitEnabled tests.
     */
    public ArrayList<AuthorizationDevice> documents = new ArrayList<>();
    public ObservableField state;
    public PrivatraOnboardingData onboardingData;
    public Account account;
    public AccountServiceMarker accountService;

    public PrivatraOnboardingViewModel(SessionEntryPoint sessionService,
                                       WebSocketService backendService) {
        super(sessionService, backendService);
    }

    /**
     * The request always uses PRIVATRA_ONBOARDING, whatever type is passed. The callbacks numbered
     * 7 to 10 are attached to subscribe, after-terminate, success and error, in that order.
     */
    @Override
    public final void startTransaction(String accountId, TransactionType type) {
        // The session must be a SessionManager, or this cast throws ClassCastException before any
        // request is made.
        final SessionManager sessionManager = (SessionManager) session;
        final String sessionId = sessionManager.session.sessionId;
        final TransactionType onboardingType = TransactionType.PRIVATRA_ONBOARDING;
        final String token = sessionManager.getPortalId();
        final var disposable = sessionManager.backendService.getPrivatraOnboardingResult(sessionId, accountId, onboardingType, token)
                .doOnSubscribe(new PrivatraOnboardingCallback(this, 7))
                .doAfterTerminate(new PrivatraOnboardingCallback(this, 8))
                .subscribe(new PrivatraOnboardingCallback(this, 9), new PrivatraOnboardingCallback(this, 10));
        disposables.add(disposable);
    }

    @Override
    public final void selectDevice(AuthorizationDevice device) {
        // The device is stored, but updateSubmitEnabled reads only onboardingData and documents,
        // not selectedDevice.
        selectedDevice = device;
        updateSubmitEnabled();
    }

    @Override
    public final void setDevices(List devices) {
        super.setDevices(devices);
        // Clearing first makes each call replace the list instead of appending, so calling it
        // twice with the same devices leaves no duplicates.
        this.documents.clear();
        this.documents.addAll(devices);
    }

    public final void updateSubmitEnabled() {
        if (this.onboardingData != null) {
            boolean bloccodeAgreement = true;
            // Any document whose checked flag is false or null stops the scan and blocks submit,
            // while an empty document list leaves the flag true. Example: three documents with one
            // unchecked and two devices gives false; all checked with no devices also gives false.
            for (PrivaTraDocument document : this.onboardingData.getDocuments()) {
                if (!Boolean.TRUE.equals(document.getChecked())) {
                    bloccodeAgreement = false;
                    break;
                }
            }
            if (this.documents.size() > 0 && bloccodeAgreement)
                this.submitEnabled.set(true);
            else
                this.submitEnabled.set(false);
        } else {
            this.submitEnabled.set(false);
        }
    }
}
