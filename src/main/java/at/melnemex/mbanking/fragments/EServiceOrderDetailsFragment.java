/*
 * Shows the details of one executed e-service order (geo control, limit, PIN reorder or card
 * block) and lets the user download its document. onCreate unwraps the order state and account
 * from the fragment arguments. onCreateView picks a detail widget by the order's type, copies the
 * order's fields into a matching edit model and hands that model to the widget. It then fills the
 * info box with the executed status. performAction downloads the order's document URL under a file
 * name built from the account identifier and card index.
 */
package at.melnemex.mbanking.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.InfoBoxBinding;
import at.melnemex.mbanking.models.AEServiceOrderState;
import at.melnemex.mbanking.models.BlockCardOrderState;
import at.melnemex.mbanking.models.EServiceOrderType;
import at.melnemex.mbanking.models.ElectronicCashAccount;
import at.melnemex.mbanking.models.GeoControlOrderState;
import at.melnemex.mbanking.models.GeoControlStatus;
import at.melnemex.mbanking.models.LimitOrderState;
import at.melnemex.mbanking.models.PinReorderOrderState;
import at.melnemex.mbanking.models.eservice.block.BlockCardEdit;
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit;
import at.melnemex.mbanking.models.eservice.limit.LimitEdit;
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit;
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit;
import at.melnemex.mbanking.services.download.DownloadHelper;
import at.melnemex.mbanking.uielements.AEServiceEditWidget;
import at.melnemex.mbanking.uielements.BlockCardEditWidget;
import at.melnemex.mbanking.uielements.GeoControlOrderWidget;
import at.melnemex.mbanking.uielements.LimitOrderWidget;
import at.melnemex.mbanking.uielements.PinReorderWidget;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.parceler.Parcels;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.math.BigDecimal;
import java.util.Date;

public class EServiceOrderDetailsFragment extends HiltAppFragmentBase {
    public static final Logger LOG = LoggerFactory.getLogger(EServiceOrderDetailsFragment.class);
    public DownloadHelper documentDownloader;
    /**
     * Set only from the "eservice_order" argument in onCreate; onCreateView reads its order type
     * without a null check, so that argument is required.
     */
    public AEServiceOrderState orderState;
    /**
     * Read for the card owner in every type branch of onCreateView, and for the display name of
     * PIN reorders, so the "eservice_account" argument is needed as well.
     */
    public ElectronicCashAccount account;
    public InfoBoxBinding binding;
    /**
     * Widget chosen in onCreateView by order type; stays null when the type is none of the four
     * handled ones.
     */
    public AEServiceEditWidget detailView;

    public EServiceOrderDetailsFragment() {
        actionEnabled = false;
    }

    @Override
    public final void performAction() {
        // file name for the downloaded document
        String fileName = null;
        // isAssignableFrom also matches subclasses, and the branches are tried in the order geo
        // control, limit, PIN reorder, card block, so the first matching type decides. Each branch
        // formats the same string resource with the account identifier and card index.
        if (GeoControlOrderState.class.isAssignableFrom(orderState.getClass())) {
            fileName = getResources().getString(R.string.eservice_filename_geocontrol, orderState.getAccountIdentifier(), orderState.getCardIndex());
        } else if (LimitOrderState.class.isAssignableFrom(orderState.getClass())) {
            fileName = getResources().getString(R.string.eservice_filename_geocontrol, orderState.getAccountIdentifier(), orderState.getCardIndex());
        } else if (PinReorderOrderState.class.isAssignableFrom(orderState.getClass())) {
            fileName = getResources().getString(R.string.eservice_filename_geocontrol, orderState.getAccountIdentifier(), orderState.getCardIndex());
        } else if (BlockCardOrderState.class.isAssignableFrom(orderState.getClass())) {
            fileName = getResources().getString(R.string.eservice_filename_geocontrol, orderState.getAccountIdentifier(), orderState.getCardIndex());
        }
        // When the state is none of the four types, fileName is still null here and is passed to
        // the downloader as is; the URL is parsed from the order's document URL string.
        documentDownloader.downloadUrl(Uri.parse(orderState.getDocumentUrl()), fileName);
    }

