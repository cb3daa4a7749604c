package at.melnemex.mbanking.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import at.melnemex.mbanking.adapters.AccountPagerAdapter;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.CreditCardAccount;
import at.melnemex.mbanking.models.ElectronicCashAccount;

import org.parceler.Parcels;

import java.util.List;

/**
 * Pager of the card overview: one page per card, the electronic cash cards first and then the
 * credit cards, as ElectronicCashOverviewFragment hands them over.
 */
public final class AccountCardPagerAdapter extends AccountPagerAdapter {

    public final ElectronicCashOverviewFragment fragment;

    public AccountCardPagerAdapter(final ElectronicCashOverviewFragment fragment, final FragmentActivity activity, final List accounts) {
        super(activity, accounts);
        this.fragment = fragment;
    }

    @Override
    public final Fragment createFragment(final int position) {
        final Account account = this.accounts.get(position);
        final Bundle bundle = new Bundle();
        final Fragment page;
        if (account instanceof CreditCardAccount) {
            // Read back by CreditCardDetailFragment under "creditCardAccount".
            bundle.putParcelable("creditCardAccount", Parcels.wrap(account));
            page = new CreditCardDetailFragment();
        } else {
            // ElectronicCashDetailFragment looks the card up again by number and card index.
            bundle.putString("cardId", account.getNumber());
            bundle.putString("cardIndex", ((ElectronicCashAccount) account).getCardIndex());
            page = new ElectronicCashDetailFragment();
        }
        page.setArguments(bundle);
        return page;
    }

    @Override
    public final int getItemCount() {
        return this.accounts.size();
    }
}
