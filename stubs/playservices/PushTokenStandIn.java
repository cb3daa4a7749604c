// Stand-in for the push service's token (com.google.firebase:firebase-messaging's
// FirebaseMessaging) on a phone with Google Play services: a Robolectric shadow whose instance
// hands out a fixed token at once, as Firebase hands the app its device's token. No Firebase app
// is set up and no request leaves this machine (the real getInstance() needs the Firebase options
// and components that a Gradle build merges in, and getToken() asks Google's servers).
// Used with PlayServicesStandIn, in @Config(shadows = ...).
package playservices;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseMessaging.class)
public class PushTokenStandIn {

    /** The token that this phone's push service gives the app. */
    public static final String TOKEN = "stand-in-push-token";

    private static FirebaseMessaging instance;

    @Implementation
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = Shadow.newInstanceOf(FirebaseMessaging.class);
        return instance;
    }

    @Implementation
    public Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
