/*
 * Holds the device list for a selection screen in one LiveData holder. The class makes no request
 * of its own; a caller passes in an already loaded list through onDevicesLoaded, which publishes
 * it as a success resource.
 */
package at.melnemex.mbanking.viewmodel;

import api.ApiService;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import data.Resource;

import at.melnemex.mbanking.models.AuthorizationDevice;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

import java.util.List;

public class AuthorizationDeviceSelectionViewModelImpl extends ViewModel implements AuthorizationDeviceSelectionViewModel {

    private static final Logger logger = LoggerFactory.getLogger(AuthorizationDeviceSelectionViewModelImpl.class);

    public ApiService navigator;

    private MutableLiveData<Resource<List<AuthorizationDevice>>> devicesResource = new MutableLiveData<>();

    public AuthorizationDeviceSelectionViewModelImpl() {
        // Injection runs at construction, so the injected members are set before any other call.
        Injector.getInstance().inject(this);
    }

    @Override
    public MutableLiveData<Resource<List<AuthorizationDevice>>> getDevicesResource() {
        return devicesResource;
    }

    @Override
    public void onDevicesLoaded(List<AuthorizationDevice> authorizationDevices) {
        // A null list is dropped: nothing is posted and observers keep their previous value. An
        // empty list is still posted as a success.
        if (authorizationDevices != null) {
            // postValue may be called from any thread; LiveData delivers the value to observers on
            // the main thread.
            devicesResource.postValue(Resource.success(authorizationDevices));
        }
    }
}
