package at.melnemex.mbanking.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.NavGraph;
import at.melnemex.mbanking.NavGraphs;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.destinations.OrderBookOverviewScreenDestination;
import at.melnemex.mbanking.destinations.SecuritiesSelectionFormScreenDestination;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.ramcosta.composedestinations.spec.NavGraphSpec;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The Compose screens that the drawer opens, with the routes that the app's code passes to openScreen/navigate. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerScreensTest {

    static void destinations(NavGraphSpec graph, List<DestinationSpec<?>> out) {
        out.addAll(((NavGraph) graph).getDestinations());
        for (NavGraphSpec nested : graph.getNestedNavGraphs()) destinations(nested, out);
    }

    @Test
    public void everyRouteTheCodeOpensIsInTheGraphOnce() {
        List<DestinationSpec<?>> all = new ArrayList<>();
        destinations(NavGraphs.rootGraph, all);
        List<String> bases = new ArrayList<>();
        for (DestinationSpec<?> d : all) bases.add(d.getBaseRoute());
        assertEquals("a destination registered twice", bases.size(), new java.util.HashSet<>(bases).size());
        for (String route : List.of("Splash Screen", "Financial Overview Screen", "AEM Overview Screen", "EAM Overview Screen",
                "FAQs $ Imprint Screen", "Privatra Pay Screen", "TransactionLimit Overview Screen", "Account Settings Screen",
                "Investor Profile Screen", "Order Recipient List Screen Screen", "Currency Converter Choose Favorites Screen",
                "License Screen", "Securities Order Law Info Screen/x",
                SecuritiesSelectionFormScreenDestination.INSTANCE.invoke((at.melnemex.mbanking.business.models.InvestmentPortfolioAccount) null).getRoute(),
                OrderBookOverviewScreenDestination.INSTANCE.buildRoute(null).getRoute())) {
            assertTrue(route, bases.contains(route.split("[?/]")[0]));
        }
    }

    static String open(String route, DrawerItemIdentifier item, String expected) throws Exception {
        Class<?> type = DrawerRouter.resolveActivityClass(item);  // as DrawerRouter.openScreen starts it
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), type).putExtra("compose_direction_bundle", route);
        if (item != null) intent.putExtra("compose_screen_menu_item_identifier", item.getId());
        @SuppressWarnings("unchecked")
        ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) type, intent).setup();
        String shown = DepotScreensTest.showing(c.get(), expected);
        c.pause().stop().destroy();
        return shown;
    }

    @Test
    public void theDrawersScreensShowTheBanksData() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        at.privatra.sdk.token.FakeAndroidKeyStore.install();  // the device's key store, which the payment SDK locks in when the app leaves the screen
        Activity home = DepotScreensTest.home();  // logged in: the drawer offers AEM and EAM by the bank's features
        Activity aem = DepotScreensTest.fromDrawer(home, DrawerItemIdentifier.AEM.INSTANCE);
        String shown = DepotScreensTest.showing(aem, "Travel insurance");
        assertTrue(shown, shown.contains("[Travel insurance]|"));
        DepotScreensTest.showing(DepotScreensTest.fromDrawer(aem, DrawerItemIdentifier.EAM.INSTANCE), "[Payment requests]");  // (the payment link that stores a request: TransfersTest)
        shown = open("TransactionLimit Overview Screen", null, "[Transaction limits]");  // opened as the settings open it: its own title
        assertTrue(shown, shown.contains("[Choose a limit to see or change it.]") && shown.contains("[Instant payment limit]"));
        shown = open(SecuritiesSelectionFormScreenDestination.INSTANCE.invoke((at.melnemex.mbanking.business.models.InvestmentPortfolioAccount) null).getRoute(), DrawerItemIdentifier.SecurityOrder.INSTANCE, "7777-7777");
        assertTrue(shown, shown.contains("7777-7777") && shown.contains("[1,015.00 €]"));  // the stand-in's depot and its balance
        assertEquals(List.of(), errors);
    }
}
