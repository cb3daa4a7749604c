/*
 * Builds the navigation tree once, in a static initializer, and publishes it through the single
 * field rootGraph. Each destination object is read from its INSTANCE field and placed in exactly
 * one list, forty in all across six graphs. The five nested graphs are created first, each from a
 * route name, a start destination, its destination list and an empty nested list. The root graph
 * is created last because it takes those five graphs, including its start empty_screens, as
 * arguments. All intermediate graphs are local variables, so afterwards they can be reached only
 * through rootGraph.
 */
package at.melnemex.mbanking;

import at.melnemex.mbanking.destinations.AEMOverviewScreenDestination;
import at.melnemex.mbanking.destinations.AEMItemWebViewScreenDestination;
import at.melnemex.mbanking.destinations.AccountSelectorScreenDestination;
import at.melnemex.mbanking.destinations.AccountSettingsScreenDestination;
import at.melnemex.mbanking.destinations.AemItemDetailsScreenDestination;
import at.melnemex.mbanking.destinations.PrivatraPayScreenDestination;
import at.melnemex.mbanking.destinations.CameraScannerScreenDestination;
import at.melnemex.mbanking.destinations.CurrencyConverterChooseFavoritesScreenDestination;
import at.melnemex.mbanking.destinations.DepotScreenDestination;
import com.ramcosta.composedestinations.spec.DestinationSpec;
import at.melnemex.mbanking.destinations.DeviceChooserScreenDestination;
import at.melnemex.mbanking.destinations.EamDetailsScreenDestination;
import at.melnemex.mbanking.destinations.EamOverviewScreenDestination;
import at.melnemex.mbanking.destinations.EamScreenDestination;
import at.melnemex.mbanking.destinations.EmptyScreenDestination;
import at.melnemex.mbanking.destinations.FaqImprintScreenDestination;
import at.melnemex.mbanking.destinations.FinancialOverviewScreenDestination;
import at.melnemex.mbanking.destinations.InvestmentPortfolioDetailDestination;
import at.melnemex.mbanking.destinations.InvestorProfileDestination;
import at.melnemex.mbanking.destinations.LogoutDestination;
import at.melnemex.mbanking.destinations.NewsScreenDestination;
import at.melnemex.mbanking.destinations.OrderBookInfoScreenDestination;
import at.melnemex.mbanking.destinations.OrderBookOverviewScreenDestination;
import at.melnemex.mbanking.destinations.OrderBookSearchResultOverviewScreenDestination;
import at.melnemex.mbanking.destinations.OrderBookSearchScreenDestination;
import at.melnemex.mbanking.destinations.OrderBookSecurityChooserRouteDestination;
import at.melnemex.mbanking.destinations.OrderRecipientDetailScreenDestination;
import at.melnemex.mbanking.destinations.OrderRecipientListScreenDestination;
import at.melnemex.mbanking.destinations.SearchSecurityScreenDestination;
import at.melnemex.mbanking.destinations.SecuritiesOrderLawInfoScreenDestination;
import at.melnemex.mbanking.destinations.SecurityOrderOverviewDestination;
import at.melnemex.mbanking.destinations.SecuritiesDetailsScreenDestination;
import at.melnemex.mbanking.destinations.SecuritiesOrderInfoScreenDestination;
import at.melnemex.mbanking.destinations.SecuritiesOrderSummaryScreenDestination;
import at.melnemex.mbanking.destinations.SecuritiesSelectionFormScreenDestination;
import at.melnemex.mbanking.destinations.SplashScreenDestination;
import at.melnemex.mbanking.destinations.LicenseScreenDestination;
import at.melnemex.mbanking.destinations.TradCenterSelectorDestination;
import at.melnemex.mbanking.destinations.TradeCenterChooserScreenDestination;
import at.melnemex.mbanking.destinations.TransactionLimitOverviewScreenDestination;
import at.melnemex.mbanking.destinations.TransactionLimitWebViewScreenDestination;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract and holding only a static field, so it is never created with new and serves only to
 * expose rootGraph.
 */
public abstract class NavGraphs {
  /**
   * Assigned exactly once, during class initialization. It holds route "root", the eighteen
   * root-level destinations and the five nested graphs.
   */
  public static final NavGraph rootGraph;

