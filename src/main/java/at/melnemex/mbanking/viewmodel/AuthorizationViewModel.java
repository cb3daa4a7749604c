/*
 * Keeps the login button state in step with the chosen authorization device and two consent
 * toggles. Selecting a device stores it in the inherited selectedDevice and recomputes the
 * inherited acceptedField at once; nothing here listens to termsAccepted or privacyAccepted, so
 * code that changes them must call updateLoginEnabled afterwards.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AuthorizationViewModel extends BaseAgreementViewModel implements ExtendedTransactionActions {

    public static final Logger logger3 = LoggerFactory.getLogger(AuthorizationViewModel.class);

    public ObservableField<Boolean> termsAccepted = new ObservableField<>(Boolean.FALSE);
    public ObservableField<Boolean> privacyAccepted = new ObservableField<>(Boolean.FALSE);
    public MutableLiveData errorEvent = new MutableLiveData();

    public AuthorizationViewModel(SessionEntryPoint sessionService,
                                  WebSocketServiceImpl backendService) {
        super(sessionService, backendService);
    }

    @Override
    public final void selectDevice(AuthorizationDevice authenticationDevice) {
        selectedDevice = authenticationDevice;
        updateLoginEnabled();
    }

    public final void updateLoginEnabled() {
        // True needs a device plus at least one of the two consents; both start as FALSE, so the
        // flag stays false until a device is chosen and a box is ticked.
        acceptedField.set(selectedDevice != null
                && (termsAccepted.get() || privacyAccepted.get()));
    }
}
