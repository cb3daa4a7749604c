/*
 * Serves as each callback of the fragment's electronic cash account load, with its role chosen by
 * the kind fixed at construction. Kind 0 shows the progress bar on subscribe, kind 2 receives the
 * paired account lists and fills the pager, and any other kind treats its argument as a Throwable.
 * run() hides the progress bar whatever the kind. An empty result leads to a non-cancelable dialog
 * instead of the pager.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.NavigationActionHandler;

import io.github.muddz.styleabletoast.StyleableToast;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ElectronicCashOverviewHandler implements Consumer, Action
{
    public final int kind;
    public final ElectronicCashOverviewFragment fragment;

    public ElectronicCashOverviewHandler( final ElectronicCashOverviewFragment fragment, int kind )
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept( Object arg )
    {
        // Each case casts its argument, so the caller must match the kind to the callback slot; a
        // mismatch fails with ClassCastException.
        switch ( kind )
        {
            case 0:
                onSubscribe( (Disposable)arg );
                break;
            case 2:
                // The zip in ElectronicCashOverviewFragment pairs the electronic cash accounts with the credit card accounts; the pager shows both.
                List cards = new java.util.ArrayList( (List)((android.util.Pair)arg).first );
                // Both halves are copied into a new list, first before second. With two cash
                // accounts and one credit card, the pager gets three pages in that order and
                // neither source list is changed.
                cards.addAll( (List)((android.util.Pair)arg).second );
                onSuccess( cards );
                break;
            default:
                onError( (Throwable)arg );
                break;
        }
    }

    @Override
    public void run()
    {
        onComplete();
    }

    private void onSubscribe( @NonNull final Disposable d )
    {
        fragment.binding.progressBar.setVisibility( View.VISIBLE );
    }// of onSubscribe

    private void onError( @NonNull final Throwable e )
    {
        StyleableToast.makeText( fragment.requireContext(), fragment.getString( R.string.alert_generic_unknown_error ), Toast.LENGTH_LONG, R.style.stylabletoast_error ).show();
        // The error path ends the screen by finishing the hosting activity.
        fragment.getActivity().finish();
    }

    private void onComplete()
    {
        fragment.binding.progressBar.setVisibility( View.GONE );
    }

    private void onSuccess( List cashAccounts )
    {
        if ( cashAccounts.size() > 0 )
        {
            AccountCardPagerAdapter accountCardPagerAdapter = new AccountCardPagerAdapter( fragment, fragment.getActivity(), cashAccounts );
            this.fragment.binding.viewPager.setAdapter( accountCardPagerAdapter );

            this.fragment.binding.swipeTabsView.setAdapter( accountCardPagerAdapter );
            this.fragment.binding.swipeTabsView.setViewPager2( this.fragment.binding.viewPager );
            // A viewPagerPosition of -1 means no stored page and falls back to 0. Any other value,
            // say 2, makes the pager jump to the third page without animation, and the tab strip
            // selects the same index.
            this.fragment.binding.viewPager.setCurrentItem( fragment.viewPagerPosition == -1 ? 0 : fragment.viewPagerPosition, false );
            this.fragment.binding.swipeTabsView.selectTab( fragment.viewPagerPosition == -1 ? 0 : fragment.viewPagerPosition );
        }// of if
        else
        {
            MessageDialogFragment alert = MessageDialogFragment.newInstanceFromStrings(
                    null
                    , fragment.getString( R.string.app_alert_electroniccash_unavailable )
                    , fragment.getString( R.string.alert_button_to_adviser )
                    , fragment.getString( R.string.alert_transfer_not_possible_button )
            );
            alert.setCancelable( false );
            // The dialog's buttons are routed through NavigationActionHandler with mode 6. Cancel
            // is disabled, so the user must press one of them.
            alert.listener = new NavigationActionHandler(fragment, 6);
            alert.show( fragment.getChildFragmentManager(), "ElectronicCashOverviewFragment" );
        }// of else
    }
}
