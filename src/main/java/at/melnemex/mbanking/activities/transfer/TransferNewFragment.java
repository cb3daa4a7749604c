/*
 * Drives a transfer-entry form. onCreate obtains the TransferViewModel and RecipientsViewModel,
 * copies the session's KYC state and unwraps the launch arguments. On first creation only, it also
 * sets the transfer type and subscribes to account state. onCreateView inflates the form binding,
 * gives it the view model and attaches one TransferObserver per LiveData event, each told apart by
 * an index. onActivityResult writes picker results into that same view model: signing outcomes,
 * selected accounts, a chosen template, recognized text, QR payment data and a constant symbol.
 * The view model holds the shared state, and the fragment mostly copies values into its observable
 * fields.
 */
package at.melnemex.mbanking.activities.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import at.rise.barcodescanner.parser.QRTransferData;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.activities.signing.TransferSigningFragment;
import at.melnemex.mbanking.adapters.OrderRecipientAutocompleteAdapter;
import at.melnemex.mbanking.databinding.TransferFormBinding;
import at.melnemex.mbanking.fragments.MessageDialogFragment;
import at.melnemex.mbanking.helpers.TransferFormHelper;
import at.melnemex.mbanking.helpers.filters.SurrogateInputFilter;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.models.KycStateType;
import at.melnemex.mbanking.models.Signable;
import at.melnemex.mbanking.models.StandingOrder;
import at.melnemex.mbanking.models.Template;
import at.melnemex.mbanking.models.TransferData;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.MiscUtilsKt;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransferNewFragment extends HiltTransferFragment implements HiltComponentOwner {

	public static final Logger logger = LoggerFactory.getLogger(TransferNewFragment.class);
	/**
	 * Assigned in onCreate, so onCreateView and onActivityResult can rely on it being set.
	 */
	public TransferViewModel viewModel;
	public RecipientsViewModel stateViewModel;
	/**
	 * Comes from the "param1" argument. On first creation it decides viewModel.transferType.
	 */
	public String paymentType;

	/**
	 * Dereferenced by both camera-permission methods, so it must be set before either of them
	 * runs.
	 */
	public RxPermissions rxPermissions;
	/**
	 * Cast to SessionManager in onCreateView to read the authentication method name.
	 */
	public SessionEntryPoint sessionService;

	/**
	 * Unwrapped from the arguments in onCreate, together with qrTransferData and standingOrder, on
	 * every creation including restores.
	 */
	public TransferData transferData;
	public QRTransferData qrTransferData;

	/**
	 * Assigned in onCreateView and only valid while the fragment's view exists.
	 */
	public TransferFormBinding binding;
	public StandingOrder standingOrder;
	public final ToggleGroupCheckListener actionHandler = new ToggleGroupCheckListener(this);
	public OrderRecipientAutocompleteAdapter adapter;
	public ActivityResultLauncher<Intent> activityResultLauncher;

	/**
	 * Appends a fresh AllCaps filter unless a filter of exactly the same class as inputFilter is
	 * already present. The passed instance is only compared by class and is never installed. For
	 * example, filters [A, B] without AllCaps become [A, B, AllCaps] (length 3), and calling it
	 * again leaves them unchanged.
	 */
	public static void addAllCapsFilter(EditText editText, InputFilter.AllCaps inputFilter) {
		InputFilter[] filters = editText.getFilters();
		for (final InputFilter filter : filters) {
			if (filter.getClass().equals(inputFilter.getClass())) {
				return;
			}
		}
		// Copies the existing filters into an array one slot longer, so the new filter takes the
		// last index and the earlier filters keep their order.
		InputFilter[] newFilters = new InputFilter[filters.length + 1];
		System.arraycopy(filters, 0, newFilters, 0, filters.length);
		newFilters[newFilters.length - 1] = new InputFilter.AllCaps();
		editText.setFilters(newFilters);
	}

	/**
	 * Rebuilds the filter array without AllCaps entries. The exact-class comparison keeps
	 * subclasses of AllCaps in place. An EditText with no filters ends up with an empty array.
	 */
	public static void removeAllCapsFilter(EditText editText) {
		InputFilter[] filters = editText.getFilters();
		List<InputFilter> list = new ArrayList<>();
		for (final InputFilter inputFilter : filters) {
			if (!inputFilter.getClass().equals(InputFilter.AllCaps.class)) {
				list.add(inputFilter);
			}
		}
		editText.setFilters(list.toArray(new InputFilter[list.size()]));
	}

	/**
	 * Shows the camera-permission-denied dialog under the tag "PERMISSION", then attaches a
	 * TransferActionListener with index 2 as its listener.
	 */
	public final void showPermissionDeniedDialog() {
		MessageDialogFragment dialog = MessageDialogFragment.newInstanceFromStrings(
		  getString(R.string.permission_alert_title),
		  getString(R.string.permission_denied_alert_ibanscanner_message, getString(R.string.app_name)),
		  getString(R.string.alert_button_ok), getString(R.string.app_button_cancel));

		dialog.show(getChildFragmentManager(), "PERMISSION");
		dialog.listener = new TransferActionListener(this, 2);
	}

	/**
	 * Asks for the camera permission. ensureEach emits one Permission result per requested name,
	 * here exactly one. observeOn moves the result onto the main thread before
	 * TransferPickerListener (index 2) handles it.
	 */
	public final void requestCameraPermission() {
		String[] permissions = {"android.permission.CAMERA"};
		Observable.just(RxPermissions.TRIGGER)
		  .compose(rxPermissions.ensureEach(permissions))
		  .observeOn(AndroidSchedulers.mainThread())
		  .subscribe(new TransferPickerListener(this, 2));
	}

	/**
	 * Same request as requestCameraPermission, but the result goes to TransferPickerListener with
	 * index 5, so the two callers reach different handling.
	 */
	public final void requestCameraPermissionRetry() {
		String[] permissions = {"android.permission.CAMERA"};
		Observable.just(RxPermissions.TRIGGER)
		  .compose(rxPermissions.ensureEach(permissions))
		  .observeOn(AndroidSchedulers.mainThread())
		  .subscribe(new TransferPickerListener(this, 5));
	}

	/**
	 * Launches SigningActivity with the signable and the selected account, both wrapped with
	 * Parcels, and the type "STANDINGORDER_EDIT". Request code 7 is the one onActivityResult
	 * checks first.
	 */
	public final void startSigningActivity(final Signable signable) {
		Intent intent = new Intent(getContext(), SigningActivity.class);
		intent.putExtra("SIGNABLE", Parcels.wrap(signable));
		intent.putExtra("ACCOUNT", Parcels.wrap(viewModel.selectedAccount));
		intent.putExtra("TRANSACTION_TYPE", "STANDINGORDER_EDIT");
		startActivityForResult(intent, 7);
	}


	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (7 == requestCode) {
			// Result 1 marks the returned standing order as canceled before it goes to the signing
			// fragment. Result 2 passes it on unchanged. Both branches read the intent without a
			// null check, so SigningActivity must return one with a "SIGNABLE" extra.
			if (1 == resultCode) {
				FragmentManager manager = getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = manager.beginTransaction();
				StandingOrder standingOrder = (StandingOrder) Parcels.unwrap(intent.getParcelableExtra("SIGNABLE"));
				standingOrder.setCanceled(true);
				// hand over payload to signing fragment
				TransferSigningFragment fragment = TransferSigningFragment.newInstance(viewModel.selectedAccount, standingOrder);
				// Replaces the content container and adds the transaction to the back stack as
				// "FRAG_CONFIRM", so back navigation returns to this form.
				transaction.replace(R.id.content, fragment).addToBackStack("FRAG_CONFIRM").commit();
			} else if (2 == resultCode) {
				FragmentManager manager = getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = manager.beginTransaction();
				StandingOrder standingOrder = (StandingOrder) Parcels.unwrap(intent.getParcelableExtra("SIGNABLE"));
				TransferSigningFragment fragment = TransferSigningFragment.newInstance(viewModel.selectedAccount, standingOrder);
				transaction.replace(R.id.content, fragment).addToBackStack("FRAG_CONFIRM").commit();
			}
			// Returning here keeps code 7 out of the switch below.
			return;
		}

		// Every other request code is processed only with RESULT_OK and a non-null intent.
		// Cancellations leave the form untouched.
		if (null != intent && Activity.RESULT_OK == resultCode) {

			switch (requestCode) {
			// Code 1 loads the account via loadAccount, while code 4 further down uses
			// loadAccountByNumber with the same extra key.
			case 1:
				if (null != intent.getExtras()) {
					String accountNumber = intent.getExtras().getString("accountNumberSelection");
					viewModel.loadAccount(accountNumber);
				}
				break;

			case 2:
				Template template = (Template) Parcels.unwrap(intent.getParcelableExtra("KEY_TEMPLATE"));
				// Clears the form before the template is applied, so template fields that are left
				// blank stay empty instead of keeping old input.
				viewModel.resetForm(false);

				if (null != template.getAccountIdentifier()) {
					String accountIdentifier = template.getAccountIdentifier();
					// only look at the identifier when it contains more than whitespace
					boolean hasText = false;
					int i = 0;
					while (i < accountIdentifier.length()) {
						int j = accountIdentifier.codePointAt(i);
						if (!Character.isWhitespace(j)) {
							hasText = true;
							break;
						} else {
							// Steps over a whole code point, so a surrogate pair advances i by 2
							// instead of landing in the middle of it.
							i += Character.charCount(j);
						}
					}
					if (hasText) {

						// A valid IBAN switches the form to instant mode. Any other non-blank
						// identifier triggers reloadAccount instead.
						if (MiscUtilsKt.isValidIban(template.getAccountIdentifier())) {
							viewModel.setInstantModeOn();
						} else {
							viewModel.reloadAccount();
						}
					}
				}
				template.getName();
				// From here on, each template field is copied only when trimToNull finds non-blank
				// text, but the untrimmed value is what gets stored.
				if (StringUtils.trimToNull(template.getAccountIdentifier()) != null) {
					viewModel.accountIdentifier.set(template.getAccountIdentifier());
					// Called after the identifier is set, matching the recognized-text path in
					// case 5.
					viewModel.onIbanToggle(false);
				}

				if (StringUtils.trimToNull(template.getAccountIdentifierPrefix()) != null) {
					viewModel.accountPrefix.set(template.getAccountIdentifierPrefix());
				}

				if (template.getAmount() != null && template.getAmount().getAmount() != null) {
					// Formats with 0 decimal places when the selected country is HU and with 2
					// otherwise.
					viewModel.amount.set(TransferFormHelper.formatAmountPlain(Country.HU.equals(viewModel.getSelectedCountry()) ? 0 : 2, template.getAmount().getAmount().toString()));
				}

				if (StringUtils.trimToNull(template.getBankIdentifier()) != null) {
					viewModel.bankCode.set(template.getBankIdentifier());
				}

				if (StringUtils.trimToNull(template.getConstantSymbol()) != null) {
					viewModel.setConstantSymbol(template.getConstantSymbol());
				}

				if (StringUtils.trimToNull(template.getVariableSymbol()) != null) {
					viewModel.variableSymbol.set(template.getVariableSymbol());
				}

				// Runs before the payment reference is filled in from the template.
				viewModel.updateReasonHint();

				// A non-blank payment reference wins. The reason of payment is used only as the
				// fallback, and if both are blank the field keeps its reset value.
				String paymentReference = StringUtils.trimToNull(template.getPaymentReference());
				if (paymentReference != null) {
					viewModel.paymentReference.set(template.getPaymentReference());
				} else if (StringUtils.trimToNull(template.getReasonOfPayment()) != null) {
					viewModel.paymentReference.set(template.getReasonOfPayment());
				}
				if (StringUtils.trimToNull(template.getRecipient()) != null) {
					viewModel.recipientName.set(template.getRecipient());
				}

				// The secondary ID value is copied even when null. The type is applied only while
				// secondaryIdFlag is 0.
				viewModel.secondaryIdValue.set(template.getSecondaryId());
				if (viewModel.secondaryIdFlag.get() == 0) {
					viewModel.onSecondaryIdTypeSelected(template.getSecondaryIdType());
				}

				if (StringUtils.trimToNull(template.getSpecificSymbol()) != null) {
					viewModel.specificSymbol.set(template.getSpecificSymbol());
				}
				// onCreate sets transferType 3 for any payment type other than SELF or SEPA. When
				// MonthHelpers.isEqual matches 3, the standing-order fields are reset after the
				// template is applied.
				if (MonthHelpers.isEqual(3, viewModel.transferType)) {
					viewModel.resetStandingOrder();
				}
				break;

			case 8:
				if (null != intent.getExtras()) {
					// Stores the recognized text even when the extra is missing, which leaves the
					// payment reference null.
					String text = intent.getExtras().getString("recognized_text");
					viewModel.paymentReference.set(text);
				}
				break;
			case 5:
				if (null != intent.getExtras()) {
					// Recognized text is treated as an account identifier and then goes through
					// onIbanToggle(false), like a template identifier.
					String accountIdentifier = intent.getExtras().getString("recognized_text");
					viewModel.accountIdentifier.set(accountIdentifier);
					viewModel.onIbanToggle(false);

				}
				break;
			case 4:
				if (null != intent.getExtras()) {
					String accountNumber = intent.getExtras().getString("accountNumberSelection");
					viewModel.loadAccountByNumber(accountNumber);
				}
				break;

			case 6: {
				// QR data is branched by type: CZ, BYSQUARE or STUZZA. Later assignments to
				// message overwrite earlier ones, so at most one message is shown.
				QRTransferData qrTransferData = (QRTransferData) Parcels.unwrap(intent.getParcelableExtra("EXTRA_QRDATA"));
				QRTransferData.QRCodeType czType = QRTransferData.QRCodeType.CZ;
				boolean isCzCode = czType.equals(qrTransferData.getType());
				Context context = viewModel.context;
				String message = null;
				if (isCzCode) {
					// Status 3 and status 2 set different messages. A currency other than the CZK
					// string then overrides them. For example, status 3 with "EUR" and a CZ
					// account present shows only the currency message.
					if (3 == qrTransferData.getStatusCode()) {
						message = context.getString(R.string.qrcode_sk_status_multiplerecipientaccounts_message);
					} else if (2 == qrTransferData.getStatusCode()) {
						message = context.getString(R.string.qr_invalid_description);
					}
					if (!StringUtils.isEmpty(qrTransferData.getCurrencyCode())
					  && !StringUtils.equals(qrTransferData.getCurrencyCode(), context.getString(R.string.transfer_currency_czk))) {
						message = context.getString(R.string.qr_invalid_czcurrencycode);
					}
					Country country = Country.CZ;
					AccountService accountService = (AccountService) viewModel.accountService;
					// If a CZ account exists, the form switches to it (when the selected account
					// isn't already CZ) and is reset. Otherwise the missing-CZ-account message
					// replaces any earlier one.
					if (accountService.findAccountByCountry(country.getCode(), viewModel.accounts) != null) {
						if (!country.getCode().equals(viewModel.selectedAccount.getCountry())) {
							viewModel.loadAccount(accountService.findAccountByCountry(country.getCode(), viewModel.accounts).getAccountNumberDisplay());
						}
						viewModel.resetForm(false);
					} else {
						message = context.getString(R.string.qr_error_no_cz_account);
					}
				} else if (QRTransferData.QRCodeType.BYSQUARE.equals(qrTransferData.getType())) {
					int statusCode = qrTransferData.getStatusCode();
					// The break statements for status 1 and 3 leave the whole switch. Those codes
					// only post an info message and fill no form fields.
					if (statusCode == 1) {
						viewModel.infoMessageEvent.setValue(context.getString(R.string.qrcode_sk_status_batchjob_message));
						break;
					}
					if (statusCode != 2) {
						if (statusCode == 3) {
							viewModel.infoMessageEvent.setValue(context.getString(R.string.qrcode_sk_status_directdebit_message));
							break;
						}
						if (statusCode == 4) {
							message = context.getString(R.string.qrcode_sk_status_standingorder_message);
						}
					} else {
						message = context.getString(R.string.qrcode_sk_status_multiplerecipientaccounts_message);
					}
					Country country = Country.SK;
					AccountService accountService = (AccountService) viewModel.accountService;
					// Unlike the CZ branch, a missing SK account produces no message, and the form
					// is neither switched nor reset.
					if (accountService.findAccountByCountry(country.getCode(), viewModel.accounts) != null) {
						if (!country.getCode().equals(viewModel.selectedAccount.getCountry())) {
							viewModel.loadAccount(accountService.findAccountByCountry(country.getCode(), viewModel.accounts).getAccountNumberDisplay());
						}
						viewModel.resetForm(false);
					}
				} else if (QRTransferData.QRCodeType.STUZZA.equals(qrTransferData.getType())) {
					Country country = Country.AT;
					// Accounts from AT or DE are kept and the form is reset with false. Otherwise
					// the form switches to the first AT account found, resetting with true before
					// loading. If no AT account exists, the form isn't reset at all.
					if (!country.getCode().equals(viewModel.selectedAccount.getCountry())
					  && !Country.DE.getCode().equals(viewModel.selectedAccount.getCountry())) {
						AccountService accountService = (AccountService) viewModel.accountService;
						if (accountService.findAccountByCountry(country.getCode(), viewModel.accounts) != null) {
							Account account = accountService.findAccountByCountry(country.getCode(), viewModel.accounts);
							viewModel.resetForm(true);
							viewModel.loadAccount(account.getAccountNumberDisplay());
						}
					} else {
						viewModel.resetForm(false);
					}
					// For STUZZA codes the message comes from the QR data itself, trimmed to null
					// when blank.
					message = StringUtils.trimToNull(qrTransferData.getMessage());
				}
				if (StringUtils.trimToNull(message) != null) {
					viewModel.infoMessageEvent.setValue(message);
				}
				if (StringUtils.trimToNull(qrTransferData.getAmount()) != null) {
					// The amount is always built with "EUR", whatever the QR type, then formatted
					// with 0 decimals for HU and 2 otherwise.
					Amount amount = new Amount(qrTransferData.getAmount(), "EUR");
					viewModel.amount.set(TransferFormHelper.formatAmountPlain(Country.HU.equals(viewModel.getSelectedCountry()) ? 0 : 2, amount.getAmount().toString()));
				}
				// These fields are copied unconditionally, so a value the QR data lacks clears the
				// matching form field.
				viewModel.accountPrefix.set(qrTransferData.getAccountIdentifierPrefix());
				viewModel.recipientName.set(qrTransferData.getReceipient());
				viewModel.accountIdentifier.set(qrTransferData.getAccountIdentifier());
				viewModel.bankCode.set(qrTransferData.getBankIdentifier());
				// Fee, priority and purpose options each get the same defaultForCountry result for
				// the selected country.
				viewModel.feeOption.set(viewModel.defaultForCountry(viewModel.getSelectedCountry(), viewModel.countryDefaults));
				viewModel.priorityOption.set(viewModel.defaultForCountry(viewModel.getSelectedCountry(), viewModel.countryDefaults));
				viewModel.purposeOption.set(viewModel.defaultForCountry(viewModel.getSelectedCountry(), viewModel.countryDefaults));
				viewModel.variableSymbol.set(qrTransferData.getVariableSymbol());
				viewModel.specificSymbol.set(qrTransferData.getSpecificSymbol());
				viewModel.setConstantSymbol(qrTransferData.getConstantSymbol());
				// Prefers a non-blank payment reference and falls back to the usage text.
				String qrPaymentReference = StringUtils.trimToNull(qrTransferData.getPaymentReference());
				if (qrPaymentReference != null) {
					viewModel.paymentReference.set(qrTransferData.getPaymentReference());
				} else if (StringUtils.trimToNull(qrTransferData.getUsage()) != null) {
					viewModel.paymentReference.set(qrTransferData.getUsage());
				}
				// STUZZA stops here, a CZ code also reloads the account, and BYSQUARE ends without
				// a reload.
				if (QRTransferData.QRCodeType.STUZZA.equals(qrTransferData.getType())) {
					break;
				}
				if (czType.equals(qrTransferData.getType())) viewModel.reloadAccount(); // a Czech code gives bank code, prefix and number
				break;
			}

			case 3:
				// Takes the "form" string extra as the constant symbol, which can be null if the
				// extra is missing.
				String constantSymbol = intent.getStringExtra("form");
				viewModel.setConstantSymbol(constantSymbol);
				break;

			default:
				break;
			}
		}
	}

	@Override
	public final void onCreate(final Bundle bundle) {
		// ViewModelProvider(this) scopes both view models to this fragment, so they outlive
		// configuration changes. The same instances come back after a rotation.
		viewModel = new ViewModelProvider(this).get(TransferViewModel.class);
		stateViewModel = new ViewModelProvider(this).get(RecipientsViewModel.class);
		super.onCreate(bundle);

		//kyc
		viewModel.user = ((SessionManager) viewModel.sessionService).session.kycStateData;
		if (viewModel.user.getKycStateType() != null) {
			viewModel.kycStateType = viewModel.user.getKycStateType();
			Boolean kycInvalid = !viewModel.kycStateType.equals(KycStateType.VALID);
			viewModel.errorDialogEvent.postValue(kycInvalid);
		}

		// Arguments are re-read on every creation, including a restore from saved state.
		if (getArguments() != null) {
			paymentType = getArguments().getString("param1");
			transferData = (TransferData) Parcels.unwrap(getArguments().getParcelable("param2"));
			standingOrder = (StandingOrder) Parcels.unwrap(getArguments().getParcelable("STANDING_ORDER_DATA"));
			qrTransferData = (QRTransferData) Parcels.unwrap(getArguments().getParcelable("EXTRA_QRDATA"));
		}

		// init data
		if (bundle == null) {
			if (StringUtils.equalsIgnoreCase("SELF", paymentType)) {
				viewModel.transferType = 1;
			} else if (StringUtils.equalsIgnoreCase("SEPA", paymentType)) {
				viewModel.transferType = 2;
			} else {
				viewModel.transferType = 3;
			}
			TransferViewModel model = viewModel;
			// TransferCallback 12 runs on subscribe, 13 handles each state and 14 handles errors.
			// The disposable is stored in the view model so it is disposed together with it.
			Disposable disposable = ((AccountService) model.accountService).observeState()
			  .doOnSubscribe(new TransferCallback(model, 12))
			  .subscribe(new TransferCallback(model, 13), new TransferCallback(model, 14));
			model.disposables.add(disposable);
		}
		// Registered during onCreate, because AndroidX requires result launchers to be registered
		// before the fragment reaches STARTED.
		activityResultLauncher = registerForActivityResult(
		  new ActivityResultContracts.StartActivityForResult(),
		  new TransferPickerListener(this, 1));

	}

	@Override
	public final View onCreateView(
	  LayoutInflater inflater, ViewGroup container,
	  Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transfer_new, container, false);
		// Only one account-type button can be selected at a time.
		binding.accountTypeToggle.setSingleSelection(true);
		binding.setVariable(16, viewModel);
		binding.targetAccountView.setAccountSelectionClickable(viewModel.isMultipleAccounts());
		// With TYPE_NULL as the raw input type, the note field gets no soft keyboard.
		binding.noteInput.setRawInputType(InputType.TYPE_NULL);
		// Falls back to null when no authentication method is set, and equalsIgnoreCase handles
		// that null.
		String methodName = ((SessionManager) sessionService).getAuthenticationMethod() == null ? null : ((SessionManager) sessionService).getAuthenticationMethod().getMethodName();
		// The kobil method shows a two-step indicator. Other methods keep the widget's default
		// step count.
		if (StringUtils.equalsIgnoreCase(methodName, "kobil")) {
			binding.stepWidget.setSteps(2);
		}
		// Each observer is bound to the view lifecycle owner, so it detaches when the view is
		// destroyed and is attached again on the next onCreateView. Each event gets its own
		// TransferObserver index.
		stateViewModel.errorEvents.observe(getViewLifecycleOwner(), new TransferObserver(this, 16));
		stateViewModel.recipientsResult.observe(getViewLifecycleOwner(), new TransferObserver(this, 3));
		viewModel.ibanModeLive.observe(getViewLifecycleOwner(), new TransferObserver(this, 13));
		viewModel.finishEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 15));
		viewModel.accountSelectedEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 17));
		viewModel.accountChangedEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 18));
		viewModel.warningEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 19));
		viewModel.messageEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 20));
		viewModel.errorEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 21));
		viewModel.pendingEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 22));
		viewModel.successEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 23));
		viewModel.exitEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 24));
		viewModel.openEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 25));
		viewModel.pfmEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 26));
		viewModel.openTransferEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 27));
		viewModel.closeEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 28));
		viewModel.resetEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 29));
		viewModel.confirmEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 0));
		viewModel.backEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 1));
		viewModel.submitEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 2));
		viewModel.reloadEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 4));
		viewModel.sendEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 5));
		viewModel.saveEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 6));
		viewModel.loadingEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 7));
		viewModel.accountReloadEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 8));
		binding.ibanInput.setOnFocusChangeListener(new AmountFocusListener(this, 0));
		binding.recipientInput.setOnFocusChangeListener(new TransferFocusListener(this, 0));
		// Both account views start from the view model's current selected and recipient accounts.
		binding.sourceAccountView.setAccount(viewModel.selectedAccount);

		binding.targetAccountView.setAccount(viewModel.recipientAccount);
		viewModel.accountEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 9));
		viewModel.errorDialogEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 10));
		viewModel.infoMessageEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 11));
		viewModel.failureEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 12));
		viewModel.pendingChangeEvent.observe(getViewLifecycleOwner(), new TransferObserver(this, 14));
		binding.amountInput.setOnFocusChangeListener(new AmountFocusListener(this, 1));
		binding.typeToggleGroup.setSingleSelection(true);
		// The number button is checked before the listener is attached, so this initial check
		// doesn't reach the listener.
		binding.typeToggleGroup.check(R.id.checkNumber);
		binding.typeToggleGroup.addOnButtonCheckedListener(new at.privatra.sdk.bluecodesdk.features.scan.ToggleCheckedListener(this, 1));
		binding.addButton.setOnClickListener(new TransferClickListener(this, 0));
		binding.backButton.setOnClickListener(new TransferClickListener(this, 1));
		// Replaces every existing filter on this input with a single SurrogateInputFilter.
		binding.filteredInput.setFilters(new InputFilter[]{new SurrogateInputFilter()});
		return binding.getRoot();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Listens for "form_result" on the parent fragment manager, tied to the view lifecycle so
		// the listener is dropped with the view.
		getParentFragmentManager().setFragmentResultListener("form_result", this.getViewLifecycleOwner(), new TransferPickerListener(this, 0));
	}


	/**
	 * The arguments onCreate reads: the payment type ("SELF", "SEPA" or another), the transfer data
	 * and the standing order to edit, each wrapped with Parcels; the QR data goes along under
	 * EXTRA_QRDATA.
	 */
	public static TransferNewFragment newInstance(String paymentType, TransferData transferData, QRTransferData qrTransferData, StandingOrder standingOrder) {
		TransferNewFragment fragment = new TransferNewFragment();
		Bundle arguments = new Bundle();
		arguments.putString("param1", paymentType);
		arguments.putParcelable("param2", Parcels.wrap(transferData));
		arguments.putParcelable("EXTRA_QRDATA", Parcels.wrap(qrTransferData));
		// These keys must match the ones onCreate reads. Renaming one side leaves that field null
		// after creation.
		arguments.putParcelable("STANDING_ORDER_DATA", Parcels.wrap(standingOrder));
		fragment.setArguments(arguments);
		return fragment;
	}
}
