package at.melnemex.mbanking.destinations;

import static at.melnemex.mbanking.StandInRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavDestination;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchRouteNavArgs;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.services.account.AccountService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A destination's nav args survive the route: written by its navtypes into the route, matched by the
 *  navigation library as NavController.navigate(route) does, read back by the destination's argsFrom. */
@RunWith(StandInRunner.class)
public class NavArgsRouteTest {

    @Test
    public void anOrderBookSearchWithoutAQuerySetupMatchesItsRoute() {
        OrderBookSearchScreenDestination search = OrderBookSearchScreenDestination.INSTANCE;
        String route = search.invoke("10000001", null).getRoute();  // the book opened before a search ran
        NavDestination destination = new NavDestination("composable");
        destination.setRoute(search.getRoute());
        for (NamedNavArgument a : search.getArguments()) destination.addArgument(a.getName(), a.getArgument());
        NavDestination.DeepLinkMatch match = destination.matchRoute(route);
        assertNotNull("route not matched: " + route, match);
        // NavController.navigate checks the matched args against their declarations
        OrderBookSearchRouteNavArgs args = search.argsFrom(destination.addInDefaultArgs(match.getMatchingArgs()));
        assertEquals("10000001", args.getAccountsNumber());
        assertNull(args.getOrderBookFullQuerySetup());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void accountChooserArgsSurviveTheRoute() throws Exception {
        StandInRunner.logIn();
        AccountService service = (AccountService) StandInRunner.component().accountServiceProvider.get();
        ArrayList<Account> accounts = new ArrayList<>((List<Account>) await(service.observeState()));
        assertTrue(accounts.size() >= 2);

        AccountSelectorScreenDestination chooser = AccountSelectorScreenDestination.INSTANCE;
        String route = chooser.invoke(accounts.get(1), accounts, "Konto / Auswahl & mehr", true, false).getRoute();
        NavDestination destination = new NavDestination("composable");
        destination.setRoute(chooser.getRoute());
        for (NamedNavArgument a : chooser.getArguments()) destination.addArgument(a.getName(), a.getArgument());
        NavDestination.DeepLinkMatch match = destination.matchRoute(route); // as NavController.navigate(route)
        assertNotNull("route not matched: " + route, match);

        AccountChooserNavArgs args = chooser.argsFrom(match.getMatchingArgs());
        assertEquals(accounts.get(1).getNumber(), args.getSelectedAccount().getNumber());
        assertEquals(accounts.get(1).getBalance().getAmount(), args.getSelectedAccount().getBalance().getAmount());
        assertEquals(accounts.size(), args.getAccounts().size());
        for (int i = 0; i < accounts.size(); i++) assertEquals(accounts.get(i).getNumber(), args.getAccounts().get(i).getNumber());
        assertEquals("Konto / Auswahl & mehr", args.getAccountScreenTitle());
        assertTrue(args.getShowIcon());
        assertFalse(args.getShowAvailableAmount());
    }
}
