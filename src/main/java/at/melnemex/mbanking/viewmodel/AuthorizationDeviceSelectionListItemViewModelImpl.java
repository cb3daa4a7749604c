/*
 * Backs one row of a device-selection list. setDevice keeps the device and publishes its name, and
 * selectDevice returns that device as the screen's result through the navigator. setDevice must
 * come first, and navigator must be assigned from outside.
 */
package at.melnemex.mbanking.viewmodel;

import navigation.Navigator;

import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.databinding.ObservableField;

import at.melnemex.mbanking.models.AuthorizationDevice;

import org.parceler.Parcels;

public class AuthorizationDeviceSelectionListItemViewModelImpl extends ViewModel implements AuthorizationDeviceSelectionListItemViewModel {

    public Navigator navigator;
    private AuthorizationDevice device;
    private ObservableField<String> deviceName = new ObservableField<>();

    @Override
    public ObservableField<String> getDeviceName() {
        return deviceName;
    }

    @Override
    public void setDevice(AuthorizationDevice device) {
        this.device = device;
        deviceName.set(device.getName());
    }

    @Override
    public void selectDevice() {
        Intent data = new Intent();
        // The caller reads the Parceler-wrapped device back under the "EXTRA_DEVICE" key, so that
        // key must match on both sides.
        data.putExtra("EXTRA_DEVICE", Parcels.wrap(device));
        // The navigator finishes the screen with this Intent as its result data.
        navigator.finishWithResult(data);
    }
}
