/*
 * Drives the detail screen for one e-box message. setMessage turns the message into display
 * strings: sender, subject and a status line. loadDetails fetches the message's detail entries
 * once, caches them, and publishes them through LiveData. delete sends a removal request only for
 * deletable messages. Asynchronous results go to handlers built with this view model, and
 * onCleared clears their subscriptions. setMessage must run, and context must be assigned, before
 * delete, isActionNeeded or setMessage's own text building.
 */
package at.melnemex.mbanking.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.ObservableField;

import api.ApiService;

import data.Resource;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.EBoxMessage;
import at.melnemex.mbanking.models.EBoxMessageDetail;

import rx.CompositeDisposable;

import text.StringUtils;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

import java.util.List;

import format.DateFormatter;

public class EBoxMessageDetailViewModelImpl extends ViewModel implements EBoxMessageDetailViewModel {

    private static final Logger logger = LoggerFactory.getLogger(EBoxMessageDetailViewModelImpl.class);

    public ApiService navigator;

    public Context context;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by setMessage. delete and isActionNeeded dereference it, so both fail before a message
     * is set.
     */
    EBoxMessage message;

    /**
     * Cache for loadDetails: null means not yet loaded.
     */
    private List<EBoxMessageDetail> details;
    private ObservableField<String> statusText = new ObservableField<>();
    private ObservableField<String> dateText = new ObservableField<>();
    MutableLiveData<Resource<Boolean>> deleteResult = new MutableLiveData<>();

    MutableLiveData<Resource<List<EBoxMessageDetail>>> detailsResource = new MutableLiveData<>();
    private ObservableField<String> fromText = new ObservableField<>();
    private ObservableField<String> subjectText = new ObservableField<>();

    public EBoxMessageDetailViewModelImpl() {
        Injector.getInstance().inject(this);
    }

    @Override
    public void delete() {
        // A non-deletable message is a no-op; no request is sent and deleteResult is not touched.
        if (message.isDeletable()) {
            disposables.add(
                    navigator.deleteMessage(message.getUuid())
                            .subscribe(
                                    new DeleteMessageSuccess(this),
                                    new DeleteMessageError(this)
                            )
            );
        }
    }

    @Override
    public void setMessage(EBoxMessage message) {
        this.message = message;

        // The originator goes through StringUtils.toDisplayText before it is joined to the
        // localized "from" label with one space.
        fromText.set(context.getString(R.string.ebox_from_date) + " " + StringUtils.toDisplayText(message.getOriginator()));
        subjectText.set(StringUtils.toDisplayText(message.getSubject()));

        // Only one status is shown, in this order: substitute delivery first, then confirmation
        // state. A message needing neither leaves statusText unchanged.
        if (message.getSubstituteDeliveryAt() != null) {
            statusText.set(context.getString(R.string.ebox_listitem_message_refund_delivery) + " " + DateFormatter.getInstance().formatDate(message.getSubstituteDeliveryAt()));
        } else if (message.isConfirmRequired()) {
            if (message.getConfirmedAt() != null) {
                // A confirmed message shows the confirmation time; an unconfirmed one shows the
                // confirm-until date instead.
                statusText.set(context.getString(R.string.ebox_listitem_message_read_and_confirmed) + " " + DateFormatter.getInstance().formatDateTime(message.getConfirmedAt(), "dd.MM.yyy - HH:mm"));
            } else {
                statusText.set(context.getString(R.string.ebox_listitem_message_confirm_until) + " " + DateFormatter.getInstance().formatDate(message.getConfirmUntil()));
            }
        }
    }

    @Override
    public void loadDetails(String uuid) {
        // The first call fetches from the service. Later calls re-publish the cached list without
        // a request, even if a different uuid is passed.
        if (details == null) {
            disposables.add(
                    navigator.loadMessageDetails(uuid)
                            .subscribe(this::onDetailsLoaded, new LoadDetailsError(this))
            );
        } else {
            // Re-posting the cache lets a newly attached observer get the list again.
            onDetailsLoaded(details);
        }
    }

    /**
     * The success path for both a fetch and a cache hit. It posts first and then caches, so a null
     * result leaves the cache empty and the next call fetches again.
     */
    void onDetailsLoaded(List<EBoxMessageDetail> details) {
        detailsResource.postValue(Resource.success(details));
        this.details = details;
    }

    @Override
    public ObservableField<String> getStatusText() {
        return statusText;
    }

    @Override
    public MutableLiveData<Resource<Boolean>> getDeleteResult() {
        return deleteResult;
    }

    @Override
    public MutableLiveData<Resource<List<EBoxMessageDetail>>> getDetailsResource() {
        return detailsResource;
    }

    @Override
    public ObservableField<String> getFromText() {
        return fromText;
    }

    @Override
    public ObservableField<String> getSubjectText() {
        return subjectText;
    }

    @Override
    public boolean isActionNeeded() {
        // True whenever the message needs confirmation, even if already confirmed, or has a
        // substitute delivery date; this matches the cases that give a status line.
        return message.isConfirmRequired() || message.getSubstituteDeliveryAt() != null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears pending subscriptions after the base teardown so the delete and detail handlers
        // no longer run.
        disposables.clear();
    }
}
