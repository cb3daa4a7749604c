/*
 * Declares the securities order info destination, whose route has two mandatory path segments
 * (order and investmentAccount) followed by nine query parameters that either have defaults or are
 * nullable. buildRoute writes a SecuritiesOrderStagingArgs into a route string in the same order
 * as the route pattern, and argsFrom rebuilds the arguments from a Bundle with safeGet. Missing
 * mandatory or non-null values make argsFrom throw. Content does not read navArgs; it gives the
 * screen a result recipient tied to DeviceChooserScreenDestination, so the device chosen there
 * arrives back here. Each parameter name appears in four places: the route pattern, the arguments
 * list, the query keys in buildRoute and the keys in argsFrom. All four must match.
 */
package at.melnemex.mbanking.destinations

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoScreen
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderStagingArgs
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.TransactionStatus
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.navtype.informationListNavType
import at.melnemex.mbanking.navtype.investmentOrderNavType
import at.melnemex.mbanking.navtype.investmentOrderResultNavType
import at.melnemex.mbanking.navtype.investmentPortfolioAccountNavType
import at.melnemex.mbanking.navtype.transactionStatusNavType
import at.melnemex.mbanking.business.models.MobileConstraintInformation
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

object SecuritiesOrderInfoScreenDestination : TypedDestination<SecuritiesOrderStagingArgs> {

	/**
	 * Path placeholders cannot be left out, which makes order and investmentAccount required. The
	 * query parameters can be dropped from a route, and then they take the defaults declared in
	 * arguments.
	 */
	override val route = "Securities Order Info Screen/" +
		"{order}/" +
		"{investmentAccount}"+
		"?securitiesProspectusAddition={securitiesProspectusAddition}"+
		"&tradeCenterDescription={tradeCenterDescription}"+
		"&isCancelOrder={isCancelOrder}"+
		"&ownBond={ownBond}"+
		"&informations={informations}"+
		"&transactionStatus={transactionStatus}"+
		"&investmentOrderResult={investmentOrderResult}"+
		"&dotsCount={dotsCount}"+
		"&showLawInformation={showLawInformation}"

	override val baseRoute = "Securities Order Info Screen"

	override fun invoke(navArgs: SecuritiesOrderStagingArgs): Direction = buildRoute(navArgs)

	@Composable
	override fun DestinationScope<SecuritiesOrderStagingArgs>.Content() {
		// Receives the device picked on the device chooser screen
		val resultRecipient = resultRecipient<DeviceChooserScreenDestination, AuthorizationDevice>()

		SecuritiesOrderInfoScreen(resultRecipientDevice = resultRecipient, navigator = destinationsNavigator)
	}


	/**
	 * Navigation matches these entries to the route by name, so their order does not matter. The
	 * defaults declared here are what fill in any query parameters left out of the route.
	 */
	override val arguments: List<NamedNavArgument>
		get() = listOf(
			navArgument("order") {
				type = investmentOrderNavType
			},
			navArgument("securitiesProspectusAddition") {
				type = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
				nullable = true
				defaultValue = null
			},
			navArgument("tradeCenterDescription") {
				type = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
				nullable = true
				defaultValue = null
			},
			navArgument("isCancelOrder") {
				type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
				defaultValue = false
			},
			navArgument("investmentAccount") {
				type = investmentPortfolioAccountNavType
			},
			navArgument("ownBond") {
				type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
				defaultValue = false
			},
			navArgument("informations") {
				type = informationListNavType
				nullable = true
				defaultValue = null
			},
			navArgument("transactionStatus") {
				type = transactionStatusNavType
				defaultValue = TransactionStatus.INFO
			},
			navArgument("investmentOrderResult") {
				type = investmentOrderResultNavType
				nullable = true
				defaultValue = null
			},
			navArgument("dotsCount") {
				type = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
				defaultValue = 4
			},
			navArgument("showLawInformation") {
				type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
				defaultValue = false
			},
		)

