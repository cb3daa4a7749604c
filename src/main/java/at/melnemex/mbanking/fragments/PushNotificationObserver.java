/*
 * LiveData observer for PushNotificationFragment whose reaction to each value is chosen by
 * actionId. Id 0 opens AddPushAlertActivity for a result, ids 1 and 3 show error and info toasts,
 * id 2 applies a load result to the alert list, and any other id checks the notification
 * permission. Each id expects one value type (Boolean, String or Result2), and a value of another
 * type throws ClassCastException.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.AddPushAlertActivity;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.adapters.SectionedListAdapter;
import at.melnemex.mbanking.helpers.ErrorUtils;
import at.melnemex.mbanking.viewmodel.common.Result2;

import org.slf4j.Logger;

import java.util.ArrayList;
import java.util.Collections;

public final class PushNotificationObserver implements Observer {

    /**
     * Picks the onChanged branch. Every id other than 0 to 3 takes the permission branch.
     */
    public final int actionId;
    public final PushNotificationFragment fragment;

    public PushNotificationObserver(PushNotificationFragment pushNotificationFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = pushNotificationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PushNotificationFragment pushNotificationFragment = this.fragment;
        switch (this.actionId)
        {
            case 0:
            {
                Boolean bool = (Boolean) obj;
                Logger logger = PushNotificationFragment.logger;
                pushNotificationFragment.getClass();
                // Request code 1 marks this launch when its result returns to the fragment.
                pushNotificationFragment.startActivityForResult(new Intent(pushNotificationFragment.getActivity(), AddPushAlertActivity.class), 1);
                return;
            }
            case 1:
            {
                String str = (String) obj;
                Logger logger = PushNotificationFragment.logger;
                MonthHelpers.showToast(pushNotificationFragment.requireContext(), 1, R.style.stylabletoast_error, str);
                return;
            }
            case 2:
            {
                Result2 result2 = (Result2) obj;
                Logger logger = PushNotificationFragment.logger;
                pushNotificationFragment.getClass();
                // An error result with a non-null Throwable shows the message from ErrorUtils as
                // an error toast. An error result without one falls through to the data check and
                // then does nothing.
                if (MonthHelpers.isEqual(2, result2.kind)) {
                    Throwable th = result2.error;
                    if (th != null) {
                        MonthHelpers.showToast(pushNotificationFragment.requireContext(), 1, R.style.stylabletoast_error, ErrorUtils.getErrorMessage(pushNotificationFragment.getContext(), th));
                        return;
                    }
                }
                // Kind 1 carries an ArrayList in data, and any other kind leaves the list
                // unchanged.
                if (MonthHelpers.isEqual(1, result2.kind)) {
                    SectionedListAdapter sectionedListAdapter = pushNotificationFragment.adapter;
                    ArrayList arrayList = (ArrayList) result2.data;
                    sectionedListAdapter.getClass();
                    // Sorting a copy leaves the list inside the result in its own order. The copy
                    // is sorted with the given comparator and then replaces the adapter's items.
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.addAll(arrayList);
                    Collections.sort(arrayList2, new androidx.compose.ui.node.a_2(4));
                    // Clearing before setItems makes the adapter hold exactly the new sorted
                    // items, and notifyDataSetChanged then redraws them.
                    sectionedListAdapter.clear();
                    sectionedListAdapter.setItems(arrayList2);
                    pushNotificationFragment.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 3:
            {
                String str2 = (String) obj;
                Logger logger = PushNotificationFragment.logger;
                MonthHelpers.showToast(pushNotificationFragment.requireContext(), 1, R.style.stylabletoast_info, str2);
                return;
            }
            default:
            {
                Boolean bool2 = (Boolean) obj;
                Logger logger = PushNotificationFragment.logger;
                // A result other than PERMISSION_GRANTED (0) means the permission is missing. When
                // it is granted, nothing happens.
                if (ContextCompat.checkSelfPermission(pushNotificationFragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                    // When Android wants a rationale, a dialog explains the need and
                    // PushNotificationPermissionAction with code 1 handles the answer. Otherwise
                    // the system permission request is launched directly.
                    if (pushNotificationFragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        MessageDialogFragment messageDialogFragmentNewInstanceFromResources = MessageDialogFragment.newInstanceFromResources(R.string.permission_alert_title, R.string.error_grant_pushnotifications_permission, R.string.settings_yes, R.string.settings_no);
                        messageDialogFragmentNewInstanceFromResources.listener = new PushNotificationPermissionAction(pushNotificationFragment, 1);
                        messageDialogFragmentNewInstanceFromResources.show(pushNotificationFragment.getFragmentManager(), "PERMISSION");
                        return;
                    } else {
                        pushNotificationFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        return;
                    }
                }
                return;
            }
        }
    }
}
