/*
 * Click handler on an electronic cash detail screen that turns the fragment's current account into
 * an e-service edit and opens EServiceActivity with it. The index fixed at construction picks the
 * edit: 0 for geo control, 1 for limit, 2 for card block, and any other value for PIN reorder.
 * Every branch copies the account number, card index, owner, display name and account identifier,
 * wraps the edit with Parceler under the key extra and starts the activity without waiting for a
 * result. The account is read from the fragment at click time, so it must be set by then.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.view.View;

import at.melnemex.mbanking.activities.EServiceActivity;
import at.melnemex.mbanking.models.ElectronicCashAccount;
import at.melnemex.mbanking.models.GeoControlStatus;
import at.melnemex.mbanking.models.eservice.block.BlockCardEdit;
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit;
import at.melnemex.mbanking.models.eservice.limit.LimitEdit;
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit;
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit;

import java.util.Date;

public final class ElectronicCashEServiceClickListener implements View.OnClickListener {
    public final ElectronicCashDetailFragment f;
    public final int i;
    public ElectronicCashEServiceClickListener(ElectronicCashDetailFragment f, int i) {
        this.i = i;
        this.f = f;
    }
    @Override
    public final void onClick(View v) {
        switch (i){
            case 0: {
                Intent intent = new Intent(f.getActivity(), EServiceActivity.class);
                ElectronicCashAccount account = f.account;
                GeoControlEdit edit = new GeoControlEdit();
                edit.setAccountNumber(account.getNumber());
                edit.setCardIndex(account.getCardIndex());
                edit.setCardOwner(account.getCardOwner());
                edit.setCardDisplayName(account.getDisplayName());
                // Toggle the current geo control status
                GeoControlStatus status = GeoControlStatus.ACTIVE;
                // Picks the opposite state. An ACTIVE account gets INACTIVE, while INACTIVE, any
                // other status or null gets ACTIVE; equals is called on the constant, so a null
                // account status cannot throw here.
                edit.setStatus(status.equals(account.getGeoControlStatus()) ? GeoControlStatus.INACTIVE : status);
                edit.setAccountIdentifier(account.getAccountIdentifier());
                // The account's geo control timestamps are wrapped into Date objects for the
                // edit's range and for its last and next date fields.
                edit.setFrom(new Date(account.getNextGeoControlDate()));
                edit.setTo(new Date(account.getLastGeoControlDate()));
                edit.setLastGeoControlDate(new Date(account.getLastGeoControlDate()));
                edit.setNextGeoControlDate(new Date(account.getNextGeoControlDate()));
                // This second call replaces the from date set above, so the edit leaves with the
                // current time as its start.
                edit.setFrom(new Date());
                intent.putExtra("extra", org.parceler.Parcels.wrap(edit));
                f.startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(f.getActivity(), EServiceActivity.class);
                ElectronicCashAccount account = f.account;
                LimitEdit edit = new LimitEdit();
                // Only the limit edit carries the available electronic cash limit and the display
                // card number. It is also marked prepare-only and has no pre-contract reference.
                edit.setLimitElectronicCashAvailable(account.getLimitElectronicCashAvailable());
                edit.setAccountNumber(account.getNumber());
                edit.setCardIndex(account.getCardIndex());
                edit.setCardOwner(account.getCardOwner());
                edit.setCardDisplayName(account.getDisplayName());
                edit.setAccountIdentifier(account.getAccountIdentifier());
                edit.setPrepareOnly(Boolean.TRUE);
                edit.setPreContractReference(null);
                edit.setCardNumber(account.getDisplayCardNumber());
                intent.putExtra("extra", org.parceler.Parcels.wrap(edit));
                f.startActivity(intent);
                return;
            }
            case 2: {
                Intent intent = new Intent(f.getActivity(), EServiceActivity.class);
                ElectronicCashAccount account = f.account;
                // The block card and PIN reorder edits are typed as AEServiceEdit and get only the
                // five shared account fields.
                AEServiceEdit edit = new BlockCardEdit();
                edit.setAccountNumber(account.getNumber());
                edit.setCardIndex(account.getCardIndex());
                edit.setCardOwner(account.getCardOwner());
                edit.setCardDisplayName(account.getDisplayName());
                edit.setAccountIdentifier(account.getAccountIdentifier());
                intent.putExtra("extra", org.parceler.Parcels.wrap(edit));
                f.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(f.getActivity(), EServiceActivity.class);
                ElectronicCashAccount account = f.account;
                AEServiceEdit edit = new PinReorderEdit();
                edit.setAccountNumber(account.getNumber());
                edit.setCardIndex(account.getCardIndex());
                edit.setCardOwner(account.getCardOwner());
                edit.setCardDisplayName(account.getDisplayName());
                edit.setAccountIdentifier(account.getAccountIdentifier());
                intent.putExtra("extra", org.parceler.Parcels.wrap(edit));
                f.startActivity(intent);
                return;
            }
        }
    }
}
