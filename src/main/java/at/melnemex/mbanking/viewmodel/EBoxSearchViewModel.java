package at.melnemex.mbanking.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.EBoxSearchFilter;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Searches the e-box messages with a filter: the messages found go to results as a Result2, and
 * emptyState and emptyText tell the list's empty view. The object graph builds it with the
 * no-argument constructor and sets its fields (its result, query and hint are results, emptyText
 * and emptyState).
 */
public final class EBoxSearchViewModel extends ViewModel implements EBoxSearchContract {
    public static final Logger LOG = LoggerFactory.getLogger(EBoxSearchViewModel.class);
    public MutableLiveData results = new MutableLiveData();
    public ObservableField emptyText = new ObservableField();
    public ObservableField emptyState = new ObservableField(Boolean.FALSE);
    public CompositeDisposable disposables = new CompositeDisposable();
    public Context context;
    public SessionEntryPoint sessionService;

    public MutableLiveData getResultLiveData() {
        return results;
    }

    public void setResultLiveData(MutableLiveData resultLiveData) {
        this.results = resultLiveData;
    }

    public ObservableField getSearchQuery() {
        return emptyText;
    }

    public void setSearchQuery(ObservableField searchQuery) {
        this.emptyText = searchQuery;
    }

    public ObservableField getSearchHint() {
        return emptyState;
    }

    public void setSearchHint(ObservableField searchHint) {
        this.emptyState = searchHint;
    }

    @Override
    public void search(EBoxSearchFilter filter) {
        SessionManager sessionManager = (SessionManager) this.sessionService;
        Long from = filter.getFromDate() != null ? filter.getFromDate().getTime() : null;
        Long to = filter.getToDate() != null ? filter.getToDate().getTime() : null;
        String text = filter.getText() != null ? filter.getText() : "";
        // Each search delivers to the same fields; earlier searches still running are cancelled.
        this.disposables.clear();
        this.disposables.add(sessionManager.backendService.getEBoxMessages(sessionManager.session.sessionId, filter.getEboxUuid(), from, to, text, sessionManager.getPortalId())
                .subscribe(messages -> {
                    boolean empty = ((List) messages).isEmpty();
                    this.emptyState.set(empty);
                    this.emptyText.set(empty && this.context != null ? this.context.getString(R.string.ebox_empty) : null);
                    this.results.postValue(Result2.success(messages));
                }, error -> {
                    LOG.debug("e-box search failed", error);
                    this.results.postValue(Result2.failure(error));
                }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
