package at.melnemex.mbanking.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.EBoxMessage;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.Resource;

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
    public ObservableField headerText = new ObservableField<>();
    public ObservableField footerText = new ObservableField<>();
    public ObservableField subjectText = new ObservableField<>();
    public ObservableField loading = new ObservableField<>(false);
    /** Resource of the message's conversation (a list of EBoxMessageDetail). */
    public MutableLiveData messages = new MutableLiveData();
    /** Resource of the deletion. */
    public MutableLiveData loadingState = new MutableLiveData();

    /*
     * The object graph sets the fields under its own names: message, subject and date are the
     * header, subject and footer texts, progressVisible the loading flag, messageLiveData the
     * conversation and attachmentLiveData the deletion's result.
     */
    public ObservableField getMessageField() { return headerText; }
    public void setMessageField(ObservableField field) { this.headerText = field; }
    public ObservableField getSubjectField() { return subjectText; }
    public void setSubjectField(ObservableField field) { this.subjectText = field; }
    public ObservableField getDateField() { return footerText; }
    public void setDateField(ObservableField field) { this.footerText = field; }
    public ObservableField getProgressVisible() { return loading; }
    public void setProgressVisible(ObservableField field) { this.loading = field; }
    public MutableLiveData getMessageLiveData() { return messages; }
    public void setMessageLiveData(MutableLiveData liveData) { this.messages = liveData; }
    public MutableLiveData getAttachmentLiveData() { return loadingState; }
    public void setAttachmentLiveData(MutableLiveData liveData) { this.loadingState = liveData; }

    public final void loadMessage(String messageUuid) {
        SessionManager sessionManager = (SessionManager) this.sessionService;
        this.disposables.add(sessionManager.backendService.getEboxMessageConversation(sessionManager.session.sessionId, messageUuid, sessionManager.getPortalId())
                .doOnSubscribe(disposable -> this.loading.set(true))
                .doAfterTerminate(() -> this.loading.set(false))
                .subscribe(details -> this.messages.postValue(Resource.success(details)),
                        error -> this.messages.postValue(Resource.failure(error))));
    }

    @Override
    public final void delete(String messageUuid) {
        SessionManager sessionManager = (SessionManager) this.sessionService;
        this.disposables.add(sessionManager.backendService.deleteEboxMessage(sessionManager.session.sessionId, messageUuid, sessionManager.getPortalId())
                .doOnSubscribe(disposable -> this.loading.set(true))
                .doAfterTerminate(() -> this.loading.set(false))
                .subscribe(deleted -> this.loadingState.postValue(Resource.success(deleted)),
                        error -> this.loadingState.postValue(Resource.failure(error))));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
