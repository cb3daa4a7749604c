package at.melnemex.mbanking.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AuthorizationDeviceListActivity;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.features.orderrecipients.list.OnItemSwipedToStart;
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientsViewModel;
import at.melnemex.mbanking.features.orderrecipients.list.SaveRecipient;
import at.melnemex.mbanking.services.session.SessionManager;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Order recipients against the stand-in, through the view model that the object graph builds for the screen. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderRecipientsTest {

    /** The stand-in's own answer to a recipient list request in this session. */
    private static String recipientsAtTheStandIn(SessionManager session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + "/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("X-3BEG-SessionId", session.session.sessionId);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"request\":[{\"orderRecipientRequest\":{}}]}".getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void theListLoadsTheStandInsRecipientsAndASwipeDeletesOneThere() throws Exception {
        SessionManager session = StandInRunner.logIn();
        try (ActivityController<AuthorizationDeviceListActivity> host = Robolectric.buildActivity(AuthorizationDeviceListActivity.class).setup()) {
            OrderRecipientsViewModel vm = new ViewModelProvider(host.get()).get(OrderRecipientsViewModel.class);
            Job collector = FlowKt.launchIn(vm.getState(), GlobalScope.INSTANCE);
            try {
                await(() -> vm.getState().getValue().getRecipientMap().size() == 2);
                assertEquals("AT272011100055555555", vm.getState().getValue().getRecipientMap().get("R1").getRecipientIBAN());
                vm.onAction(new OnItemSwipedToStart(vm.getState().getValue().getRecipientMap().get("R2")));
                vm.onAction(SaveRecipient.INSTANCE);
                await(() -> vm.getState().getValue().getRecipientMap().size() == 1);
                String left = recipientsAtTheStandIn(session);
                assertTrue(left, left.contains("\"R1\""));
                assertFalse(left, left.contains("\"R2\""));
            } finally {
                collector.cancel(null);
            }
        }
    }

    @Test
    public void theListScreenShowsTheRecipientsAndOpensOnesDetail() throws Exception {
        List<Throwable> errors = new ArrayList<>();  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Activity home = DepotScreensTest.home();
        Intent list = new Intent(home, ComposeScreensContainerActivity.class).putExtra("compose_direction_bundle", "Order Recipient List Screen Screen");
        Activity screen = Robolectric.buildActivity(ComposeScreensContainerActivity.class, list).setup().get();  // as Settings opens it
        DepotScreensTest.showing(screen, "Home Rentals");  // (the other test of this class may have deleted Berger Savings)
        DepotScreensTest.tap(screen, "Home Rentals");
        String shown = DepotScreensTest.showing(screen, "<Home Rentals>");  // the detail, with the recipient's IBAN
        assertTrue(shown, shown.contains("AT27"));
        assertEquals(List.of(), errors);
    }
}
