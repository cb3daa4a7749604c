/*
 * Lists push notification settings and reports the outcome of editing or deleting them. onCreate
 * creates the view model. onCreateView binds it, sets up the list and installs the adapter's edit
 * listener. onViewCreated adds the divider and observes the view model's error, info and sync
 * streams, each through PushNotificationObserver with its own index. Results arriving in
 * onActivityResult show a toast chosen by request and result code, and most outcomes then ask the
 * view model to refresh the push status. The permission launcher is registered in a field
 * initializer, so registration happens while the fragment is being constructed.
 */
package at.melnemex.mbanking.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.adapters.PushSettingsAdapter;
import at.melnemex.mbanking.databinding.RecyclerListBinding;
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration;
import at.melnemex.mbanking.viewmodel.AccountSettingsContract;
import at.melnemex.mbanking.viewmodel.AddPushNotificationViewModel;

public class PushNotificationFragment extends HiltPushFragmentBase {

    public static final Logger logger = LoggerFactory.getLogger(
            PushNotificationFragment.class);

    public PushSettingsAdapter adapter;
    /**
     * Declared as the contract type, but its only assignment, in onCreate, is an
     * AddPushNotificationViewModel, which the casts below rely on.
     */
    public AccountSettingsContract viewModel;

    public RecyclerListBinding binding;

    /**
     * Launcher for the runtime permission request.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PushNotificationEditLauncher(this));


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 1 and 2 are handled. Any other request, or an unmatched result code,
        // goes straight to the superclass with no toast.
        if (requestCode == 1) {
            // edit push notification config result
            if (resultCode == 1) {
                MonthHelpers.showToast(requireContext(), Toast.LENGTH_LONG, R.style.stylabletoast_info,
                            getString(R.string.pushnotifications_save_success));
                ((AddPushNotificationViewModel)viewModel).refreshPushStatus();
            } else if (resultCode == 3) {
                // Unlike the success branch, an unknown error shows a toast but does not refresh
                // the push status.
                MonthHelpers.showToast(requireContext(), Toast.LENGTH_LONG, R.style.stylabletoast_error,
                        getString(R.string.alert_generic_unknown_error));

            }
        } else if (requestCode == 2) {
            // Request 2 reports both deletes (codes 2 and 4) and saves (codes 1 and 3). A failed
            // delete still refreshes the status, but an unknown error does not.
            if (resultCode == 2) {
                MonthHelpers.showToast(requireContext(), Toast.LENGTH_LONG,
                        R.style.stylabletoast_info,
                        getString(R.string.pushnotifications_delete_success));
                ((AddPushNotificationViewModel)viewModel).refreshPushStatus();
            } else if (resultCode == 4) {
                MonthHelpers.showToast(requireContext(), Toast.LENGTH_LONG,
                        R.style.stylabletoast_warning,
                        getString(R.string.pushnotifications_delete_error));
                ((AddPushNotificationViewModel)viewModel).refreshPushStatus();
            }else if (resultCode == 1) {
                MonthHelpers.showToast(requireContext(), Toast.LENGTH_LONG, R.style.stylabletoast_info,
                        getString(R.string.pushnotifications_save_success));
                ((AddPushNotificationViewModel)viewModel).refreshPushStatus();
            } else if (resultCode == 3) {
                // Under request 2, code 3 uses the warning style, whereas the same code under
                // request 1 uses the error style.
                MonthHelpers.showToast(requireContext(), Toast.LENGTH_LONG, R.style.stylabletoast_warning,
                        getString(R.string.alert_generic_unknown_error));

            }
        }

        // Runs after the toast handling, so the superclass still sees every result, handled or
        // not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragment-scoped, so onCreateView and onViewCreated work on one instance that outlives
        // the view.
        viewModel = new ViewModelProvider(this).get(AddPushNotificationViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_push_notification,
                container, false);

        // Gives the layout's binding expressions the view model before the root view is returned.
        binding.setVariable(16, viewModel);

        // The list takes focus before any of its rows.
        binding.listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        // adapter is not assigned in this class, so it must already be set when onCreateView runs.
        // Its listener is installed before setAdapter below.
        adapter.listener = new PushNotificationEditLauncher(this);
        ((AddPushNotificationViewModel)viewModel).enabledResult.observe(getViewLifecycleOwner(),
                new PushNotificationObserver(this, 0));
        binding.listView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both calls need a non-null context, which holds while the view exists.
        SectionDividerItemDecoration divider = new SectionDividerItemDecoration(getContext());
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.listitem_divider));

        binding.listView.addItemDecoration(divider);

        ((AddPushNotificationViewModel)viewModel).errorText.observe(getViewLifecycleOwner(),
                new PushNotificationObserver(this, 1));
        ((AddPushNotificationViewModel)viewModel).errorMessage.observe(getViewLifecycleOwner(),
                new PushNotificationObserver(this, 2));
        ((AddPushNotificationViewModel)viewModel).infoText.observe(getViewLifecycleOwner(),
                new PushNotificationObserver(this, 3));
        ((AddPushNotificationViewModel)viewModel).syncResult.observe(getViewLifecycleOwner(),
                new PushNotificationObserver(this, 4));
    }
}