    @Override
    public final String getEmailAddress() {
        // Any non-null orderState passes the isAssignableFrom test, since the field is declared as
        // AEServiceOrderState, so null comes back only when no order was loaded.
        if (orderState != null && AEServiceOrderState.class.isAssignableFrom(orderState.getClass())) {
            return orderState.getDocumentUrl();
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // read order state and account from the arguments
        if (getArguments().containsKey("eservice_order")) {
            // getArguments must be non-null here, and a missing key leaves the field null rather
            // than failing. The casts to concrete state types in onCreateView rely on the
            // unwrapped object being that subclass.
            orderState = (AEServiceOrderState) Parcels.unwrap(getArguments().getParcelable("eservice_order"));
        }
        if (getArguments().containsKey("eservice_account")) {
            account = (ElectronicCashAccount) Parcels.unwrap(getArguments().getParcelable("eservice_account"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.eservice_orderstate_details_fragment, container, false);
        // Clears any views the layout put into the content container, so only the chosen widget is
        // shown.
        binding.content.removeAllViews();
        // The widget follows the order type. The same four-way choice is repeated below for the
        // edit model, so a new order type needs a branch in both places.
        if (EServiceOrderType.GEO_CONTROL.equals(this.orderState.getOrderType())) {
            detailView = new GeoControlOrderWidget(getContext());
        } else if (EServiceOrderType.LIMIT.equals(this.orderState.getOrderType())) {
            // This widget takes the context cast to Hilt's fragment context wrapper, which throws
            // ClassCastException if getContext returns any other kind of context.
            detailView = new LimitOrderWidget((ViewComponentManager.FragmentContextWrapper) getContext(), false);
        } else if (EServiceOrderType.PIN_REORDER.equals(this.orderState.getOrderType())) {
            detailView = new PinReorderWidget(requireContext());
        } else if (EServiceOrderType.BLOCK_CARD.equals(this.orderState.getOrderType())) {
            detailView = new BlockCardEditWidget(requireContext());
        }
        binding.content.addView(detailView);

        View root = binding.getRoot();
        // The inherited submitButton field must point at this layout's button before the buttons
        // are configured below.
        submitButton = binding.button;

        // configure buttons
        validateAndShowAction();

        // Builds the edit model the widget displays. Every branch copies the account identifier
        // into both the identifier and the account number, along with the authorization method and
        // card index, then adds type-specific fields.
        AEServiceEdit edit = null;
        if (EServiceOrderType.GEO_CONTROL.equals(this.orderState.getOrderType())) {
            edit = new GeoControlEdit();
            GeoControlOrderState geoControlOrderState = (GeoControlOrderState) this.orderState;
            edit.setAccountIdentifier(this.orderState.getAccountIdentifier());
            edit.setAccountNumber(this.orderState.getAccountIdentifier());
            edit.setAuthenticationMethodName(this.orderState.getAuthorizationMethod());
            edit.setCardIndex(this.orderState.getCardIndex());
            // From and to are optional. Each value that is present becomes a Date through the
            // Date(long) constructor, which counts milliseconds since the epoch.
            if (geoControlOrderState.getFrom() != null) {
                ((GeoControlEdit) edit).setFrom(new Date(geoControlOrderState.getFrom()));
            }
            if (geoControlOrderState.getTo() != null) {
                ((GeoControlEdit) edit).setTo(new Date(geoControlOrderState.getTo()));
            }
            ((GeoControlEdit) edit).setStatus(geoControlOrderState.getInactive() ? GeoControlStatus.INACTIVE : GeoControlStatus.ACTIVE);
            // Only the geo-control branch sets an execution date, taken from the order's creation
            // time.
            edit.setExecutionDate(new Date(geoControlOrderState.getCreatedAt()));
            edit.setCardDisplayName(geoControlOrderState.getInitiatorName());
            edit.setCardOwner(account.getAccountOwner());
        } else if (EServiceOrderType.LIMIT.equals(this.orderState.getOrderType())) {
            edit = new LimitEdit();
            // The three daily limits below go through BigDecimal and intValue, which drops any
            // fraction: a limit of 1500.90 becomes 1500.
            LimitOrderState limitOrderState = (LimitOrderState) this.orderState;
            edit.setAccountIdentifier(this.orderState.getAccountIdentifier());
            edit.setAccountNumber(this.orderState.getAccountIdentifier());
            edit.setAuthenticationMethodName(this.orderState.getAuthorizationMethod());
            edit.setCardIndex(this.orderState.getCardIndex());
            ((LimitEdit) edit).setLimitFoyer(new BigDecimal(limitOrderState.getDailySelfService()).intValue());
            ((LimitEdit) edit).setLimitCashpoint(new BigDecimal(limitOrderState.getDailyTerminalLimit()).intValue());
            ((LimitEdit) edit).setLimitAtm(new BigDecimal(limitOrderState.getDailyAtmLimit()).intValue());
            ((LimitEdit) edit).setCurrency(limitOrderState.getCurrency());
            edit.setCardDisplayName(limitOrderState.getInitiatorName());
            edit.setCardOwner(account.getAccountOwner());
        } else if (EServiceOrderType.PIN_REORDER.equals(this.orderState.getOrderType())) {
            edit = new PinReorderEdit();
            PinReorderOrderState pinReorderOrderState = (PinReorderOrderState) this.orderState;
            edit.setAccountIdentifier(this.orderState.getAccountIdentifier());
            edit.setAccountNumber(this.orderState.getAccountIdentifier());
            edit.setAuthenticationMethodName(this.orderState.getAuthorizationMethod());
            edit.setCardIndex(this.orderState.getCardIndex());
            ((PinReorderEdit) edit).setValidAddress(pinReorderOrderState.getValidAddress());
            // Unlike the other types, the PIN reorder display name comes from the account, not
            // from the order's initiator name.
            edit.setCardDisplayName(account.getDisplayName());
            edit.setCardOwner(account.getAccountOwner());
        } else if (EServiceOrderType.BLOCK_CARD.equals(this.orderState.getOrderType())) {
            edit = new BlockCardEdit();
            // The block-card branch also copies the order's valid address and reorder-card values
            // into the edit model.
            BlockCardOrderState blockCardOrderState = (BlockCardOrderState) this.orderState;
            edit.setAccountIdentifier(this.orderState.getAccountIdentifier());
            edit.setAccountNumber(this.orderState.getAccountIdentifier());
            edit.setAuthenticationMethodName(this.orderState.getAuthorizationMethod());
            edit.setCardIndex(this.orderState.getCardIndex());
            ((BlockCardEdit) edit).setOrderValidAddress(blockCardOrderState.getValidAddress());
            ((BlockCardEdit) edit).setOrderCard(blockCardOrderState.getReorderCard());
            edit.setCardDisplayName(blockCardOrderState.getInitiatorName());
            edit.setCardOwner(account.getAccountOwner());
        }

        // populate the detail view and the info box
        detailView.setData(edit);
        // The info box always shows the executed state (icon, title and colors) whatever the order
        // type, and its description is cleared.
        binding.infoBox.setStatusIcon(R.drawable.icon_circle_doublecheck,
            getResources().getColor(R.color.infobox_icon_color_executed));
        binding.infoBox.setTitle(getContext().getResources().getColor(R.color.infobox_text_color_executed),
            getString(R.string.transfer_infobox_order_executed));
        binding.infoBox.setBackgroundColor(
            getContext().getResources().getColor(R.color.infobox_background_color_executed));
        binding.infoBox.setDescription(null);
        return root;
    }
}
