package at.melnemex.mbanking.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import at.melnemex.mbanking.activities.MelneMexBaseActivity;

/**
 * Registered by each activity for MelneMexApp.forceLogoutAction: the session was ended from
 * outside (timeout), so the activity logs out and returns to the start.
 */
public class ForceLogoutBroadcastReceiver extends BroadcastReceiver {

    public MelneMexBaseActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.logoutOnTimeout();
    }
}
