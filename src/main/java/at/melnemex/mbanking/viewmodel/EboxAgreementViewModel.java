/*
 * An agreement view model for the e-box choice: acceptedField, which enables submitting, depends
 * on a selected authorization device and on at least one checked e-box box.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;

import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EboxAgreementViewModel extends BaseAgreementViewModel implements EboxAgreementContract {
    public static final Logger LOG;
    /**
     * Both choices start false, so submitting stays disabled until one of them is set.
     */
    public ObservableField sendToEBoxOn = new ObservableField(Boolean.FALSE);
    public ObservableField sendToEBoxOff = new ObservableField(Boolean.FALSE);

    /**
     * Storing the device recomputes acceptedField at once; for example, a selected device with
     * sendToEBoxOff true gives true.
     */
    @Override
    public final void selectDevice(AuthorizationDevice device) {
        this.selectedDevice = device;
        this.updateSubmitEnabled();
    }

    // submitting needs a device and one of the two e-box choices
    public final void updateSubmitEnabled() {
        this.acceptedField.set(this.selectedDevice != null && ((Boolean) this.sendToEBoxOn.get() || (Boolean) this.sendToEBoxOff.get()));
    }

    static {
        LOG = LoggerFactory.getLogger(EboxAgreementViewModel.class);
    }

    public EboxAgreementViewModel(SessionEntryPoint sessionService, WebSocketServiceImpl webSocketService) {
        super(sessionService, webSocketService);
    }
}
