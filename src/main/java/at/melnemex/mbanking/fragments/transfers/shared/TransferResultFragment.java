/*
 * Turns the base transfer screen into a result view for a transfer. onCreate reads the source and
 * target accounts from the arguments and the receipt URL from the inherited form. onCreateView
 * inflates layoutResId and, for a logged-in session, binds both accounts into the transfer widget
 * and styles the info box by transfer state. A receipt button appears only for a URL that passes
 * UrlValidator. updateContent opens the financial overview and finishes the activity.
 */
package at.melnemex.mbanking.fragments.transfers.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.models.AccountDetails;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.models.TransferState;
import at.melnemex.mbanking.services.download.DownloadHelper;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.uielements.TransferWidget;

import org.parceler.Parcels;

/**
 * This fragment modifies the base transfer fragment to become a transfer result view.
 */
public abstract class TransferResultFragment extends TransferBaseFragment
{

    public AccountDetails toAccount;
    public AccountDetails fromAccount;
    public SessionEntryPoint sessionService;
    public Button printReceiptButton;
    public String transferStateDocumentUrl;
    public int layoutResId;

    public DownloadHelper downloadService;

    public TransferResultFragment()
    {
    }


    @Override
    public final void updateContent()
    {
        // Opens the financial overview through DrawerRouter first and then finishes the hosting
        // activity, which closes the screen that holds this fragment.
        DrawerRouter.openScreen(
                requireActivity(),
                "Financial Overview Screen",
                DrawerItemIdentifier.FinancialOverview.INSTANCE,
                true
        );
        requireActivity().finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both accounts come from the fragment arguments under these two keys, and the widget
        // later receives them source first. form is dereferenced right after super.onCreate, so it
        // must be set by then.
        this.fromAccount = Parcels.unwrap(this.getArgumentBundle().getParcelable("account_from_details"));
        this.toAccount = Parcels.unwrap(this.getArgumentBundle().getParcelable("account_to_details"));
        this.transferStateDocumentUrl = form.getTransferStateDocumentUrl();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // This class never assigns layoutResId, so a subclass must set it before this runs; left
        // at 0 there is no layout to inflate.
        View view = inflater.inflate(layoutResId, container, false);
        bindContentView(view);
        LinearLayout transferButtonContainer = view.findViewById(R.id.transferButtonContainer);
        transferButtonContainer.setOrientation(LinearLayout.VERTICAL);

        // sessionService must be a SessionManager, or this cast throws. Without a login the
        // widget, the button label and the info box stay as the layout defines them, and only the
        // receipt logic below runs.
        if (((SessionManager) this.sessionService).isLoggedIn())
        {
            // initialized components for logged-in users
            TransferWidget wid = view.findViewById(R.id.transferWidget);
            wid.bindForm(this.form, new AccountDetails[] { this.fromAccount, this.toAccount });

            getNegativeButton().setText(R.string.transfer_btn_to_overview);

            // Only one branch of this chain runs. ACCEPTED and EXECUTED share the executed colours
            // and double-check icon and differ only in title text. DELETED, FAILED and DELAYED
            // each use their own colour set with the exclamation icon. Any other state leaves the
            // info box untouched.
            if (TransferState.ACCEPTED.equals(this.form.getTransferState()))
            {

                // use this to change infoview for transfer already submitted
                this.infoBox.setTitle(getContext().getResources().getColor(R.color.infobox_text_color_executed),
                        this.getString(R.string.transfer_infobox_submit_title));

                this.infoBox.setStatusIcon(R.drawable.icon_circle_doublecheck,
                        getContext().getResources().getColor(R.color.infobox_icon_color_executed));

                this.infoBox.setBackgroundColor(getContext().getResources().getColor(R.color.infobox_background_color_executed));

            }
            else if (TransferState.EXECUTED.equals(this.form.getTransferState()))
            {

                // use this to change infoview for transfer already executed
                this.infoBox.setTitle(getContext().getResources().getColor(R.color.infobox_text_color_executed),
                        this.getString(R.string.transfer_infobox_order_executed));

                this.infoBox.setStatusIcon(R.drawable.icon_circle_doublecheck,
                        getContext().getResources().getColor(R.color.infobox_icon_color_executed));
                this.infoBox.setBackgroundColor(getContext().getResources().getColor(R.color.infobox_background_color_executed));

            }
            else if (TransferState.DELETED.equals(this.form.getTransferState()))
            {

                // use this to change infoview for transfer that has been deleted
                this.infoBox.setTitle(getContext().getResources().getColor(R.color.infobox_text_color_deleted),
                        this.getString(R.string.transfer_infobox_order_deleted));
                this.infoBox.setStatusIcon(R.drawable.icon_notification_exclamation_mark,
                        getContext().getResources().getColor(R.color.infobox_icon_color_deleted));
                this.infoBox.setBackgroundColor(getContext().getResources().getColor(R.color.infobox_background_color_deleted));

            }
            else if (TransferState.FAILED.equals(this.form.getTransferState()))
            {
                // use this to change infoview for transfer that failed
                this.infoBox.setTitle(getContext().getResources().getColor(R.color.infobox_text_color_failed),
                        this.getString(R.string.sepa_error_main));
                this.infoBox.setStatusIcon(R.drawable.icon_notification_exclamation_mark,
                        getContext().getResources().getColor(R.color.infobox_icon_color_failed));

                this.infoBox.setBackgroundColor(getContext().getResources().getColor(R.color.infobox_background_color_failed));

            }
            else if (TransferState.DELAYED.equals(this.form.getTransferState()))
            {
                // use this to change infoview for transfer that is delayed
                this.infoBox.setTitle(getContext().getResources().getColor(R.color.infobox_text_color_delayed),
                        this.getString(R.string.transfer_infobox_order_delayed));
                this.infoBox.setStatusIcon(R.drawable.icon_notification_exclamation_mark,
                        getContext().getResources().getColor(R.color.infobox_icon_color_delayed));

                this.infoBox.setBackgroundColor(getContext().getResources().getColor(R.color.infobox_background_color_delayed));
            }
            // This check sits outside the state chain, so a transfer canceled by the user gets the
            // canceled styling on top of whatever its state branch set, for example over FAILED.
            if (this.form.isCanceledByUser() == true)
            {
                // use this to change infoview for transfer that has been canceled by the user
                this.infoBox.setTitle(getContext().getResources().getColor(R.color.infobox_text_color_canceled),
                        this.getString(R.string.transfer_infobox_order_canceled));
                this.infoBox.setStatusIcon(R.drawable.icon_notification_exclamation_mark,
                        getContext().getResources().getColor(R.color.infobox_icon_color_canceled));

                this.infoBox.setBackgroundColor(getContext().getResources().getColor(R.color.infobox_background_color_canceled));
            }
            // Every logged-in result clears the description, whatever the state.
            this.infoBox.setDescription("");


        }

        // The lookup runs inside the button container, so the receipt button must be a child of
        // transferButtonContainer.
        printReceiptButton = transferButtonContainer.findViewById(R.id.printReceipt);

        // validate the document URL before offering the receipt
        org.apache.commons.validator.routines.UrlValidator urlValidator = new org.apache.commons.validator.routines.UrlValidator();

        // A null URL hides the button, and so does one rejected by a default UrlValidator, which
        // needs an absolute http, https or ftp URL. Only a valid URL shows the button with a
        // download action. Setting GONE explicitly overrides a layout that shows the button by
        // default.
        if (this.transferStateDocumentUrl != null)
        {
            if (urlValidator.isValid(transferStateDocumentUrl))
            {
                printReceiptButton.setVisibility(View.VISIBLE);
                // The lambda reads the field at tap time, and downloadService must be non-null
                // then.
                printReceiptButton.setOnClickListener(v -> downloadService.downloadUrl(android.net.Uri.parse(transferStateDocumentUrl), null));
            }
            else
            {
                printReceiptButton.setVisibility(View.GONE);
            }
        }
        else
        {
            printReceiptButton.setVisibility(View.GONE);
        }

        // Returns the inherited container field, not the view inflated above. That field must be
        // non-null here, because Android treats a null view as a fragment without UI.
        return this.container;
    }
}
