/*
 * Holds the state of a KYC screen: content and loading visibility, a result LiveData and the
 * current KYC state, with subscriptions kept in disposables. LimitCallback writes the visibilities
 * and posts to result.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.KycStateData;
import at.melnemex.mbanking.models.KycStateType;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.LoggerFactory;

public final class KycViewModel extends ViewModel implements KycStateListener {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ObservableField<Integer> contentVisibility;
    public final ObservableField<Integer> loadingVisibility;
    public final MutableLiveData result;
    public KycStateData kycState;
    public KycStateType kycStateType;
    public final SessionEntryPoint session;

    static {
        LoggerFactory.getLogger(KycViewModel.class);
    }

    public KycViewModel(SessionEntryPoint sessionEntryPoint) {
        this.result = new MutableLiveData();
        // Both visibilities start at 8 (hidden). LimitCallback shows loading during a request and
        // shows content only after a success.
        ObservableField<Integer> observableField = new ObservableField<>(8);
        this.loadingVisibility = observableField;
        this.contentVisibility = new ObservableField<>(8);
        this.session = sessionEntryPoint;
    }
}
