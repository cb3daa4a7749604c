// Stand-in for a phone's Google Play services (com.google.android.gms:play-services-base's
// GoogleApiAvailability), which the test host lacks: a Robolectric shadow whose
// isGooglePlayServicesAvailable(Context) answers SUCCESS, so the app takes the paths of a phone
// with Play services (the finder's map screen, Firebase push). Only this level answers: the Maps
// SDK asks GooglePlayServicesUtilLight itself, finds no services and shows its own fallback.
// Tests that play a phone with Play services name it in @Config(shadows = ...); the others stay a
// phone without them. Nothing here talks to Google.
package playservices;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class PlayServicesStandIn {

    @Implementation
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