	/**
	 * The route is built in the same order as the pattern: the path segments first, then every
	 * query parameter, each written out explicitly even when it holds its default value.
	 */
	fun buildRoute(args: SecuritiesOrderStagingArgs): com.ramcosta.composedestinations.spec.Direction {
		val dotsCount = args.dotsCount
		val showLawInformation = args.showLawInformation
		val order = args.order
		val investmentAccount = args.investmentAccount
		val transactionStatus = args.transactionStatus
		val investmentOrderResult = args.investmentOrderResult
		return com.ramcosta.composedestinations.spec.Direction(
			buildString {
				append("Securities Order Info Screen")
				append("/")
				// The order is serialized by its nav type's delegate and then passed through
				// Uri.encode. The cast fails if that delegate is not a
				// DefaultSerializableNavTypeSerializer.
				append(
					Uri.encode(
						(investmentOrderNavType.delegate as DefaultSerializableNavTypeSerializer).toRouteString(order),
					),
				)
				append("/")
				// Unlike the order, the account goes through the nav type's own serializeValue,
				// and this line adds no Uri.encode of its own.
				append(
					"${
						investmentPortfolioAccountNavType.serializeValue(investmentAccount)
					}",
				)

				append("?securitiesProspectusAddition=")
				// The String nav type also receives the argument name, and it handles a null value
				// itself.
				append(
					"${
						com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.serializeValue(
							"securitiesProspectusAddition",
							args.securitiesProspectusAddition,
						)
					}",
				)
				append("&tradeCenterDescription=")
				append(
					"${
						com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.serializeValue(
							"tradeCenterDescription",
							args.tradeCenterDescription,
						)
					}",
				)
				append("&isCancelOrder=")
				append(
					"${
						com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.serializeValue(
							args.isCancelOrder,
						)
					}",
				)
				append("&ownBond=")
				append(
					"${
						com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.serializeValue(
							args.ownBond,
						)
					}",
				)
				append("&informations=")
				append(
					"${
						informationListNavType.serializeValue(
							args.informations as ArrayList<MobileConstraintInformation>?,
						)
					}",
				)
				// The enum constant's name is written as-is; for example, INFO gives
				// "&transactionStatus=INFO".
				append("&transactionStatus=")
				// "%02null%03" marks a missing value inside the route
				append(
					transactionStatus.name ?: "%02null%03",				)
				append("&investmentOrderResult=")
				// A null result is written as the "%02null%03" marker. Otherwise it is serialized
				// and encoded the same way as the order.
				append(
					"${
						investmentOrderResult.let { result ->
							if (result == null) "%02null%03"
							else Uri.encode(
								(investmentOrderResultNavType.delegate as DefaultSerializableNavTypeSerializer).toRouteString(result),
							)
						}
					}",
				)
				append("&dotsCount=")
				// Written as a plain decimal; for example, 4 gives "&dotsCount=4".
				append(
					dotsCount.toString() ?: "%02null%03",
				)
				append("&showLawInformation=")
				// The last parameter has no trailing separator, and the route ends here.
				append(
					"${
						com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.serializeValue(
							showLawInformation,
						)
					}"
				)

			},
		)
	}

	/**
	 * safeGet accepts the nullable bundle. order and investmentAccount have no default, so they
	 * throw when absent. The nullable arguments pass null through. The Boolean, Int and
	 * TransactionStatus arguments throw only if the bundle lacks them altogether, since navigation
	 * normally fills in their declared defaults.
	 */
	override fun argsFrom(bundle: Bundle?): SecuritiesOrderStagingArgs {
		val order =
			 (investmentOrderNavType.safeGet(bundle, "order") as InvestmentOrder?)
					?: throw RuntimeException("'order' argument is mandatory, but was not present!")
		val securitiesProspectusAddition =

			 com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.safeGet(bundle, "securitiesProspectusAddition") as String?
		val tradeCenterDescription =

			 com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.safeGet(bundle, "tradeCenterDescription") as String?
		val isCancelOrder =

			 com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.safeGet(bundle, "isCancelOrder") as Boolean?
					?: throw RuntimeException("'isCancelOrder' argument is not mandatory and not nullable but was not present!")
		val investmentAccount =
			 investmentPortfolioAccountNavType.safeGet(bundle, "investmentAccount") as InvestmentPortfolioAccount?
					?: throw RuntimeException("'investmentAccount' argument is mandatory, but was not present!")
		val ownBond =

			com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.safeGet(bundle, "ownBond") as Boolean?
					?: throw RuntimeException("'ownBond' argument is not mandatory and not nullable but was not present!")
		val informations =

			 informationListNavType.safeGet(bundle, "informations") as ArrayList<String>?
		val transactionStatus =
			 transactionStatusNavType.safeGet(bundle, "transactionStatus") as TransactionStatus?
					?: throw RuntimeException("'transactionStatus' argument is not mandatory and not nullable but was not present!")
		val investmentOrderResult =

			 investmentOrderResultNavType.safeGet(bundle, "investmentOrderResult") as InvestmentOrderResult?
		val dotsCount =
			 com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType.safeGet(bundle, "dotsCount") as Int?
					?: throw RuntimeException("'dotsCount' argument is not mandatory and not nullable but was not present!")
		val showLawInformation =

			 com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.safeGet(bundle, "showLawInformation") as Boolean?
					?: throw RuntimeException("'showLawInformation' argument is not mandatory and not nullable but was not present!")
		// Every value goes into SecuritiesOrderStagingArgs under the same name it was read with.
		return SecuritiesOrderStagingArgs(
			order = order,
			securitiesProspectusAddition = securitiesProspectusAddition,
			tradeCenterDescription = tradeCenterDescription,
			isCancelOrder = isCancelOrder,
			investmentAccount = investmentAccount,
			ownBond = ownBond,
			informations = informations,
			transactionStatus = transactionStatus,
			investmentOrderResult = investmentOrderResult,
			dotsCount = dotsCount,
			showLawInformation = showLawInformation,
		)
	}

}
