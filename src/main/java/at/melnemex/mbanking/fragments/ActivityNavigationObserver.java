/*
 * Reacts to LiveData changes for a StandingOrderDetailFragment, with the type given to the
 * constructor choosing the reaction. Type 0 takes an Account, stores it on the host and rebinds
 * the transfer widget. Type 1 opens the transfer screen in standing-order mode. Type 2 and every
 * other value open the signing screen to delete or pause the standing order. Types above 0 expect
 * a Boolean and act only when it is true.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;

import androidx.lifecycle.Observer;

import org.parceler.Parcels;

import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.models.Account;

public final class ActivityNavigationObserver implements Observer {
    public final StandingOrderDetailFragment host;
    public final int type;

    public ActivityNavigationObserver(StandingOrderDetailFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onChanged(Object isConfirmed) {
        StandingOrderDetailFragment host;
        Intent confirmIntent;
        switch(this.type) {

            case 0:
                host = this.host;
                Account account = (Account) isConfirmed;
                // Stored on the host so that later delete or pause intents can wrap this account
                // as ACCOUNT.
                host.account = account;
                host.binding.transferWidget.bindStandingOrder(account, host.standingOrder);
                break;

            case 1:
                host = this.host;
                Boolean isConfirmedBool = (Boolean) isConfirmed;
                // Unboxing here throws NullPointerException if the observed value is null; the
                // same holds for the other Boolean cases.
                if (isConfirmedBool) {
                    confirmIntent = new Intent(host.getActivity(), TransferActivity.class);

                    confirmIntent.putExtra("STANDING_ORDER_DATA", Parcels.wrap(host.standingOrder));
                    confirmIntent.putExtra("TRANSFER_MODE", "STANDING_ORDER");
                    // finish() only schedules the activity's end, so the fragment is still
                    // attached when startActivity runs on the next line.
                    host.getActivity().finish();
                    host.startActivity(confirmIntent);
                }
                break;

            case 2:
                host = this.host;
                Boolean isDeleteConfirmed = (Boolean) isConfirmed;
                if(isDeleteConfirmed) {
                    confirmIntent = new Intent(host.getActivity(), SigningActivity.class);

                    confirmIntent.putExtra("SIGNABLE", Parcels.wrap(host.standingOrder));
                    confirmIntent.putExtra("ACCOUNT", Parcels.wrap(host.account));
                    confirmIntent.putExtra("TRANSACTION_TYPE", "STANDINGORDER_DELETE");
                    // Request code 1 delivers the signing result to the host fragment's
                    // onActivityResult.
                    host.startActivityForResult(confirmIntent, 1);
                }
                break;

            // Any type other than 0, 1 or 2 lands here, so the pause flow is the fallback for
            // unknown types.
            default:
                host = this.host;
                Boolean isPauseConfirmed = (Boolean) isConfirmed;
                if(isPauseConfirmed) {
                    confirmIntent = new Intent(host.getActivity(), SigningActivity.class);

                    confirmIntent.putExtra("SIGNABLE", Parcels.wrap(host.standingOrder));
                    confirmIntent.putExtra("ACCOUNT", Parcels.wrap(host.account));
                    confirmIntent.putExtra("TRANSACTION_TYPE", "STANDINGORDER_PAUSE");
                    host.startActivityForResult(confirmIntent, 1);
                }
        }
    }
}
