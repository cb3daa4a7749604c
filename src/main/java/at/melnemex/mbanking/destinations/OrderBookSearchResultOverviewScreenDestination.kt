/*
 * Routes to the order book search result overview screen and carries eleven optional search
 * filters as query parameters. The route template, the arguments list, the operator invoke that
 * builds a Direction and argsFrom that reads the Bundle all use the same eleven keys. They also
 * use the same NavType per key: String for text, Int for orderId, Long for the three dates.
 * Callers build a Direction with any subset of filters. The host matches route, and argsFrom turns
 * the Bundle back into OrderBookSearchResultOverviewRouteNavArgs. Adding or renaming a filter
 * means changing all four places, or the written and read keys drift apart.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultOverviewScreen
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultOverviewRouteNavArgs
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object OrderBookSearchResultOverviewScreenDestination : TypedDestination<OrderBookSearchResultOverviewRouteNavArgs> {
    /**
     * Every filter is a query parameter, so the route matches whether any, all or none of them are
     * given.
     */
    override val route = "order_book_search_result_overview_screen?depotAccountNumber={depotAccountNumber}&status={status}&securityIdentification={securityIdentification}&securityScheme={securityScheme}&orderId={orderId}&orderDate={orderDate}&dateFrom={dateFrom}&dateTo={dateTo}&tradeCenterCode={tradeCenterCode}&assetClass={assetClass}&businessType={businessType}"
    /**
     * The Strings, orderId (Int) and the three dates (Long) are all nullable with a null default.
     * Their order here need not follow the route.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("depotAccountNumber") { optional(DestinationsStringNavType) },
            navArgument("status") { optional(DestinationsStringNavType) },
            navArgument("securityIdentification") { optional(DestinationsStringNavType) },
            navArgument("securityScheme") { optional(DestinationsStringNavType) },
            navArgument("orderId") { optional(DestinationsIntNavType) },
            navArgument("orderDate") { optional(DestinationsLongNavType) },
            navArgument("dateFrom") { optional(DestinationsLongNavType) },
            navArgument("dateTo") { optional(DestinationsLongNavType) },
            navArgument("tradeCenterCode") { optional(DestinationsStringNavType) },
            navArgument("assetClass") { optional(DestinationsStringNavType) },
            navArgument("businessType") { optional(DestinationsStringNavType) },
        )

    /** Makes the argument a nullable one of [navType] with a null default, so it may be left out. */
    private fun NavArgumentBuilder.optional(navType: NavType<*>) {
        type = navType
        nullable = true
        defaultValue = null
    }
    override val baseRoute: String
        get() = "order_book_search_result_overview_screen"

    /**
     * Spreads the fields positionally into the builder below. The order of these names must follow
     * its parameter order, or values of the same type, such as the three dates, would be silently
     * swapped.
     */
    override fun invoke(navArgs: OrderBookSearchResultOverviewRouteNavArgs): Direction = with(navArgs) {
        invoke(depotAccountNumber, status, securityIdentification, securityScheme, orderId, orderDate, dateFrom, dateTo, tradeCenterCode, assetClass, businessType)
    }

    /**
     * All parameters default to null, so callers name only the filters they need. The built string
     * always lists all eleven keys in route order, each followed by its serialized value,
     * including for null values.
     */
    operator fun invoke(
        depotAccountNumber: String? = null,
        status: String? = null,
        securityIdentification: String? = null,
        securityScheme: String? = null,
        orderId: Int? = null,
        orderDate: Long? = null,
        dateFrom: Long? = null,
        dateTo: Long? = null,
        tradeCenterCode: String? = null,
        assetClass: String? = null,
        businessType: String? = null,
    ): Direction = Direction(
        baseRoute +
            "?depotAccountNumber=${DestinationsStringNavType.serializeValue("depotAccountNumber", depotAccountNumber)}" +
            "&status=${DestinationsStringNavType.serializeValue("status", status)}" +
            "&securityIdentification=${DestinationsStringNavType.serializeValue("securityIdentification", securityIdentification)}" +
            "&securityScheme=${DestinationsStringNavType.serializeValue("securityScheme", securityScheme)}" +
            "&orderId=${DestinationsIntNavType.serializeValue(orderId)}" +
            "&orderDate=${DestinationsLongNavType.serializeValue(orderDate)}" +
            "&dateFrom=${DestinationsLongNavType.serializeValue(dateFrom)}" +
            "&dateTo=${DestinationsLongNavType.serializeValue(dateTo)}" +
            "&tradeCenterCode=${DestinationsStringNavType.serializeValue("tradeCenterCode", tradeCenterCode)}" +
            "&assetClass=${DestinationsStringNavType.serializeValue("assetClass", assetClass)}" +
            "&businessType=${DestinationsStringNavType.serializeValue("businessType", businessType)}"
    )

    /**
     * Content does not hand navArgs to the screen. It passes only null and the navigator.
     */
    @Composable
    override fun DestinationScope<OrderBookSearchResultOverviewRouteNavArgs>.Content() {
        OrderBookSearchResultOverviewScreen(
            null,
            destinationsNavigator,
        )
    }

    /**
     * Each key is read with the same NavType that wrote it. A missing key gives null rather than
     * an exception, because every argument here is optional.
     */
    override fun argsFrom(bundle: Bundle?): OrderBookSearchResultOverviewRouteNavArgs {
        return OrderBookSearchResultOverviewRouteNavArgs(
            depotAccountNumber = DestinationsStringNavType.safeGet(bundle, "depotAccountNumber"),
            status = DestinationsStringNavType.safeGet(bundle, "status"),
            securityIdentification = DestinationsStringNavType.safeGet(bundle, "securityIdentification"),
            securityScheme = DestinationsStringNavType.safeGet(bundle, "securityScheme"),
            orderId = DestinationsIntNavType.safeGet(bundle, "orderId"),
            orderDate = DestinationsLongNavType.safeGet(bundle, "orderDate"),
            dateFrom = DestinationsLongNavType.safeGet(bundle, "dateFrom"),
            dateTo = DestinationsLongNavType.safeGet(bundle, "dateTo"),
            tradeCenterCode = DestinationsStringNavType.safeGet(bundle, "tradeCenterCode"),
            assetClass = DestinationsStringNavType.safeGet(bundle, "assetClass"),
            businessType = DestinationsStringNavType.safeGet(bundle, "businessType"),
        )
    }
}
