/*
 * Routes several LiveData updates for an AccountSelectionBaseFragment through one Observer class,
 * with the mode given at construction choosing which handler runs. Each mode expects its own value
 * type (Account, Boolean or Result2) and casts the object to it, so an observer must be registered
 * only on data of the matching type. The handlers open the account selection screen, forward a
 * selected account, finish the activity with a result code, toggle the options menu, react to a
 * load result, or show a not-available dialog.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.activities.transfers.shared.AccountSelectionActivity;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting;
import at.melnemex.mbanking.viewmodel.BaseViewModel;
import at.melnemex.mbanking.viewmodel.common.Result2;

import org.parceler.Parcels;

public final class FragmentChangeObserver implements Observer {
    public final int mode;
    public final AccountSelectionBaseFragment fragment;

    public FragmentChangeObserver(AccountSelectionBaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Modes 0 to 5 have their own cases; any other mode falls to the default branch, which
        // opens account selection.
        switch (this.mode) {
            default: {
                Boolean value = (Boolean)object;
                AccountSelectionBaseFragment accountSelectionBaseFragment = this.fragment;
                // Nothing happens unless the view model's isEnabled flag is true.
                if (!((Boolean)((BaseViewModel)accountSelectionBaseFragment.viewModel).isEnabled.get()).booleanValue()) break;
                Bundle bundle = new Bundle();
                Account account = ((BaseViewModel)accountSelectionBaseFragment.viewModel).selectedAccount;
                // A null selected account is passed on as a null account number.
                bundle.putString("accountNumberSelection", account != null ? account.getAccountNumberDisplay() : null);
                bundle.putBoolean("push", true);
                // Source permission wins: when both source and target are allowed, only the
                // balance-screen flag is set, and when neither is allowed, no screen flag is
                // added.
                if (((Boolean)((BaseViewModel)accountSelectionBaseFragment.viewModel).isSourceAllowed.get()).booleanValue()) {
                    bundle.putBoolean("pushbalancescreen", true);
                } else if (((Boolean)((BaseViewModel)accountSelectionBaseFragment.viewModel).isTargetAllowed.get()).booleanValue()) {
                    bundle.putBoolean("pushturnoverscreen", true);
                }
                Intent intent = new Intent(accountSelectionBaseFragment.getContext(), AccountSelectionActivity.class);
                intent.putExtras(bundle);
                accountSelectionBaseFragment.startActivityForResult(intent, 1);
                break;
            }
            case 5: {
                Account account = (Account)object;
                this.fragment.onAccountSelected(account);
                break;
            }
            case 4: {
                // The Boolean is unboxed, so a null value throws; true finishes the activity with
                // result code 2, false with 4.
                Boolean success = (Boolean)object;
                AccountSelectionBaseFragment accountSelectionBaseFragment = this.fragment;
                if (success) {
                    accountSelectionBaseFragment.getActivity().setResult(2);
                } else {
                    accountSelectionBaseFragment.getActivity().setResult(4);
                }
                accountSelectionBaseFragment.getActivity().finish();
                break;
            }
            case 3: {
                // Same pattern as mode 4, with result code 1 for true and 3 for false.
                Boolean success = (Boolean)object;
                AccountSelectionBaseFragment accountSelectionBaseFragment = this.fragment;
                if (success) {
                    accountSelectionBaseFragment.getActivity().setResult(1);
                } else {
                    accountSelectionBaseFragment.getActivity().setResult(3);
                }
                accountSelectionBaseFragment.getActivity().finish();
                break;
            }
            case 2: {
                Boolean hasOptionsMenu = (Boolean)object;
                AccountSelectionBaseFragment accountSelectionBaseFragment = this.fragment;
                ((Fragment)accountSelectionBaseFragment).setHasOptionsMenu(hasOptionsMenu);
                break;
            }
            case 1: {
                Result2 result = (Result2)object;
                AccountSelectionBaseFragment accountSelectionBaseFragment = this.fragment;
                // Kind 2, as tested by MonthHelpers.isEqual, shows a generic error toast and
                // closes the activity. Kind 1 loads the setting passed in the "push_alert"
                // argument, or creates a new one when that unwraps to null. Any other kind is
                // ignored.
                if (MonthHelpers.isEqual(2, result.kind)) {
                    Toast.makeText(accountSelectionBaseFragment.getActivity(), R.string.alert_generic_unknown_error, 1).show();
                    accountSelectionBaseFragment.getActivity().finish();
                    break;
                }
                if (!MonthHelpers.isEqual(1, result.kind)) break;
                AbstractAccountPushNotificationSetting pushNotification = (AbstractAccountPushNotificationSetting) Parcels.unwrap(accountSelectionBaseFragment.getArguments().getParcelable("push_alert"));
                if (pushNotification != null) {
                    accountSelectionBaseFragment.viewModel.loadSetting(pushNotification);
                    break;
                }
                accountSelectionBaseFragment.viewModel.createNew();
                break;
            }
            case 0: {
                Boolean value = (Boolean)object;
                AccountSelectionBaseFragment accountSelectionBaseFragment = this.fragment;
                String string = accountSelectionBaseFragment.getString(R.string.pushnotifications_alert_not_available);
                String string2 = accountSelectionBaseFragment.getString(R.string.alert_button_to_adviser);
                String string3 = accountSelectionBaseFragment.getString(R.string.alert_button_ok);
                // The dialog has no title, a message and two buttons. It cannot be cancelled, so
                // the user must pick a button, which AdviserDialogListener in mode 1 handles.
                MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstanceFromStrings(null, string, string2, string3);
                messageDialogFragment.setCancelable(false);
                messageDialogFragment.listener = new AdviserDialogListener(accountSelectionBaseFragment, 1);
                // As the final case it needs no break.
                messageDialogFragment.show(accountSelectionBaseFragment.getChildFragmentManager(), "NOTPOSSIBLE");
            }
        }
    }
}
