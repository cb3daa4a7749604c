package at.melnemex.mbanking.transfers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AuthorizationDeviceListActivity;
import at.melnemex.mbanking.fragments.AuthorizationDeviceListFragment;
import at.melnemex.mbanking.models.AuthorizationDevice;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Signing and authorization devices against the stand-in, through the app's own screens. */
@RunWith(StandInRunner.class)
public class AuthorizationDevicesTest {

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theDeviceListShowsTheStandInsDevices() throws Exception {
        StandInRunner.logIn();
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        try (ActivityController<AuthorizationDeviceListActivity> c =
                     Robolectric.buildActivity(AuthorizationDeviceListActivity.class).setup()) {
            AuthorizationDeviceListFragment list = (AuthorizationDeviceListFragment)
                    c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            idleUntil(() -> list.adapter.getItemCount() > 0 || !errors.isEmpty());
            assertEquals(List.of(), errors);
            assertEquals(1, list.adapter.getItemCount());
            assertEquals("Anna's phone", ((AuthorizationDevice) list.adapter.devices.get(0)).name);
        }
    }
}
