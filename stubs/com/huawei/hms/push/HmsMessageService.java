// Stand-in for Huawei Mobile Services' push message service (com.huawei.hms:push, served only from
// Huawei's own repository). No HMS push server can reach the app here: the service never receives
// a message or a token on its own; it only hands on what a caller passes to it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
