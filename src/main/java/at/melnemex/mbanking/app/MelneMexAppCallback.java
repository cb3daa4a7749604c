/*
 * Serves two callers with one object. As an RxJava Consumer, it gets each stayLoggedInCheck tick
 * and, when a logged-in session has expired, logs out and broadcasts forceLogoutAction. As a Task
 * listener, it puts a Firebase token into the session and into gms_push_token.
 */
package at.melnemex.mbanking.app;

import android.content.Intent;

import at.melnemex.mbanking.services.session.SessionManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.functions.Consumer;

// Logs out expired sessions on every timer tick and stores the push token fetched from Firebase.
public final class MelneMexAppCallback implements Consumer, OnCompleteListener {

    public final MelneMexApp app;

    public MelneMexAppCallback(final MelneMexApp app) {
        this.app = app;
    }

    // Check for an expired session
    @Override
    public void accept(Object l) {

        if (((SessionManager) app.sessionService).isLoggedIn()) {
            if (((SessionManager) app.sessionService).isSessionExpired()) {
                ((SessionManager) app.sessionService).logout();

                final Intent intent = new Intent(MelneMexApp.forceLogoutAction);
                app.sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // A failed fetch changes nothing, so gms_push_token stays empty and the next start
        // requests a token again.
        if(task.isSuccessful()) {
            String gmsPushToken = (String) task.getResult();
            ((SessionManager) app.sessionService).sessionData.pushToken = gmsPushToken;
            app.preferences.prefs.edit().putString("gms_push_token",gmsPushToken).apply();
        }
    }
}
