package at.melnemex.mbanking.features.securitiesorder;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.enabled;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.fromDrawer;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.home;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.nodes;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.show;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.showing;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import at.melnemex.mbanking.services.session.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;

import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.models.DrawerItemIdentifier;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Security details, the order flow and the order book against the stand-in's depot, through the screens. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecuritiesScreensTest {

    /** Chooses a limit order on the order screen and enters its pieces and limit, then goes on to the summary and signs it. */
    static void orderWithLimit(Activity a, String pieces, String limit) throws Exception {
        showing(a, "Security order section order details header");
        tap(a, "BEST");  // the execution type
        showing(a, "Limit");
        tap(a, "Limit");
        showing(a, "Security order limit label");
        type(a, "PCS", pieces);
        type(a, "Security order limit label", limit);
        tap(a, "Next");
        sign(a);
    }

    /** Opens the bank's cost document on the summary, which enables Authorize, and signs the order. */
    static void sign(Activity a) throws Exception {
        showing(a, "Security order details billing pdf");
        tap(a, "Security order details billing pdf");
        await(() -> enabled(a, "Authorize"));
        tap(a, "Authorize");
        showing(a, "Security order infobox accepted");  // the bank's ACCEPTED over the WebSocket
    }

    /** The user's order of the security in the bank's own order book, asked in this session. */
    static JsonObject orderAtTheBank(String isin) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + "/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("X-3BEG-SessionId", ((SessionManager) StandInRunner.component().sessionManagerProvider.get()).session.sessionId);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"request\":[{\"getOrderBookRequest\":{}}]}".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement o : answer.getAsJsonArray("response").get(0).getAsJsonObject().getAsJsonObject("getOrderBookResponse").getAsJsonArray("orderStates")) {
            if (isin.equals(o.getAsJsonObject().get("securityIdentification").getAsString())) return o.getAsJsonObject();
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")  // the forms scroll; their buttons lie below a small window's fold
    public void aSellFromTheSecurityDetailsIsChangedThenCanceledInTheOrderBook() throws Exception {
        List<Throwable> errors = new ArrayList<>();  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Activity home = home();
        Intent intent = new Intent(home, ComposeScreensContainerActivity.class).putExtra("compose_direction_bundle", "Depot Screen?showDrawer=true");
        Activity depot = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup().get();
        String shown = showing(depot, "Alpine Energy AG");
        assertTrue(shown, shown.contains("Security orderbook") && shown.contains("Security order buy"));  // the depot card's flags

        tap(depot, "Alpine Energy AG");  // the security details, with their sell button
        showing(depot, "Portfoliodetail sell");
        tap(depot, "Portfoliodetail sell");
        orderWithLimit(depot, "4", "150");  // above the price: the order waits in the order book

        Activity book = fromDrawer(home, DrawerItemIdentifier.SecurityOrderBook.INSTANCE);
        showing(book, "AT0000000001 Vienna]|[4.00 ]");  // the open order's row: its trade centre and pieces
        tap(book, "AT0000000001");
        shown = showing(book, "Orderbook details edit");  // the order's info, above its buttons
        assertTrue(shown, shown.contains("[SELL]|[Orderbook details amount]|[4.00 ]|[Orderbook details limit]|[150.00 ]") && !shown.contains("null"));
        tap(book, "Orderbook details edit");  // a change of the open order: fewer pieces
        showing(book, "Security order limit label");
        type(book, "PCS", "3");
        tap(book, "Next");
        sign(book);

        book = fromDrawer(home, DrawerItemIdentifier.SecurityOrderBook.INSTANCE);
        assertEquals("3", orderAtTheBank("AT0000000001").get("openAmount").getAsString());  // changed at the bank
        showing(book, "AT0000000001");
        tap(book, "AT0000000001");
        showing(book, "Orderbook details cancel");
        tap(book, "Orderbook details cancel");
        showing(book, "Authorize");
        Activity summary = book;
        await(() -> enabled(summary, "Authorize"));  // a cancel needs no cost document
        tap(book, "Authorize");
        showing(book, "Security order infobox accepted");

        book = fromDrawer(home, DrawerItemIdentifier.SecurityOrderBook.INSTANCE);  // the bank's order book, loaded anew
        showing(book, "AT0000000001");
        assertEquals("CANCELED", orderAtTheBank("AT0000000001").get("status").getAsString());
        assertEquals(List.of(), errors);
    }

    @Test
    @Config(qualifiers = "h1600dp")  // the search button lies below a small window's fold
    public void theOrderBookSearchShowsTheOrdersOfTheChosenSecurityTradeCentreAndStatus() throws Exception {
        List<Throwable> errors = new ArrayList<>();  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Activity book = fromDrawer(home(), DrawerItemIdentifier.SecurityOrderBook.INSTANCE);
        String shown = showing(book, "DE0000000003");  // the bank's past orders: a canceled buy and an executed sell
        assertTrue(shown, shown.contains("AT0000000002"));
        SemanticsNode search = null;  // the app bar's search icon, which has no text: the last button in the bar
        for (SemanticsNode n : nodes(book)) {
            if (n.getBoundsInRoot().getBottom() <= 56 && SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) search = n;
        }
        tap(search);
        showing(book, "Orderbook filter isin");
        tap(book, "Orderbook filter isin");  // the security: a list of the order book's securities
        showing(book, "Rhine Tech SE");
        tap(book, "Rhine Tech SE");
        showing(book, "Orderbook filter tradecenter");
        tap(book, "Orderbook filter tradecenter");  // the trade centre
        showing(book, "Xetra");
        tap(book, "Xetra");
        showing(book, "Orderbook filter status");
        tap(book, "Orderbook filter status");
        showing(book, "Canceled");
        tap(book, "Canceled");
        showing(book, "Search");
        tap(book, "Search");
        shown = showing(book, "DE0000000003");  // the orders found
        assertTrue(shown, shown.contains("Orderbook search result") && shown.contains("Rhine Tech SE") && !shown.contains("AT0000000002"));
        assertEquals(List.of(), errors);
    }
}
