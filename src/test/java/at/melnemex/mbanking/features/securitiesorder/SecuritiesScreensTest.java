package at.melnemex.mbanking.features.securitiesorder;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.fromDrawer;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.home;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.nodes;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.showing;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
        showing(a, "Authorize");
        tap(a, "Authorize");
        showing(a, "Security order infobox accepted");  // the bank's ACCEPTED over the WebSocket
    }

    @Test
    public void aSellFromTheSecurityDetailsStaysOpenInTheOrderBookUntilCanceledOrRepeated() throws Exception {
        List<Throwable> errors = new ArrayList<>();  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Activity home = home();
        Intent intent = new Intent(home, ComposeScreensContainerActivity.class).putExtra("compose_direction_bundle", "Depot Screen?showDrawer=true");
        Activity depot = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup().get();
        String shown = showing(depot, "Alpine Energy AG");
        assertTrue(shown, shown.contains("Security orderbook") && shown.contains("Security order buy"));  // the depot card's flags

        tap(depot, "Portfoliodetail detail depot detail");  // the portfolio detail: its settlement account
        showing(depot, "Account settlementaccount");
        depot.onBackPressed();
        showing(depot, "Alpine Energy AG");
        tap(depot, "Alpine Energy AG");  // the security details, with their sell button
        showing(depot, "Portfoliodetail sell");
        tap(depot, "Portfoliodetail sell");
        orderWithLimit(depot, "4", "150");  // above the price: the order waits in the order book

        Activity book = fromDrawer(home, DrawerItemIdentifier.SecurityOrderBook.INSTANCE);
        shown = showing(book, "AT0000000001");
        assertTrue(shown, shown.contains("4"));
        tap(book, "AT0000000001");
        showing(book, "Orderbook details repeat");
        tap(book, "Orderbook details repeat");  // the same order once more
        showing(book, "Security order limit label");  // the repeated order keeps its limit
        type(book, "PCS", "3");
        tap(book, "Next");
        showing(book, "Authorize");
        tap(book, "Authorize");
        showing(book, "Security order infobox accepted");

        book = fromDrawer(home, DrawerItemIdentifier.SecurityOrderBook.INSTANCE);
        showing(book, "AT0000000001");
        tap(book, "AT0000000001");
        showing(book, "Orderbook details cancel");
        tap(book, "Orderbook details cancel");
        showing(book, "Authorize");
        tap(book, "Authorize");
        showing(book, "Security order infobox accepted");
        assertEquals(List.of(), errors);
    }

    @Test
    public void theOrderBookSearchShowsTheOrdersOfTheChosenStatus() throws Exception {
        List<Throwable> errors = new ArrayList<>();  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Activity book = fromDrawer(home(), DrawerItemIdentifier.SecurityOrderBook.INSTANCE);
        String shown = showing(book, "DE0000000003");  // the bank's past orders: a canceled buy and an executed sell
        assertTrue(shown, shown.contains("AT0000000002"));
        SemanticsNode search = null;  // the app bar's search icon, which has no text: the last button in the bar
        for (SemanticsNode n : nodes(book)) {
            if (n.getBoundsInRoot().getBottom() <= 56 && SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) search = n;
        }
        ((Function0<?>) search.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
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
