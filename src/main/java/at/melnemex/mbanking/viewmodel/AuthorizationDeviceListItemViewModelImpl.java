/*
 * Backs one row of an authorization-device list. setDevice keeps the device and publishes its name
 * for binding, and openDetail passes that same device to the detail screen. The caller must call
 * setDevice, and assign navigator, before openDetail runs.
 */
package at.melnemex.mbanking.viewmodel;

import navigation.Navigator;

import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableField;

import at.melnemex.mbanking.activities.AuthorizationDeviceDetailActivity;
import at.melnemex.mbanking.models.AuthorizationDevice;

import org.parceler.Parcels;

public class AuthorizationDeviceListItemViewModelImpl extends ViewModel implements AuthorizationDeviceListItemViewModel {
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
        // Throws if device is null, since getName is called on it directly.
        deviceName.set(device.getName());
    }

    @Override
    public void openDetail() {
        // Wraps the stored device with Parceler and starts the detail activity for a result with
        // request code 1; with no prior setDevice the wrapped value is null.
        navigator.startActivityForResult(AuthorizationDeviceDetailActivity.class, Parcels.wrap(device), 1);
    }
}
