/*
 * Holds the screen state for accepting or declining contact by email and by phone, built on
 * BaseAgreementViewModel. Each channel has an accepted flag and a declined flag. submitEnabled and
 * the inherited acceptedField both need one of the two flags set for each channel, and
 * acceptedField also needs a selected authorization device. The primary and secondary visibilities
 * hold Android View values (0 visible, 8 gone) and swap: primary shows only when both channels are
 * declined. AgreementViewModelCallback fills the flags from the loaded agreement.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AgreementViewModel extends BaseAgreementViewModel implements AccountsViewModelContract {
    public static final Logger logger = LoggerFactory.getLogger(AgreementViewModel.class);
    public final MutableLiveData agreementResult;
    public final ObservableField emailAccepted;
    public final ObservableField emailDeclined;
    public final ObservableField phoneAccepted;
    public final ObservableField phoneDeclined;
    public final ObservableField primaryVisibility;
    public final ObservableField secondaryVisibility;
    public final ObservableField submitEnabled;

    public AgreementViewModel(SessionEntryPoint sessionEntryPoint, WebSocketServiceImpl webSocketServiceImpl) {
        super(sessionEntryPoint, webSocketServiceImpl);
        Integer valueOf = Integer.valueOf(8);
        this.primaryVisibility = new ObservableField(valueOf);
        this.secondaryVisibility = new ObservableField(valueOf);
        Boolean bool = Boolean.FALSE;
        this.submitEnabled = new ObservableField(bool);
        this.emailAccepted = new ObservableField(bool);
        this.emailDeclined = new ObservableField(bool);
        this.phoneAccepted = new ObservableField(bool);
        this.phoneDeclined = new ObservableField(bool);
        this.agreementResult = new MutableLiveData();
    }

    /**
     * Example: emailAccepted true and phoneDeclined true gives true, while emailAccepted true with
     * both phone flags false gives false.
     */
    public final void updateSubmitState() {
        ObservableField observableField = this.submitEnabled;
        Boolean bool = Boolean.TRUE;
        observableField.set(Boolean.valueOf((bool.equals(this.emailAccepted.get()) || bool.equals(this.emailDeclined.get())) && (bool.equals(this.phoneAccepted.get()) || bool.equals(this.phoneDeclined.get()))));
    }

    @Override
    public final void selectDevice(AuthorizationDevice authorizationDevice) {
        this.selectedDevice = authorizationDevice;
        updateValidity();
    }

    /**
     * Unlike refreshVisibility, this runs even while requests are pending, and it recomputes
     * validity and submit state before the visibilities. With both channels declined, primary
     * becomes 0 and secondary stays 8; otherwise primary is 8 and secondary 0.
     */
    public final void applyVisibility() {
        updateValidity();
        updateSubmitState();
        int i = 8;
        if (Boolean.TRUE.equals(this.phoneDeclined.get()) && Boolean.TRUE.equals(this.emailDeclined.get())) {
            this.primaryVisibility.set(0);
        } else {
            this.primaryVisibility.set(8);
            i = 0;
        }
        this.secondaryVisibility.set(i);
    }

    public final void refreshVisibility() {
        // Skips every update while any request counted by pendingCount is still running.
        if (this.pendingCount.get() != 0) {
            return;
        }
        if (Boolean.TRUE.equals(this.phoneDeclined.get()) && Boolean.TRUE.equals(this.emailDeclined.get())) {
            this.primaryVisibility.set(0);
            this.secondaryVisibility.set(8);
        } else {
            this.primaryVisibility.set(8);
            this.secondaryVisibility.set(0);
        }
        updateValidity();
        updateSubmitState();
    }

    /**
     * Uses the same channel rule as updateSubmitState plus a non-null selectedDevice, which is why
     * selectDevice re-runs it whenever the device changes.
     */
    public final void updateValidity() {
        ObservableField observableField = this.acceptedField;
        boolean z = false;
        if (this.selectedDevice != null) {
            Boolean bool = Boolean.TRUE;
            if ((bool.equals(this.emailAccepted.get()) || bool.equals(this.emailDeclined.get())) && (bool.equals(this.phoneAccepted.get()) || bool.equals(this.phoneDeclined.get()))) {
                z = true;
            }
        }
        observableField.set(Boolean.valueOf(z));
    }
}
