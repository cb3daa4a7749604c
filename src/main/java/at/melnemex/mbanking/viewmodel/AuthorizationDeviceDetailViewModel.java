/*
 * Holds the state of one authorization device detail screen: the device itself, bound text and
 * flag fields, and LiveData results that callbacks post to. showDevice loads a device into the
 * bound fields. updateUnlockEnabled derives the unlock button's state from the device state and
 * the loading flag, so it has to run again whenever either of them changes.
 */
package at.melnemex.mbanking.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.AuthorizationDeviceState;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AuthorizationDeviceDetailViewModel extends ViewModel implements ContactContract {
    public static final Logger LOG = LoggerFactory.getLogger(AuthorizationDeviceDetailViewModel.class);
    /**
     * Null until showDevice runs; updateUnlockEnabled reads its state, so it must be set first.
     */
    public AuthorizationDevice device;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ObservableField name = new ObservableField();
    public final ObservableField lastChangedText = new ObservableField();
    /**
     * Starts false, so updateUnlockEnabled can unbox it before any request has run.
     */
    public final ObservableField loading = new ObservableField(Boolean.FALSE);
    public final ObservableField nameInvalid = new ObservableField(Boolean.FALSE);
    public final MutableLiveData deviceResult = new MutableLiveData();
    public final ObservableField<Boolean> locked = new ObservableField<>();
    public final MutableLiveData lockResult = new MutableLiveData();
    public final MutableLiveData unlockResult = new MutableLiveData();
    public final MutableLiveData message = new MutableLiveData();
    public final ObservableField<Boolean> unlockEnabled = new ObservableField<>(Boolean.FALSE);
    public final ObservableField nameError = new ObservableField();
    public final SessionEntryPoint session;
    public final Context context;

    public AuthorizationDeviceDetailViewModel(Context context, SessionEntryPoint sessionEntryPoint) {
        this.session = sessionEntryPoint;
        this.context = context;
        LOG.getClass();
    }

    public final void showDevice(AuthorizationDevice authorizationDevice) {
        // Stored first because updateUnlockEnabled below reads it.
        this.device = authorizationDevice;
        this.name.set(authorizationDevice.name);
        this.locked.set(Boolean.valueOf(AuthorizationDeviceState.LOCKED.equals(authorizationDevice.state)));
        updateUnlockEnabled();
        // Uses SimpleDateFormat's default pattern and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Date date = authorizationDevice.lastChangedAt;
        // With no date, lastChangedText keeps whatever it held before.
        if (date != null) {
            this.lastChangedText.set(this.context.getString(R.string.authorizationdevice_detail_last_changed, new Object[]{simpleDateFormat.format(date)}));
        }
    }

    public final void updateUnlockEnabled() {
        // Enabled only while the device is UNLOCKED and no request is loading; a LOCKED device or
        // a running request disables it.
        this.unlockEnabled.set(Boolean.valueOf(AuthorizationDeviceState.UNLOCKED.equals(this.device.state) && !((Boolean) this.loading.get()).booleanValue()));
    }
}
