package at.melnemex.mbanking.viewmodel;

import android.content.Context;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableField;
import android.view.View;

import resource.Resource;

import backend.BackendService;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.helpers.IbanUtils;
import at.melnemex.mbanking.models.OrderRecipient;

import reactive.Single;

import disposables.CompositeDisposable;

import text.Strings;

import validation.IbanValidator;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

import javax.inject.Inject;

/**
 * View model for the OrderRecipients.
 */
public class OrderRecipientDetailViewModelImpl extends ViewModel implements OrderRecipientDetailViewModel
{
    /** Logger */
    private static final Logger logger = LoggerFactory.getLogger(OrderRecipientDetailViewModelImpl.class);

    /** Instance of the backend service injected via di annotation */
    @Inject
    public BackendService backendService;

    /** Application context */
    @Inject
    public Context context;



    /** Observable list of disposables to protect from memory leaks */
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Details from the processing recipient
     */
    OrderRecipient recipient;

    /**
     * Observale live data for the recipients, that are loaded from the backend.
     */
    final MutableLiveData<Resource<OrderRecipient>> recipientData = new MutableLiveData<>();


    /** Input field for the recipients address */
    private ObservableField<String> recipientAddress = new ObservableField<>();
    /** Input field for the recipients iban */
    private ObservableField<String> recipientInput = new ObservableField<>();
    /** Save button enabled state */
    ObservableField<Boolean> saveEnabled = new ObservableField<>(false);

    /** Recipient address info visibility */
    private ObservableField<Integer> addressErrorVisibility = new ObservableField<>(View.GONE);
    /** Recipient iban info visibility */
    private ObservableField<Integer> accountErrorVisibility = new ObservableField<>(View.GONE);

    /** Error message displayed to the user */
    private ObservableField<String> errorMessage = new ObservableField<>();


    /**
     * All event flows that need to be disposed when submitting a recipient when
     * view does'nt exist any more.
     */
    private CompositeDisposable submitDisposables = new CompositeDisposable();

    /** Observable validation data for the iban input field, used to set
     * focus or to set the error visibility on screen */
    MutableLiveData<Resource<String>> validationData = new MutableLiveData<>();
    /** Observable hint text for recipient iban input field */
    private ObservableField<String> hintText = new ObservableField<>();

    /**
     * Constructor
     */
    public OrderRecipientDetailViewModelImpl()
    {
        Injector.getInstance().inject(this);
    }

    /**
     * Get the error message
     *
     * @return the error message
     */
    @Override
    public ObservableField<String> getErrorMessage()
    {
        return errorMessage;
    }


    /**
     * Set the recipient to for this view model
     *
     * @param recipient the order recipient for this view model
     */
    @Override
    public void setRecipient(OrderRecipient recipient)
    {
        // The recipient must be non-null, because its fields are read right away. loadRecipient
        // and save also use it, so this must be called before either of them.
        this.recipient = recipient;
        recipientAddress.set(recipient.getRecipientAddress());
        // Shows the IBAN when one is set, otherwise the account number.
        recipientInput.set(getRecipientIdentifier());

        // The IBAN hint is also used when the identifier is empty, so a new recipient starts in
        // IBAN mode.
        hintText.set(isIbanInput() ? context.getString(R.string.orderrecipient_hint_recipientIban)
                                   : context.getString(R.string.sepa_accountnumber));
    }

    /**
     * Get the live data to notify ui about a validation to set an error or to move focus
     *
     * @return live data to notify ui about a validation to set an error or to move focus
     */
    @Override
    public MutableLiveData<Resource<String>> getValidationData()
    {
        return validationData;
    }

    /**
     * Get the visibility for the error info below iban input field
     * @return the visibility for the error info below iban input field
     */
    @Override
    public ObservableField<Integer> getAccountErrorVisibility()
    {
        return accountErrorVisibility;
    }


    /**
     * Get the safe button enabled state
     * @return the safe button enabled state
     */
    @Override
    public ObservableField<Boolean> getSaveEnabled()
    {
        return saveEnabled;
    }


    /**
     * Get the recipients account input field value
     * @return the recipients account input field value
     */
    @Override
    public ObservableField<String> getRecipientInput()
    {
        return recipientInput;
    }

    /**
     * Get the hint for the recipients iban input field
     * @return the hint for the recipients iban input field
     */
    @Override
    public ObservableField<String> getHintText()
    {
        return hintText;
    }


    /**
     * Get the recipients address input field value
     * @return the recipients address input field value
     */
    @Override
    public ObservableField<String> getRecipientAddress()
    {
        return recipientAddress;
    }

    /**
     * Get the visibility of the error info below the address input field
     * @return the visibility of the error info below the address input field
     */
    @Override
    public ObservableField<Integer> getAddressErrorVisibility()
    {
        return addressErrorVisibility;
    }