  static {
    // emptyScreen fills two roles: it is the start of empty_screens and the only element of that
    // graph's list. listOf with a single argument returns a read-only list of one element.
    EmptyScreenDestination emptyScreen = EmptyScreenDestination.INSTANCE;
    List emptyScreensDestinations = CollectionsKt.listOf(emptyScreen);
    // Route names are distinct across all six graphs. Every nested graph passes an empty list as
    // its fourth argument, while the root graph passes its list of nested graphs in that position.
    NavGraph emptyScreensGraph = new NavGraph("empty_screens", emptyScreen, emptyScreensDestinations, CollectionsKt.emptyList());
    // These nine locals feed only the security_orders graph. Reading each INSTANCE field also
    // starts that destination class's own initialization if it has not run yet, so the
    // destinations are initialized in the order they are read here.
    SecuritiesSelectionFormScreenDestination securitiesSelectionForm = SecuritiesSelectionFormScreenDestination.INSTANCE;
    NewsScreenDestination news = NewsScreenDestination.INSTANCE;
    InvestorProfileDestination investorProfile = InvestorProfileDestination.INSTANCE;
    SearchSecurityScreenDestination searchSecurity = SearchSecurityScreenDestination.INSTANCE;
    SecuritiesOrderInfoScreenDestination securitiesOrderInfo = SecuritiesOrderInfoScreenDestination.INSTANCE;
    SecuritiesOrderSummaryScreenDestination securitiesOrderSummary = SecuritiesOrderSummaryScreenDestination.INSTANCE;
    SecuritiesOrderLawInfoScreenDestination securitiesOrderLawInfo = SecuritiesOrderLawInfoScreenDestination.INSTANCE;
    TradeCenterChooserScreenDestination tradeCenterChooser = TradeCenterChooserScreenDestination.INSTANCE;
    PrivatraPayScreenDestination privatraPay = PrivatraPayScreenDestination.INSTANCE;
    // The start destination need not come first in the list. securitiesSelectionForm is the
    // sixth of nine entries here, yet it is the start passed below. Every graph in this file also
    // includes its start in its own list.
    List securityOrdersDestinations = CollectionsKt.listOf(new DestinationSpec[]{news, investorProfile, searchSecurity, securitiesOrderInfo, securitiesOrderSummary, securitiesSelectionForm, securitiesOrderLawInfo, tradeCenterChooser, privatraPay});
    // The start is passed as its own argument, separate from the list, so reordering the list
    // leaves the start argument unchanged.
    NavGraph securityOrdersGraph = new NavGraph("security_orders", securitiesSelectionForm, securityOrdersDestinations, CollectionsKt.emptyList());
    DepotScreenDestination depot = DepotScreenDestination.INSTANCE;
    InvestmentPortfolioDetailDestination investmentPortfolioDetail = InvestmentPortfolioDetailDestination.INSTANCE;
    SecuritiesDetailsScreenDestination securitiesDetails = SecuritiesDetailsScreenDestination.INSTANCE;
    // Using a DestinationSpec[] array in these listOf calls makes the compiler reject any entry
    // that is not a DestinationSpec, even though the resulting List is raw.
    List turnoverDestinations = CollectionsKt.listOf(new DestinationSpec[]{depot, investmentPortfolioDetail, securitiesDetails});
    // turnover_graph has three destinations, and depot is both the first entry in the list and the
    // start.
    NavGraph turnoverGraph = new NavGraph("turnover_graph", depot, turnoverDestinations, CollectionsKt.emptyList());
    OrderBookOverviewScreenDestination orderBookOverview = OrderBookOverviewScreenDestination.INSTANCE;
    OrderBookInfoScreenDestination orderBookInfo = OrderBookInfoScreenDestination.INSTANCE;
    OrderBookSearchScreenDestination orderBookSearch = OrderBookSearchScreenDestination.INSTANCE;
    OrderBookSecurityChooserRouteDestination orderBookSecurityChooser = OrderBookSecurityChooserRouteDestination.INSTANCE;
    TradCenterSelectorDestination tradCenterSelector = TradCenterSelectorDestination.INSTANCE;
    OrderBookSearchResultOverviewScreenDestination orderBookSearchResultOverview = OrderBookSearchResultOverviewScreenDestination.INSTANCE;
    List securityBookDestinations = CollectionsKt.listOf(new DestinationSpec[]{orderBookInfo, orderBookOverview, orderBookSearch, orderBookSecurityChooser, tradCenterSelector, orderBookSearchResultOverview});
    // security_book has six destinations and starts at orderBookOverview, even though
    // orderBookInfo comes before it in the list. tradCenterSelector belongs only to this graph,
    // while tradeCenterChooser, a different class, belongs to security_orders.
    NavGraph securityBookGraph = new NavGraph("security_book", orderBookOverview, securityBookDestinations, CollectionsKt.emptyList());
    AEMOverviewScreenDestination aemOverview = AEMOverviewScreenDestination.INSTANCE;
    AemItemDetailsScreenDestination aemItemDetails = AemItemDetailsScreenDestination.INSTANCE;
    AEMItemWebViewScreenDestination aemItemWebView = AEMItemWebViewScreenDestination.INSTANCE;
    List aemDestinations = CollectionsKt.listOf(new DestinationSpec[]{aemItemDetails, aemItemWebView, aemOverview});
    // a_e_m starts at aemOverview, which is the last of the three entries in its list.
    NavGraph aemGraph = new NavGraph("a_e_m", aemOverview, aemDestinations, CollectionsKt.emptyList());
    // The eighteen destinations declared from here down to license join the root graph directly,
    // not a nested one. For example, securityOrderOverview is placed here and not in
    // security_orders.
    AccountSettingsScreenDestination accountSettings = AccountSettingsScreenDestination.INSTANCE;
    LogoutDestination logout = LogoutDestination.INSTANCE;
    CurrencyConverterChooseFavoritesScreenDestination currencyConverterChooseFavorites = CurrencyConverterChooseFavoritesScreenDestination.INSTANCE;
    EamScreenDestination eam = EamScreenDestination.INSTANCE;
    EamDetailsScreenDestination eamDetails = EamDetailsScreenDestination.INSTANCE;
    EamOverviewScreenDestination eamOverview = EamOverviewScreenDestination.INSTANCE;
    FaqImprintScreenDestination faqImprint = FaqImprintScreenDestination.INSTANCE;
    FinancialOverviewScreenDestination financialOverview = FinancialOverviewScreenDestination.INSTANCE;
    OrderRecipientDetailScreenDestination orderRecipientDetail = OrderRecipientDetailScreenDestination.INSTANCE;
    OrderRecipientListScreenDestination orderRecipientList = OrderRecipientListScreenDestination.INSTANCE;
    CameraScannerScreenDestination cameraScanner = CameraScannerScreenDestination.INSTANCE;
    AccountSelectorScreenDestination accountSelector = AccountSelectorScreenDestination.INSTANCE;
    DeviceChooserScreenDestination deviceChooser = DeviceChooserScreenDestination.INSTANCE;
    SecurityOrderOverviewDestination securityOrderOverview = SecurityOrderOverviewDestination.INSTANCE;
    TransactionLimitOverviewScreenDestination transactionLimitOverview = TransactionLimitOverviewScreenDestination.INSTANCE;
    TransactionLimitWebViewScreenDestination transactionLimitWebView = TransactionLimitWebViewScreenDestination.INSTANCE;
    SplashScreenDestination splash = SplashScreenDestination.INSTANCE;
    LicenseScreenDestination license = LicenseScreenDestination.INSTANCE;
    // None of these eighteen entries appears in a nested list, so across all six lists the forty
    // destinations each appear exactly once.
    List rootDestinations = CollectionsKt.listOf(new DestinationSpec[]{accountSettings, logout, currencyConverterChooseFavorites, eam, eamDetails, eamOverview, faqImprint, financialOverview, orderRecipientDetail, orderRecipientList, cameraScanner, accountSelector, deviceChooser, securityOrderOverview, transactionLimitOverview, transactionLimitWebView, splash, license});
    // This list is built from a NavGraph[] array, so only graphs can be added to it. All five
    // nested graphs already exist at this point, which is why the root graph has to be assembled
    // last.
    List nestedGraphs = CollectionsKt.listOf(new NavGraph[]{emptyScreensGraph, securityOrdersGraph, turnoverGraph, securityBookGraph, aemGraph});
    // the root graph starts in the nested empty_screens graph
    rootGraph = new NavGraph("root", emptyScreensGraph, rootDestinations, nestedGraphs);
  }
}
