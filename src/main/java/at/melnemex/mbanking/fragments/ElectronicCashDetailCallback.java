/*
 * Consumes the result of loading electronic cash accounts for an ElectronicCashDetailFragment,
 * with the type code given at construction picking the branch. Type 0 finds the account named by
 * the cardId and cardIndex arguments, stores it on the fragment, and fills the card detail views
 * from it. Any other type shows an error toast and finishes the activity.
 */
package at.melnemex.mbanking.fragments;

import android.content.Context;
import android.view.View;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.ElectronicCashAccount;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ElectronicCashDetailCallback implements Consumer {

    public final int type;
    public final ElectronicCashDetailFragment fragment;

    public ElectronicCashDetailCallback(ElectronicCashDetailFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object param) {
        ElectronicCashDetailFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                List accounts = (List) param;
                // The found account is dereferenced immediately below, so the lookup must return a
                // match for the requested card.
                ElectronicCashAccount account = fragment.account = fragment.accountService.findElectronicCashAccount(accounts,
                        fragment.getArguments().getString("cardId"),
                        fragment.getArguments().getString("cardIndex"));

                // The values 0 and 8 are View.VISIBLE and View.GONE; Boolean.TRUE.equals treats a
                // null flag as false, so an unknown availability hides the button.
                fragment.binding.geoControlButton.setVisibility(Boolean.TRUE.equals(account.getGeoControlAvailable()) ? 0 : 8);
                // A missing geo control status hides the button even when the feature is reported
                // as available.
                if (fragment.account.getGeoControlStatus() == null) {
                    fragment.binding.geoControlButton.setVisibility(View.GONE);
                }

                fragment.binding.blockCardButton.setVisibility(Boolean.TRUE.equals(fragment.account.getBlockCardAvailable()) ? 0 : 8);

                fragment.binding.pinOrderButton.setVisibility(Boolean.TRUE.equals(fragment.account.getPinOrderAvailable()) ? 0 : 8);

                fragment.binding.nameLabel.setText(fragment.account.getDisplayName());
                fragment.binding.nameText.setText(fragment.account.getCardOwner());

                // trimToNull maps null, empty and whitespace-only card numbers to null, so the
                // card services block appears only for a real number; for example, "  " hides it.
                if (org.apache.commons.lang3.StringUtils.trimToNull(fragment.account.getDisplayCardNumber()) != null) {
                    fragment.binding.cardServices.setVisibility(View.VISIBLE);
                    fragment.binding.cardnumberLabel.setText(R.string.electroniccash_carddetails_cardnumber);
                    fragment.binding.cardnumberText.setText(kotlin.reflect.MiscUtilsKt.formatAccountNumber(fragment.account.getDisplayCardNumber(), false));
                } else {
                    fragment.binding.cardServices.setVisibility(View.GONE);
                }

                fragment.binding.ibanLabel.setText(R.string.electroniccash_carddetails_iban);
                fragment.binding.ibanText.setText(fragment.account.formattedAccountNumberDisplay());
                fragment.binding.ownerLabel.setText(fragment.account.getAccountStatus().getStringRes());
                fragment.binding.ownerText.setText(fragment.account.getFormattedValidUntilDate());
                return;
            }
            default: {
                final Context context = fragment.requireContext();
                final String string = fragment.getString(R.string.alert_generic_unknown_error);
                final int style = R.style.stylabletoast_error;

                // Duration 1 is Toast.LENGTH_LONG; the activity is finished right after, so a load
                // error closes the detail screen instead of leaving it empty.
                io.github.muddz.styleabletoast.StyleableToast.makeText(context, string, 1, style).show();
                fragment.getActivity().finish();
                return;
            }
        }
    }
}
