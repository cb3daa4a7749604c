/*
 * Builds the screen shown after an electronic cash order is submitted. The subclass's order widget
 * sits in the center, a status box shows whether the order was executed or canceled, and footer
 * buttons lead back to the overview or download a receipt. Services are placed in fields by
 * injection before onCreateView runs. For a logged-in session an account load starts, and its
 * subscription is kept in disposables until onDestroyView. The receipt button appears only for an
 * order document URL that passes the URL validator.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.ClickHandler;
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver;
import at.melnemex.mbanking.models.ElectronicCashAccount;
import at.melnemex.mbanking.services.account.ElectronicCashAccountFinder;
import at.melnemex.mbanking.services.download.DownloadHelper;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.uielements.AEServiceEditWidget;
import at.melnemex.mbanking.uielements.InfoBox;

/**
 * Base implementation for electronic cash services after the order was submitted.
 * <p>
 * Shows the order widget supplied by {@link #createOrderWidget()}, the executed or canceled
 * state of the order and the follow-up actions.
 */
public abstract class ElectronicCashSubmitFragment extends AbstractEServiceFragment {

	/**
	 * Holds the account-load subscription. onDestroyView calls clear, not dispose, so the
	 * container can still take a new subscription if the view is created again.
	 */
	public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	public static final int DEFAULT_CODE = 0x0000;
	/**
	 * Filled by injection. onCreateView casts it to SessionManager, so the injected object must be
	 * one.
	 */
	public SessionEntryPoint sessionService;
	public Button positiveButton;
	public Button negativeButton;
	public InfoBox infoBox;
	public Button printReceiptButton;
	public DownloadHelper downloadService;
	public ElectronicCashAccount electronicCashAccount;
	public ElectronicCashAccountFinder accountService;
	/**
	 * Replaced with a fresh widget from createOrderWidget each time the view is created.
	 */
	public AEServiceEditWidget orderWidget;

	/**
	 * Create the single order widget to display in the center view.
	 *
	 * @return the new order widget instance to display
	 */
	public abstract AEServiceEditWidget createOrderWidget();

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The value returned by the super call is not used. The method later returns the base
		// class's container field, after addContentView has been given the inflated layout.
		super.onCreateView(inflater, container, savedInstanceState);
		final View rootView = inflater.inflate(R.layout.eservice_submit_fragment, container, false);

		final ViewGroup orderWidgetContainer = (LinearLayout) rootView.findViewById(R.id.orderWidgetContainer);
		// Any child views from the layout are removed so the container holds only the new order
		// widget.
		orderWidgetContainer.removeAllViews();

		orderWidget = createOrderWidget();
		orderWidgetContainer.addView(orderWidget);

		addContentView(rootView);

		final LinearLayout footer = rootView.findViewById(R.id.transferButtonContainer);
		footer.setOrientation(LinearLayout.VERTICAL);

		// Account loading, the overview button text and listener, hiding the positive button and
		// the status box are set up only for a logged-in session. The colors further down are
		// applied either way.
		if (((SessionManager) sessionService).isLoggedIn()) {
			// AccountLoadCallback ids 0, 1 and 2 run on subscribe, after termination and for each
			// value received, in that order.
			final io.reactivex.disposables.Disposable subscribe = ((SessionManager) sessionService).getElectronicCashAccounts()
					.doOnSubscribe(new AccountLoadCallback(this, 0))
					.doAfterTerminate(new AccountLoadCallback(this, 1))
					.subscribe(new AccountLoadCallback(this, 2));

			// Kept so that onDestroyView can stop the load if the view goes away before it
			// finishes.
			disposables.add(subscribe);

			negativeButton = rootView.findViewById(R.id.negative);
			negativeButton.setText(R.string.transfer_btn_to_overview);
			negativeButton.setOnClickListener(new ClickHandler(this, 1));

			positiveButton = rootView.findViewById(R.id.positive);
			positiveButton.setVisibility(View.GONE);

			this.infoBox = rootView.findViewById(R.id.infoBoxWidget);
			// eserviceEdit comes from the base class and is read here without a null check, so it
			// must be set before the view is created.
			if (!eserviceEdit.isCanceled()) {
				this.infoBox.setTitle(getContext().getResources().getColor(R.color.infobox_text_color_executed), getString(R.string.transfer_infobox_order_executed));
				this.infoBox.setStatusIcon(R.drawable.icon_circle_doublecheck, getContext().getResources().getColor(R.color.infobox_icon_color_executed));
				this.infoBox.setBackgroundColor(getContext().getResources().getColor(R.color.infobox_background_color_executed));
			} else {
				this.infoBox.setTitle(getContext().getResources().getColor(R.color.infobox_text_color_canceled), getString(R.string.transfer_infobox_order_canceled));
				this.infoBox.setStatusIcon(R.drawable.icon_circle_error, getContext().getResources().getColor(R.color.infobox_icon_color_canceled));
				this.infoBox.setBackgroundColor(getContext().getResources().getColor(R.color.infobox_background_color_canceled));
			}
			this.infoBox.setDescription("");
		}

		// The buttons are looked up again outside the logged-in branch, so the styling below works
		// whether or not that branch ran.
		positiveButton = rootView.findViewById(R.id.positive);
		negativeButton = rootView.findViewById(R.id.negative);
		printReceiptButton = footer.findViewById(R.id.printReceipt);
		// A default commons-validator UrlValidator accepts only the http, https and ftp schemes. A
		// URL with any other scheme, or a malformed one, hides the receipt button.
		org.apache.commons.validator.routines.UrlValidator urlValidator = new org.apache.commons.validator.routines.UrlValidator();
		if (eserviceEdit.getOrderDocumentUrl() != null) {
			if (urlValidator.isValid(eserviceEdit.getOrderDocumentUrl())) {
				printReceiptButton.setVisibility(View.VISIBLE);
				// The URL is read again when the button is clicked. The download file name comes
				// from the eservice_filename_geocontrol format, filled with the account identifier
				// and the card index.
				printReceiptButton.setOnClickListener(v -> downloadService.downloadUrl(android.net.Uri.parse(eserviceEdit.getOrderDocumentUrl()), getString(R.string.eservice_filename_geocontrol, eserviceEdit.getAccountIdentifier(), eserviceEdit.getCardIndex())));
			} else {
				printReceiptButton.setVisibility(View.GONE);
			}
		} else {
			printReceiptButton.setVisibility(View.GONE);
		}
		positiveButton.setBackgroundColor(getContext().getResources().getColor(R.color.mat_button_secondary_background_enabled));
		// In the alternative flavor the positive text and the negative background use the accent
		// color. Otherwise they use dark text and the corporate color.
		positiveButton.setTextColor(ThemeAndFlavorResolver.isAlternativeFlavor(requireContext()) ? ContextCompat.getColor(requireContext(), R.color.accent) : getContext().getResources().getColor(R.color.textcolor_dark));
		negativeButton.setBackgroundColor(ThemeAndFlavorResolver.isAlternativeFlavor(requireContext()) ? ContextCompat.getColor(requireContext(), R.color.accent) : getContext().getResources().getColor(R.color.corporate));
		negativeButton.setTextColor(getContext().getResources().getColor(R.color.backgroundColor));
		// Returns the base class's container, not rootView, which was handed to addContentView
		// above.
		return this.container;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Clearing disposes a pending account load, so its callbacks cannot reach a destroyed
		// view.
		disposables.clear();
	}
}
