/*
 * An Android ViewModel that holds one untyped MutableLiveData; its static block creates a logger
 * but keeps no reference to it.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.slf4j.LoggerFactory;

public final class AuthorizationDeviceSelectionListViewModel extends ViewModel implements AuthorizationDeviceSelectionContract {

    public final MutableLiveData liveData = new MutableLiveData<>();
    static {
        LoggerFactory.getLogger(AuthorizationDeviceSelectionListViewModel.class);
    }
}
