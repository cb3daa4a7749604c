/*
 * Opens PushNotificationEditActivity to create a new push alert of one of three notification
 * types, chosen by the int given at construction. invoke() is the Function0 entry point. It starts
 * the activity through the owning fragment with request code 1, so the result comes back to that
 * fragment's onActivityResult.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;

import at.melnemex.mbanking.activities.PushNotificationEditActivity;
import at.melnemex.mbanking.models.PushNotificationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddPushAlertAction implements Function0<Unit> {
    public final AddPushAlertFragment fragment;
    public final int type;

    public AddPushAlertAction(AddPushAlertFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // Type 0 gives EBOX, 1 gives ACCOUNT_TURNOVER, and any other value, negatives included,
        // gives ACCOUNT_BALANCE. Each branch puts that type's code under the notificationType
        // extra.
        switch (type) {
            case 0:
                Intent createEboxSettings = new Intent(this.fragment.getActivity(), PushNotificationEditActivity.class);
                createEboxSettings.putExtra("notificationType", PushNotificationType.EBOX.getCode());
                this.fragment.startActivityForResult(createEboxSettings, 1);
                return Unit.INSTANCE;
            case 1:
                Intent createTurnover = new Intent(this.fragment.getActivity(), PushNotificationEditActivity.class);
                createTurnover.putExtra("notificationType", PushNotificationType.ACCOUNT_TURNOVER.getCode());
                this.fragment.startActivityForResult(createTurnover, 1);
                return Unit.INSTANCE;
            default:
                Intent createBalance = new Intent(this.fragment.getActivity(), PushNotificationEditActivity.class);
                createBalance.putExtra("notificationType", PushNotificationType.ACCOUNT_BALANCE.getCode());
                this.fragment.startActivityForResult(createBalance, 1);
                return Unit.INSTANCE;
        }
    }
}
