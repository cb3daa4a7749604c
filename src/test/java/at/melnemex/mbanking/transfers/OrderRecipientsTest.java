package at.melnemex.mbanking.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.app.Activity;
import android.content.Intent;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.services.session.SessionManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** Order recipients against the stand-in, through the list screen and its detail. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderRecipientsTest {

    /** The stand-in's own answer to a recipient list request in this session. */
    private static String recipientsAtTheStandIn(SessionManager session) throws Exception {
        return StandInRunner.atTheBank(session.session.sessionId, "orderRecipientRequest", new com.google.gson.JsonObject()).toString();
    }

    @Test
    public void theListScreenDeletesASwipedRecipientClosingTheDialogAndOpensAnothersDetail() throws Exception {
        List<Throwable> errors = new ArrayList<>();  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Activity home = DepotScreensTest.home();
        Intent list = new Intent(home, ComposeScreensContainerActivity.class).putExtra("compose_direction_bundle", "Order Recipient List Screen Screen");
        Activity screen = Robolectric.buildActivity(ComposeScreensContainerActivity.class, list).setup().get();  // as Settings opens it
        DepotScreensTest.showing(screen, "Berger Savings");
        DepotScreensTest.swipeLeft(screen, "Berger Savings");  // a finger swipes the row to the left
        DepotScreensTest.showing(screen, "Delete order recipient");
        DepotScreensTest.tap(screen, "Delete");
        await(() -> !DepotScreensTest.showing(screen, "Home Rentals").contains("Berger Savings"));
        String after = DepotScreensTest.showing(screen, "Home Rentals");  // the dialog closed with the row
        assertTrue(after, !after.contains("Delete order recipient"));
        String left = recipientsAtTheStandIn((SessionManager) StandInRunner.component().sessionManagerProvider.get());
        assertTrue(left, left.contains("\"R1\"") && !left.contains("\"R2\""));
        DepotScreensTest.tap(screen, "Home Rentals");
        String shown = DepotScreensTest.showing(screen, "<Home Rentals>");  // the detail, with the recipient's IBAN
        assertTrue(shown, shown.contains("AT27"));
        assertEquals(List.of(), errors);
    }

    @Test
    public void aRecipientWithOnlyAnAccountNumberOpensWithItsAccountNumber() throws Exception {
        Activity home = DepotScreensTest.home();
        com.google.gson.JsonObject r = new com.google.gson.JsonObject(), fields = new com.google.gson.JsonObject();
        r.addProperty("recipientAddress", "Kim Novak");
        r.addProperty("recipientAccountNumber", "7654321");  // and no IBAN, as the bank stores such a recipient
        r.addProperty("recipientBankCodeNumber", "19999");
        fields.add("orderRecipient", r);
        StandInRunner.atTheBank(((SessionManager) StandInRunner.component().sessionManagerProvider.get()).session.sessionId, "saveOrderRecipientRequest", fields);
        Intent list = new Intent(home, ComposeScreensContainerActivity.class).putExtra("compose_direction_bundle", "Order Recipient List Screen Screen");
        Activity screen = Robolectric.buildActivity(ComposeScreensContainerActivity.class, list).setup().get();
        DepotScreensTest.showing(screen, "Kim Novak");
        DepotScreensTest.tap(screen, "Kim Novak");
        DepotScreensTest.showing(screen, "<7654321>");  // the detail in account-number mode, not an empty IBAN field
    }
}
