package at.melnemex.mbanking.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.EBoxMessage;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Detail of one e-box message: loads its conversation into messages, and deletes it with the
 * result in loadingState. The fragment fills the header, footer and subject texts.
 */
public final class EBoxMessageViewModel extends ViewModel implements EBoxMessageContract {
    public static final Logger LOG = LoggerFactory.getLogger(EBoxMessageViewModel.class);
    public CompositeDisposable disposables = new CompositeDisposable();
    public SessionEntryPoint sessionService;
    public Context context;
    public EBoxMessage ebox;
    public final ObservableField<String> headerText = new ObservableField<>();
    public final ObservableField<String> footerText = new ObservableField<>();
    public final ObservableField<String> subjectText = new ObservableField<>();
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    /** Result2 of the message's conversation (a list of EBoxMessageDetail). */
    public final MutableLiveData messages = new MutableLiveData();
    /** Result2 of the deletion. */
    public final MutableLiveData loadingState = new MutableLiveData();

    public final void loadMessage(String messageUuid) {
        SessionManager sessionManager = (SessionManager) this.sessionService;
        this.disposables.add(sessionManager.backendService.getEboxMessageConversation(sessionManager.session.sessionId, messageUuid, sessionManager.getPortalId())
                .doOnSubscribe(disposable -> this.loading.set(true))
                .doAfterTerminate(() -> this.loading.set(false))
                .subscribe(details -> this.messages.postValue(Result2.success(details)),
                        error -> this.messages.postValue(Result2.failure(error))));
    }

    @Override
    public final void delete(String messageUuid) {
        SessionManager sessionManager = (SessionManager) this.sessionService;
        this.disposables.add(sessionManager.backendService.deleteEboxMessage(sessionManager.session.sessionId, messageUuid, sessionManager.getPortalId())
                .doOnSubscribe(disposable -> this.loading.set(true))
                .doAfterTerminate(() -> this.loading.set(false))
                .subscribe(deleted -> this.loadingState.postValue(Result2.success(deleted)),
                        error -> this.loadingState.postValue(Result2.failure(error))));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
