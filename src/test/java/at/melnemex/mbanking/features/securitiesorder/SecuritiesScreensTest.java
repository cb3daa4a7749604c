package at.melnemex.mbanking.features.securitiesorder;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.enabled;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.fromDrawer;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.home;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.label;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.nodes;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.read;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.showing;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;

import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter;
import at.melnemex.mbanking.business.models.OrderBook;
import at.melnemex.mbanking.destinations.TradeCenterChooserScreenDestination;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.repositories.InvestmentOrderRepository;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.models.DrawerItemIdentifier;


import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** Security details, the order flow and the order book against the stand-in's depot, through the screens. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecuritiesScreensTest {

    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void catchCompositionErrors() throws ReflectiveOperationException {  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Field roots = FileProvider.class.getDeclaredField("sCache");  // the folders of an earlier test's app, which the cost document is not in
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void noCompositionErrors() {
        assertEquals(List.of(), errors);
    }

    /** The depot screen with the stand-in's depot loaded. */
    static Activity depot(Activity home) throws Exception {
        Intent intent = new Intent(home, ComposeScreensContainerActivity.class).putExtra("compose_direction_bundle", "Depot Screen?showDrawer=true");
        Activity depot = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup().get();
        String shown = showing(depot, "Alpine Energy AG");
        assertTrue(shown, shown.contains("[Order book]") && shown.contains("[Buy]"));  // the depot card's flags
        return depot;
    }

    /** Chooses a limit order on the order screen, enters its pieces and limit and goes on to the summary. */
    static void limitOrder(Activity a, String pieces, String limit) throws Exception {
        showing(a, "Order details");
        tap(a, "BEST");  // the execution type
        showing(a, "Limit");
        tap(a, "Limit");
        showing(a, "Limit price");
        type(a, "PCS", pieces);
        type(a, "Limit price", limit);
        tap(a, "Next");
    }

    /** Opens the bank's cost document on the summary, which enables Authorize, and authorizes the order. */
    static void authorize(Activity a) throws Exception {
        showing(a, "Costs and fees (PDF)");
        tap(a, "Costs and fees (PDF)");
        await(() -> enabled(a, "Authorize"));
        tap(a, "Authorize");
    }

    /** Signs the order on the summary, to the bank's ACCEPTED over the WebSocket. */
    static void sign(Activity a) throws Exception {
        authorize(a);
        showing(a, "Your order was accepted.");
    }

    /** The order book from the drawer, showing the info of the order whose row shows the text. */
    static Activity orderInfo(Activity home, String row) throws Exception {
        Activity book = fromDrawer(home, DrawerItemIdentifier.SecurityOrderBook.INSTANCE);
        read(book, words -> words.contains(row));
        tap(book, row);
        showing(book, "Amount");
        return book;
    }

    /** Opens the bank's confirmation of the order shown and reads the document that opens. */
    static String confirmation(Activity a) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) ;  // documents opened before, as the cost document on the summary
        showing(a, "Order confirmation (PDF)");
        tap(a, "Order confirmation (PDF)");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);  // the bank's confirmation, saved and opened
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/pdf", opened.getAction() + " " + opened.getType());
        return new String(app.getContentResolver().openInputStream(opened.getData()).readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void thePortfolioDetailShowsTheDepotsSettlementAccount() throws Exception {
        Activity depot = depot(home());
        tap(depot, "Securities account details");
        String shown = showing(depot, "Settlement account");
        assertTrue(shown, shown.contains("[Settlement accounts]") && shown.contains("[Settlement account]||[Current account]|[Anna Berger]|[AT67 1999 9000 1234 5678]"));  // its title, then the card
    }

    @Test
    public void aSellFromTheSecurityDetailsWaitsInTheOrderBookWithItsConfirmation() throws Exception {
        Activity home = home();
        Activity depot = depot(home);
        tap(depot, "Alpine Energy AG");  // the security details, with their sell button
        showing(depot, "Sell");
        tap(depot, "Sell");
        limitOrder(depot, "4", "150");  // above the price: the order waits in the order book
        sign(depot);
        Activity book = fromDrawer(home, DrawerItemIdentifier.SecurityOrderBook.INSTANCE);
        String shown = read(book, words -> false);  // the order book read to its end
        assertTrue(shown, shown.contains("[AT0000000001 Vienna]|[4.00 ]"));  // the open order's row: its trade centre and pieces
        tap(book, "SELL - Alpine Energy AG");  // the order's info
        String pdf = confirmation(book);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains(": SELL 4 x Alpine Energy AG (AT0000000001) at limit 150 EUR, Open"));
    }

    @Test
    public void aRefusedSellShowsTheBanksMessageAndIsChangedAndSigned() throws Exception {
        Activity depot = depot(home());
        tap(depot, "Alpine Energy AG");
        showing(depot, "Sell");
        tap(depot, "Sell");
        limitOrder(depot, "50", "150");  // 10 pieces held
        authorize(depot);
        showing(depot, "Not enough pieces in the depot");  // the bank's refusal, in the summary's error dialog
        tap(depot, "OK");
        showing(depot, "Change order");
        tap(depot, "Change order");
        showing(depot, "Limit price");
        type(depot, "PCS", "5");
        tap(depot, "Next");
        sign(depot);
    }

    @Test
    public void anOpenOrderIsChangedFromTheOrderBook() throws Exception {
        Activity home = home();
        Activity book = orderInfo(home, "BUY - Danube Bond Fund");  // the stand-in's open buy of 3 pieces
        tap(book, "Change order");
        showing(book, "Limit price");
        type(book, "PCS", "2");
        tap(book, "Next");
        sign(book);
        assertTrue(confirmation(book).contains(": BUY 2 x Danube Bond Fund (AT0000000002) at limit 50 EUR, Open"));  // as changed, signed today
        String shown = showing(orderInfo(home, "BUY - Danube Bond Fund"), "Change order");
        assertTrue(shown, shown.contains("[Amount]|[2.00 ]|[Limit]|[50.00 ]") && !shown.contains("null"));
    }

    @Test
    public void anOpenOrderIsCanceledFromTheOrderBook() throws Exception {
        Activity home = home();
        Activity book = orderInfo(home, "BUY - Alpine Energy AG");  // the stand-in's open buy of 2 pieces
        tap(book, "Cancel order");
        showing(book, "Authorize");
        await(() -> enabled(book, "Authorize"));  // a cancel needs no cost document
        tap(book, "Authorize");
        showing(book, "Your order was accepted.");
        at.melnemex.mbanking.entry.LoginScreenTest.png(book.getWindow().getDecorView(), "order-canceled");
        String pdf = confirmation(book);  // the order placed yesterday, as canceled today
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Order 4 of ") && pdf.contains(": BUY 2 x Alpine Energy AG (AT0000000001) at limit 90 EUR, Canceled"));
        String shown = showing(orderInfo(home, "BUY - Alpine Energy AG"), "Amount");
        assertTrue(shown, shown.matches("(?s).*\\[Canceled\\].*\\[Security\\]\\|\\[Alpine Energy AG\\].*"));  // the order's status
    }

    @Test
    public void aPastOrderIsRepeatedFromTheOrderBook() throws Exception {
        Activity home = home();
        Activity book = orderInfo(home, "BUY - Rhine Tech SE");  // the canceled buy of 5 pieces at 200
        tap(book, "Repeat order");
        showing(book, "Limit price");
        tap(book, "Next");
        String shown = showing(book, "Costs and fees (PDF)");  // the summary: the past order's pieces and limit
        shown = read(book, words -> false);  // read down as a user swipes
        assertTrue(shown, shown.contains("[Amount]|[5.00 PCS]") && shown.contains("[Limit]|[200 €]"));
        sign(book);
        shown = read(fromDrawer(home, DrawerItemIdentifier.SecurityOrderBook.INSTANCE), words -> false);
        assertTrue(shown, shown.split("DE0000000003 Xetra").length == 3);  // the past order and its repeat
    }

    @Test
    public void theSummaryStillShowsTheOrderAfterItsConfirmationOpens() throws Exception {
        Activity book = orderInfo(home(), "BUY - Rhine Tech SE");
        tap(book, "Repeat order");
        showing(book, "Limit price");
        tap(book, "Next");
        sign(book);
        assertTrue(confirmation(book).contains(": BUY 5 x Rhine Tech SE (DE0000000003) at limit 200 EUR, Open"));  // the summary's button
        String shown = showing(book, "Your order was accepted.");
        assertTrue(shown, shown.contains("[Amount]|[5.00 PCS]"));  // the signed order, still under its status
    }

    @Test
    public void theSavedCostDocumentTappedAgainWithNoPdfViewerLeavesTheSummaryOpen() throws Exception {
        Activity book = orderInfo(home(), "BUY - Rhine Tech SE");
        tap(book, "Repeat order");
        showing(book, "Limit price");
        tap(book, "Next");
        showing(book, "Costs and fees (PDF)");
        tap(book, "Costs and fees (PDF)");
        await(() -> enabled(book, "Authorize"));  // saved: the row now opens the saved file
        shadowOf((Application) ApplicationProvider.getApplicationContext()).checkActivities(true);  // no app on the phone opens it
        tap(book, "Costs and fees (PDF)");
        assertTrue(enabled(book, "Authorize"));
    }

    @Test
    public void theChosenTradeCentreShowsItsVolume() throws Exception {
        home();
        ArrayList<InvestmentOrderTradeCenter> centers = new ArrayList<>();
        for (String name : new String[] {"Vienna", "Xetra"}) {
            InvestmentOrderTradeCenter c = new InvestmentOrderTradeCenter();
            c.setTradeCenterCode(name);
            c.setTradeCenterDescription(name);
            c.setVolume(new Amount("500", "PCS"));
            centers.add(c);
        }
        String route = TradeCenterChooserScreenDestination.INSTANCE.invoke(centers, centers.get(0), new ArrayList<>(), true).getRoute();
        Activity chooser = Robolectric.buildActivity(ComposeScreensContainerActivity.class, new Intent(ApplicationProvider.getApplicationContext(),
                ComposeScreensContainerActivity.class).putExtra("compose_direction_bundle", route)).setup().get();
        showing(chooser, "Xetra");
        List<Float> widths = new ArrayList<>();  // the volume's label in each card, the chosen Vienna's first
        for (SemanticsNode n : nodes(chooser)) if (label(n).equals("[Volume]")) widths.add(n.getBoundsInRoot().getWidth());
        assertTrue(widths.toString(), widths.size() == 2 && widths.get(0) > widths.get(1) / 2);
    }

    @Test
    public void theOrderBookOfAnotherPeriodIsLoadedAnew() throws Exception {
        home();
        InvestmentOrderRepository repository = (InvestmentOrderRepository) ((SessionManager) StandInRunner.component().sessionManagerProvider.get()).accountServiceProvider2.get();
        long day = 24 * 60 * 60 * 1000L, now = System.currentTimeMillis();
        OrderBook recent = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.loadOrderBook(now - 3 * day, c));
        OrderBook month = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.loadOrderBook(now - 30 * day, c));
        assertEquals(2, month.getOrderStates().size() - recent.getOrderStates().size());  // the past orders of 4 and 9 days ago
    }

    @Test
    public void theOrderBookSearchShowsTheOrdersOfTheChosenSecurityTradeCentreAndStatus() throws Exception {
        Activity book = fromDrawer(home(), DrawerItemIdentifier.SecurityOrderBook.INSTANCE);
        String shown = showing(book, "DE0000000003");  // the bank's past orders: a canceled buy and an executed sell
        assertTrue(shown, shown.contains("AT0000000002"));
        SemanticsNode search = null;  // the app bar's search icon, which has no text: the last button in the bar
        for (SemanticsNode n : nodes(book)) {
            if (n.getBoundsInRoot().getBottom() <= 56 && SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) search = n;
        }
        tap(search);
        showing(book, "Period");
        tap(book, "Security");  // the security: a list of the order book's securities
        showing(book, "Rhine Tech SE");
        tap(book, "Rhine Tech SE");
        showing(book, "Trade center");
        tap(book, "Trade center");  // the trade centre
        showing(book, "Xetra");
        tap(book, "Xetra");
        showing(book, "Status");
        tap(book, "Status");
        showing(book, "Canceled");
        tap(book, "Canceled");
        showing(book, "Search");
        tap(book, "Search");
        shown = showing(book, "DE0000000003");  // the orders found
        assertTrue(shown, shown.contains("Orders found") && shown.contains("Rhine Tech SE") && !shown.contains("AT0000000002"));
    }
}
