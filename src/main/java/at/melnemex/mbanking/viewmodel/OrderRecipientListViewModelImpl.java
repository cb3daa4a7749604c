package at.melnemex.mbanking.viewmodel;

import backend.BackendService;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import resource.Resource;

import at.melnemex.mbanking.models.OrderRecipient;

import reactive.Single;

import disposables.CompositeDisposable;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

import java.util.List;

import javax.inject.Inject;

/**
 * View model for order recipients.
 */
public class OrderRecipientListViewModelImpl extends ViewModel implements OrderRecipientListViewModel
{
	/** Logger */
	private static final Logger logger = LoggerFactory.getLogger(OrderRecipientListViewModelImpl.class);

	/**
	 * Instance of the backend service injected via di annotation
	 */
	@Inject
	public BackendService backendService;

	/**
	 * Observable live data for the recipients, that are loaded from the backend.
	 */
	final MutableLiveData<Resource<List<OrderRecipient>>> recipientsData = new MutableLiveData<>();

	/**
	 * Progress bar visibility
	 */
	ObservableField<Integer> progressVisibility = new ObservableField<>(View.GONE);
	/**
	 * The empty and error indicators both start hidden until a handler changes them.
	 */
	ObservableField<Integer> emptyVisibility = new ObservableField<>(View.GONE);
	ObservableField<Integer> errorVisibility = new ObservableField<>(View.GONE);

	/** Observable list of disposables to protect from memory leaks */
	private CompositeDisposable disposables = new CompositeDisposable();

	/** Mutable live data to observe added recipient information from ui. */
	MutableLiveData<Resource<OrderRecipient>> recipientData = new MutableLiveData<>();

	/**
	 * Constructor
	 */
	public OrderRecipientListViewModelImpl()
	{
		Injector.getInstance().inject(this);
	}

	@Override
	public MutableLiveData<Resource<OrderRecipient>> getRecipientData()
	{
		return recipientData;
	}

	/**
	 * The recipient is fetched again from the backend, and the reply goes to the AddRecipient
	 * handlers. The handlers hold this view model until the request ends or the disposables are
	 * cleared.
	 */
	@Override
	public void addRecipient(@NonNull OrderRecipient recipient)
	{
		Single<OrderRecipient> single = backendService.getRecipient(recipient);
		disposables.add(single.subscribe(new AddRecipientSuccess(this), new AddRecipientError(this)));
	}

	/**
	 * Get the observable emty visibility field
	 *
	 * @return the observable emty visibility field
	 */
	@Override
	public ObservableField<Integer> getEmptyVisibility()
	{
		return emptyVisibility;
	}

	/**
	 * Get the observable progress visibility field
	 *
	 * @return the observable progress visibility field
	 */
	@Override
	public ObservableField<Integer> getProgressVisibility()
	{
		return progressVisibility;
	}

	/**
	 * Get the LiveData for the recipients, that we observe in the ui and that is filled on backend call.
	 *
	 * @return LiveData for the recipients
	 */
	@Override
	public MutableLiveData<Resource<List<OrderRecipient>>> getRecipientsData()
	{
		return recipientsData;
	}

	/**
	 * Load the recipients
	 */
	@Override
	public void loadRecipients()
	{
		// The list is mapped and flat-mapped by handlers that receive this view model. The final
		// result or error is delivered to the ListRecipients handlers.
		disposables.add(backendService.fetchRecipients(true)
								.map(new ListRecipientsMapper(this))
								.flatMap(new ListRecipientsFlatMapper(this))
								.subscribe(new ListRecipientsSuccess(this), new ListRecipientsError(this)));
	}

	/**
	 * Dispose all observables ass this view model is no more
	 */
	@Override
	protected void onCleared()
	{
		super.onCleared();
		// clear() disposes any list or add request still running, and the container stays
		// reusable.
		disposables.clear();
	}
}