    /**
     * Get the LiveData for the recipients, that we observe in the ui and that is filled on backend call.
     *
     * @return LiveData for the recipients
     */
    @Override
    public MutableLiveData<Resource<OrderRecipient>> getRecipientData()
    {
        return recipientData;
    }

    /**
     * Load the recipient details
     */
    @Override
    public void loadRecipient()
    {
        // The load request is kept in submitDisposables, alongside the save request.
        Single<OrderRecipient> orderrecipientSingle = backendService.getRecipient(recipient)
                                                               .map(new LoadRecipientMapper(this))
                                                               .flatMap(new LoadRecipientFlatMapper(this));

        submitDisposables.add(orderrecipientSingle.subscribe(new LoadRecipientSuccess(this),
                                                             new LoadRecipientError(this)));


    }

    /**
     * Save the recipient
     */
    @Override
    public void save()
    {
        addressErrorVisibility.set(Strings.nullIfBlank(recipientAddress.get())==null ? View.VISIBLE : View.GONE);

        // The message is reset first, so an error from an earlier save does not survive a valid
        // input.
        errorMessage.set(null);
        // The mode comes from the identifier stored on the recipient, not from the typed text. A
        // recipient that has an account number is therefore checked as an account number.
        if (isIbanInput())
        {
            if (Strings.nullIfBlank(recipientInput.get()) == null)
            {
                errorMessage.set(context.getString(R.string.sepa_error_empty_iban));
            }
            else
            {
                new IbanValidator();
                if (!IbanValidator.isValid(recipientInput.get()))
                {
                    errorMessage.set(context.getString(R.string.sepa_error_invalid_iban));
                }
            }
        }
        else
        {
            // This uses the empty check, not the blank check, so input made only of whitespace
            // goes on to the numeric check.
            if (Strings.nullIfEmpty(recipientInput.get()) == null)
            {
                errorMessage.set(context.getString(R.string.sepa_error_empty_kntnr));
            }
            else if (!Strings.isNumeric(recipientInput.get()))
            {
                errorMessage.set(context.getString(R.string.sepa_error_invalid_kntnr));
            }
        }

        // Any message set above makes the account error visible.
        accountErrorVisibility.set(Strings.nullIfBlank(errorMessage.get()) != null ? View.VISIBLE : View.GONE);

        // Check if all values are valid
        boolean validInput = addressErrorVisibility.get() + accountErrorVisibility.get() == 16;
        if (validInput)
        {
            // Fill the recipient with input data
            recipient.setRecipientAddress(recipientAddress.get());
            String iban_kntnr = recipientInput.get();

            // Which field gets saved is decided by the typed value itself, independent of the mode
            // used for validation.
            if (IbanUtils.isIban(iban_kntnr))
            {
                // Set the iban and remove any account number information if set
                recipient.setRecipientIBAN(iban_kntnr);
                // Only one identifier is kept; the other field is cleared so the saved recipient
                // holds one or the other.
                recipient.setRecipientAccountNumber(null);
            }
            else
            {
                // Set recipients account number and remove iban information if set
                recipient.setRecipientAccountNumber(iban_kntnr);
                recipient.setRecipientIBAN(null);
            }

            // Save the recipient
            Single<OrderRecipient> orderrecipientSingle = backendService.saveRecipient(recipient)
                                                                     .map(new SaveRecipientMapper(this))
                                                                     .flatMap(new SaveRecipientFlatMapper(this));

            // Save requests are added to submitDisposables, the same container as load requests.
            submitDisposables.add(orderrecipientSingle.subscribe(new SaveRecipientSuccess(this),
                                                                 new SaveRecipientError(this)));

        }
    }

    /**
     * Dispose all observables ass this view model is no more
     */
    @Override
    protected void onCleared()
    {
        super.onCleared();
        disposables.clear();
        submitDisposables.clear();
    }

    // - Helper - //

    /**
     * Get the recipient identifier, which is either the iban or the account number
     * @return the recipient identifier, which is either the iban or the account number
     */
    private String getRecipientIdentifier()
    {
        // The IBAN wins when both fields are set. The result is null when neither is set.
        return recipient.getRecipientIBAN() != null ? recipient.getRecipientIBAN()
                                                    : recipient.getRecipientAccountNumber();
    }

    /**
     * Returns true for an IBAN or for a blank identifier, which sends new recipients down the IBAN
     * validation path.
     */
    private boolean isIbanInput()
    {
        boolean isIban = IbanUtils.isIban(getRecipientIdentifier());
        boolean isEmpty = Strings.nullIfBlank(getRecipientIdentifier()) == null;
        return isIban || isEmpty;
    }
}
