package at.melnemex.mbanking.viewmodel;

import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.features.logout.LogoutManager;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View model of the logout screen: the logout request runs in its disposables, which go with it.
 */
public final class LogoutViewModel extends ViewModel implements LogoutContract {
    public static final Logger log = LoggerFactory.getLogger(LogoutViewModel.class);

    public CompositeDisposable disposables;
    public LogoutManager logoutService;
    public SessionEntryPoint session;

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
