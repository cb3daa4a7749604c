package at.melnemex.mbanking.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import at.melnemex.mbanking.fragments.AdviserFragment;
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver;
import at.melnemex.mbanking.services.session.SessionManager;


/**
 * One receiver serves two owners. The type fixes the owner's class, and a mismatched pair throws
 * ClassCastException on the first broadcast.
 */
public final class PushTokenReceiver extends BroadcastReceiver {
    // selects which receiver behaviour is used for the owner
    public final int type;
    public final Object owner;

    public PushTokenReceiver(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0: {
                // new push tokens from the Firebase and Huawei push services
                MelneMexApp app = (MelneMexApp) owner;
                if("at.melnemex.mbanking.services.pushAlert.FirebasePushAlertService.ON_NEW_TOKEN".equals(intent.getAction())){
                    String gmsPushToken = intent.getStringExtra("token");
                    // Null, empty and unchanged tokens are ignored, so repeated deliveries do not
                    // rewrite the preferences.
                    if(gmsPushToken != null && !gmsPushToken.isEmpty()
                            && !app.preferences.prefs.getString("gms_push_token","").equals(gmsPushToken)){
                        ((SessionManager) app.sessionService).sessionData.pushToken = gmsPushToken;
                        app.preferences.prefs.edit().putString("gms_push_token",gmsPushToken).apply();
                    }
                }else if("at.melnemex.mbanking.services.pushAlert.HuaweiPushAlertService.ON_NEW_TOKEN".equals(intent.getAction())) {
                    String hmsPushToken = intent.getStringExtra("token");
                    if(hmsPushToken != null && !hmsPushToken.isEmpty()
                            && !app.preferences.prefs.getString("hms_push_token","").equals(hmsPushToken)){
                        // The HMS token is always persisted, but it enters the session only
                        // without GMS, matching the GMS preference in onCreate.
                        app.preferences.prefs.edit().putString("hms_push_token",hmsPushToken).apply();
                        if(!ThemeAndFlavorResolver.isGmsAvailable(app.getApplicationContext())){
                            ((SessionManager) app.sessionService).sessionData.pushToken = hmsPushToken;
                        }
                    }
                }
                return;
            }
            case 1: {
                ((AdviserFragment) owner).waitingForBroadcast = Boolean.FALSE;
                return;
            }
            default:
                // The battery-state receiver that the shrinker merged in here is the barcode
                // library's own (its InactivityTimer registers it), so no other type is handled.
                return;
        }
    }
}
