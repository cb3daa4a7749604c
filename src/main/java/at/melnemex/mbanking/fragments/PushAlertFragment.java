/*
 * Screen for creating or editing an e-box push alert, backed by an EboxPushSettingsViewModel
 * scoped to this fragment. onCreate obtains the view model and onCreateView binds it into the
 * layout. onViewCreated observes two results and loads the setting passed under push_alert, or a
 * fresh EBOX setting when none is given. The delete menu appears only for an existing setting, and
 * choosing it opens a confirmation dialog whose buttons go to a NavigationActionHandler.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import org.parceler.Parcels;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.NavigationActionHandler;
import at.melnemex.mbanking.databinding.SwitchButtonBinding;
import at.melnemex.mbanking.models.PushNotificationSettingType;
import at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting;
import at.melnemex.mbanking.viewmodel.EboxPushSettingsViewModel;
import at.melnemex.mbanking.viewmodel.EboxPushSettingsContract;

public class PushAlertFragment extends Hilt_PushAlertFragment {

    public EboxPushSettingsContract viewModel;
    public SwitchButtonBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained in onCreate so that it exists before onCreateView binds it. The provider keeps
        // one instance per fragment across configuration changes.
        viewModel = new ViewModelProvider(this).get(EboxPushSettingsViewModel.class);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_delete_push_alert, menu);

        final MenuItem deleteMenuItem = menu.findItem(R.id.menu_delete_push_alert);
        deleteMenuItem.getIcon().setAlpha(255);
        deleteMenuItem.setEnabled(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ebox_push_alert, container, false);
        // The view model is bound under data binding variable id 16.
        binding.setVariable(16, viewModel);
        return binding.getRoot();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete_push_alert) {
            MessageDialogFragment dialogFragment = MessageDialogFragment.newInstanceFromStrings(
                    getString(R.string.pushnotifications_delete_dialog_title),
                    getString(R.string.pushnotifications_delete_dialog_text),
                    getString(R.string.pushnotifications_delete_dialog_positive),
                    getString(R.string.pushnotifications_delete_dialog_negative));
            dialogFragment.setCancelable(false);
            // The dialog cannot be dismissed by back or by an outside touch, so the user must pick
            // a button. Its listener is NavigationActionHandler with kind 5.
            dialogFragment.listener = new NavigationActionHandler(this, 5);
            dialogFragment.show(getChildFragmentManager(), "delete");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The observers below use the view's lifecycle owner, so they are removed with the view
        // and are not stacked when it is recreated.
        super.onViewCreated(view, savedInstanceState);
        ((EboxPushSettingsViewModel) viewModel).pushEnabledResult.observe(getViewLifecycleOwner(), new ResultFinishObserver(this, 0));
        ((EboxPushSettingsViewModel) viewModel).pushStatusResult.observe(getViewLifecycleOwner(), new ResultFinishObserver(this, 1));

        // getArguments must be non-null. A null unwrapped value means a new setting.
        EBoxPushNotificationSetting pushSetting = (EBoxPushNotificationSetting) Parcels.unwrap(getArguments().getParcelable("push_alert"));
        if (pushSetting == null) {
            pushSetting = new EBoxPushNotificationSetting();
            ((EboxPushSettingsViewModel) viewModel).pushSetting = pushSetting;
            pushSetting.setNotificationType(PushNotificationSettingType.EBOX);
            // A new setting takes its active flag from accountsField and hides the delete menu.
            pushSetting.setActive((Boolean) ((EboxPushSettingsViewModel) viewModel).accountsField.get());
            setHasOptionsMenu(false);
        } else {
            ((EboxPushSettingsViewModel) viewModel).pushSetting = pushSetting;
            ((EboxPushSettingsViewModel) viewModel).accountsField.set(pushSetting.isActive());
            // An existing setting pushes its active flag into accountsField and shows the delete
            // menu.
            setHasOptionsMenu(true);
        }
    }
}
