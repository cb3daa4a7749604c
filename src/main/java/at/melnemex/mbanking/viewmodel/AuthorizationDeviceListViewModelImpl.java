/*
 * Holds the state behind an authorization-device list screen: the observable visibility flags and
 * the LiveData holders that the screen reads. loadDevices and loadSelectedDevice each subscribe to
 * a stream from the ApiService field. The handler objects built with this view model receive each
 * stream's subscribe, finally, success and error events. Every subscription goes into one
 * CompositeDisposable, which onCleared ends. setSelectedDevice must come before
 * loadSelectedDevice, or nothing is loaded.
 */
package at.melnemex.mbanking.viewmodel;

import api.ApiService;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableField;
import android.view.View;

import data.Resource;

import at.melnemex.mbanking.models.AuthorizationDevice;

import rx.CompositeDisposable;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

import java.util.List;

public class AuthorizationDeviceListViewModelImpl extends ViewModel implements AuthorizationDeviceListViewModel {

    /**
     * Supplies the device streams even though it is named navigator; neither load method checks it
     * for null.
     */
    public ApiService navigator;

    /**
     * Read only by loadSelectedDevice; stays null until setSelectedDevice is called.
     */
    AuthorizationDevice selectedDevice;

    /**
     * Starts as View.GONE, so the progress indicator is hidden until a handler changes it.
     */
    ObservableField<Integer> progressVisibility = new ObservableField<>(View.GONE);

    /**
     * Holder for the single selected-device result, separate from the list holder below so the two
     * loads don't overwrite each other.
     */
    MutableLiveData<Resource<AuthorizationDevice>> deviceResource = new MutableLiveData<>();

    MutableLiveData<Resource<List<AuthorizationDevice>>> devicesResource = new MutableLiveData<>();

    private Logger logger = LoggerFactory.getLogger(AuthorizationDeviceListViewModelImpl.class);

    private CompositeDisposable disposables = new CompositeDisposable();

    ObservableField<Integer> emptyVisibility = new ObservableField<>(View.GONE);

    public AuthorizationDeviceListViewModelImpl() {
        // Runs at construction, so injected members are ready before any load method is called.
        Injector.getInstance().inject(this);
    }

    @Override
    public void loadSelectedDevice() {
        // With no selected device, the call is a no-op: no request, no progress, no posted value.
        if (selectedDevice != null) {
            // The selected device is passed to the success handler as well as to the request, so
            // the handler has the device that was asked for.
            disposables.add(
                    navigator.loadDevice(selectedDevice)
                            .doOnSubscribe(new ShowDeviceProgress(this))
                            .doFinally(new SelectedDeviceMapper(this))
                            .subscribe(new SelectedDeviceSuccess(this, selectedDevice), new SelectedDeviceError(this))
            );
        }
    }

    @Override
    public void setSelectedDevice(AuthorizationDevice selectedDevice) {
        this.selectedDevice = selectedDevice;
    }

    @Override
    public void loadDevices(boolean includeSelected) {
        // includeSelected is passed through unchanged; each call adds a new subscription and does
        // not cancel earlier ones.
        disposables.add(
                navigator.loadDevices(includeSelected)
                        .doOnSubscribe(new ShowDevicesProgress(this))
                        .doFinally(new DevicesMapper(this))
                        .subscribe(new DevicesSuccess(this), new DevicesError(this))
        );
    }

    @Override
    public MutableLiveData<Resource<AuthorizationDevice>> getDeviceResource() {
        return deviceResource;
    }

    @Override
    public MutableLiveData<Resource<List<AuthorizationDevice>>> getDevicesResource() {
        return devicesResource;
    }

    @Override
    public ObservableField<Integer> getEmptyVisibility() {
        return emptyVisibility;
    }

    @Override
    public ObservableField<Integer> getProgressVisibility() {
        return progressVisibility;
    }

    @Override
    protected void onCleared() {
        // Disposes the pending loads before the framework teardown, so the handlers stop running
        // once the view model is gone.
        disposables.dispose();
        super.onCleared();
    }
}
