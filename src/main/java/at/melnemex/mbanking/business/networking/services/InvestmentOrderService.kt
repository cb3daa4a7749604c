/*
 * Carries out the investment part of a mobile banking backend: it verifies, prepares, changes and
 * sends securities orders, and fetches the investor profile, the order book, security search
 * results and several Base64-encoded documents. Each public suspend method builds a BackendRequest
 * holding one Request and fills exactly one typed sub-request field on it. It sends that through
 * apiCall from AbstractCoroutineRestClient, unwraps the reply with getTypedResponse, and maps the
 * network models into business models. The private companion object holds the stateless converters
 * between the two model packages; because those packages share class names, one side is always
 * written fully qualified. Verify, prepare and change feed their responses through the same chain
 * of converters.
 */
package at.melnemex.mbanking.business.networking.services

import android.content.Context
import android.util.Base64

import at.melnemex.mbanking.business.mapper.AccountMapper
import at.melnemex.mbanking.business.models.AbstractInvestmentOrder
import at.melnemex.mbanking.business.models.CostTransparencyDocument
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderDetailDocument
import at.melnemex.mbanking.business.models.InvestmentOrderExecutionType
import at.melnemex.mbanking.business.models.InvestmentOrderInvoiceDocument
import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentOrderStatus
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.InvestmentOrderValidity
import at.melnemex.mbanking.business.models.InvestorProfile
import at.melnemex.mbanking.business.models.InvestorProfileDocument
import at.melnemex.mbanking.business.models.InvestorProfileDocumentReference
import at.melnemex.mbanking.business.models.InvestorProfileDocumentType
import at.melnemex.mbanking.business.models.InvestorProfileStateType
import at.melnemex.mbanking.business.models.MobileConstraintInformation
import at.melnemex.mbanking.business.models.MobileConstraintViolation
import at.melnemex.mbanking.business.models.OrderBook
import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme
import at.melnemex.mbanking.business.models.PreferredCapitalYieldsTaxCoffer
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.business.models.PriipDocument
import at.melnemex.mbanking.business.models.ReduceOldCapitalYieldsTax
import at.melnemex.mbanking.business.models.RenewInvestorProfileTransactionResult
import at.melnemex.mbanking.business.models.SearchSecurities
import at.melnemex.mbanking.business.models.SearchSecuritiesCategory
import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.business.models.VerifyInvestmentOrder
import at.melnemex.mbanking.business.networking.AbstractCoroutineRestClient
import at.melnemex.mbanking.business.networking.models.CurrencyExchangeRate
import at.melnemex.mbanking.business.networking.models.InvestmentOrderChangeType
import at.melnemex.mbanking.business.networking.models.InvestmentOrderPosition
import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
import at.melnemex.mbanking.business.networking.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.business.networking.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.business.networking.models.SimpleKeyValue
import at.melnemex.mbanking.business.networking.models.req.GetCostTransparencyDocumentRequest
import at.melnemex.mbanking.business.networking.models.req.GetInvestmentOrderChangeRequest
import at.melnemex.mbanking.business.networking.models.req.GetInvestmentOrderInvoiceDocumentRequest
import at.melnemex.mbanking.business.networking.models.req.GetInvestmentOrderResultRequest
import at.melnemex.mbanking.business.networking.models.req.GetInvestorProfileDocumentRequest
import at.melnemex.mbanking.business.networking.models.req.GetInvestorProfileRequest
import at.melnemex.mbanking.business.networking.models.req.GetOrderBookDetailDocumentRequest
import at.melnemex.mbanking.business.networking.models.req.GetOrderBookRequest
import at.melnemex.mbanking.business.networking.models.req.GetPriipDocumentRequest
import at.melnemex.mbanking.business.networking.models.req.PrepareInvestmentOrderRequest
import at.melnemex.mbanking.business.networking.models.req.RenewInvestorProfileDocumentRequest
import at.melnemex.mbanking.business.networking.models.req.SendInvestmentOrderRequest
import at.melnemex.mbanking.business.networking.models.req.VerifyInvestmentOrderRequest
import at.melnemex.mbanking.business.networking.models.res.GetCostTransparencyDocumentResponse
import at.melnemex.mbanking.business.networking.models.res.GetInvestmentOrderChangeResponse
import at.melnemex.mbanking.business.networking.models.res.GetInvestmentOrderInvoiceDocumentResponse
import at.melnemex.mbanking.business.networking.models.res.GetInvestmentOrderResultResponse
import at.melnemex.mbanking.business.networking.models.res.GetInvestorProfileDocumentResponse
import at.melnemex.mbanking.business.networking.models.res.GetInvestorProfileResponse
import at.melnemex.mbanking.business.networking.models.res.GetOrderBookDetailDocumentResponse
import at.melnemex.mbanking.business.networking.models.res.GetOrderBookResponse
import at.melnemex.mbanking.business.networking.models.res.GetPriipDocumentResponse
import at.melnemex.mbanking.business.networking.models.res.PrepareInvestmentOrderResponse
import at.melnemex.mbanking.business.networking.models.res.RenewInvestorProfileDocumentResponse
import at.melnemex.mbanking.business.networking.models.res.SearchSecuritiesResponse
import at.melnemex.mbanking.business.networking.models.res.SendInvestmentOrderResponse
import at.melnemex.mbanking.business.networking.models.res.VerifyInvestmentOrderResponse
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.Document
import at.melnemex.mbanking.models.Signature
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.model.requests.BackendRequest
import at.melnemex.mbanking.services.backend.model.requests.Request
import at.melnemex.mbanking.services.backend.model.requests.GetDefaultTransactionResultRequest
import at.melnemex.mbanking.services.backend.model.requests.SearchSecuritiesRequest
import at.melnemex.mbanking.services.backend.model.responses.GetDefaultTransactionResultResponse
import at.melnemex.mbanking.services.disposer.DisposerService
import at.melnemex.mbanking.services.session.SessionEntryPoint

import org.slf4j.LoggerFactory

import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date

/**
 * The constructor hands context, prefs, the lazy session entry point, backend and disposer to
 * AbstractCoroutineRestClient, which provides apiCall and getTypedResponse. The backend is also
 * kept as a property here, and mapper turns response accountings into account models for the
 * verify, prepare and change results.
 */
class InvestmentOrderService(
	bankingSessionService: dagger.Lazy<SessionEntryPoint>,
	private val backend: BackendInterface,
	context: Context,
	prefs: SharedPreferencesSettings,
	disposer: DisposerService,
	private val mapper: AccountMapper
) : AbstractCoroutineRestClient(context, prefs, bankingSessionService, backend, disposer) {

	/**
	 * Everything in the companion is stateless and shared by all instances, so the converters can
	 * be called from any method without setup.
	 */
	private companion object {

		val LOG = LoggerFactory.getLogger(InvestmentOrderService::class.java)

		/**
		 * Copies each network key/value pair into the business model pair, keeping list order; an
		 * empty input gives an empty ArrayList.
		 */
		fun toSimpleKeyValues(data: List<SimpleKeyValue>): ArrayList<at.melnemex.mbanking.business.models.SimpleKeyValue> {
			return ArrayList(data.map { at.melnemex.mbanking.business.models.SimpleKeyValue(it.key, it.value) })
		}

		/**
		 * Resolves the scheme code through PortfolioSecurityIdScheme.findByCode and copies the
		 * descriptive fields unchanged; toNetworkInvestmentOrder does the reverse mapping inline.
		 */
		fun toModelPortfolioSecurity(security: InvestmentPortfolioSecurity): at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity {
			return at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity().apply {
				securityScheme = PortfolioSecurityIdScheme.findByCode(security.securityScheme)
				description1 = security.description1
				description2 = security.description2
				subType = security.subType
				unit = security.unit
				purchaseUnit = security.purchaseUnit
				shortDescription = security.shortDescription
				securityIdentification = security.securityIdentification
			}
		}

		/**
		 * Flattens the business order for the wire: each enum becomes its code, each Amount is
		 * split into a string amount and a separate currency code field, and the exchange-rate
		 * date becomes epoch milliseconds. For example, a nominal value Amount in EUR ends up as
		 * its amount's toString() in nominalValueInAccountingCurrency and "EUR" in
		 * nominalValueInAccountingCurrencyCurrency.
		 */
		fun toNetworkInvestmentOrder(order: InvestmentOrder): at.melnemex.mbanking.business.networking.models.InvestmentOrder {
			return at.melnemex.mbanking.business.networking.models.InvestmentOrder().apply {
				// A missing security stays null on the wire instead of an empty security object.
				investmentPortfolioSecurity = order.investmentPortfolioSecurity?.let {
					InvestmentPortfolioSecurity().apply {
						securityScheme = it.securityScheme?.code
						description1 = it.description1
						description2 = it.description2
						subType = it.subType
						shortDescription = it.shortDescription
						securityIdentification = it.securityIdentification
						unit = it.unit
						purchaseUnit = it.purchaseUnit
					}
				}
				operation = order.operation?.code
				depotAccountNumber = order.depotAccountNumber
				accountingAccountNumber = order.accountingAccountNumber
				orderType = order.orderType?.code
				executionType = order.executionType?.code
				tradeCenterCode = order.tradeCenterCode
				tradeCenterPriceUnit = order.tradeCenterPriceUnit
				validFromDate = order.validFromDate
				validFromTime = order.validFromTime
				validToDate = order.validToDate
				accountingCurrencyDifference = order.accountingCurrencyDifference
				orderIssuer = order.orderIssuer
				securityPositionChanged = order.securityPositionChanged
				nominalValueInAccountingCurrency = order.nominalValueInAccountingCurrency?.amount?.toString()
				reduceOldCapitalYieldsTax = order.reduceOldCapitalYieldsTax?.code
				securityPositionId = order.securityPositionId
				nominalValueInTradingCurrencyCurrency = order.nominalValueInTradingCurrency?.currencyCode
				validity = order.validity?.code
				limit = order.limit
				nominalValueInAccountingCurrencyCurrency = order.nominalValueInAccountingCurrency?.currencyCode
				stopLimit = order.stopLimit
				preferredCapitalYieldsTaxCoffer = order.preferredCapitalYieldsTaxCoffer?.code
				// Unlike the other nested values, the exchange rate object is always created; when
				// the order has no rate, all four of its fields are null.
				accountingCurrencyExchangeRate = CurrencyExchangeRate().apply {
					value = order.accountingCurrencyExchangeRate?.value
					fromCurrency = order.accountingCurrencyExchangeRate?.fromCurrency
					toCurrency = order.accountingCurrencyExchangeRate?.toCurrency
					// Date.time yields milliseconds since the epoch, which toModelInvestmentOrder
					// turns back into a Date.
					date = order.accountingCurrencyExchangeRate?.date?.time
				}
				amount = order.amount
				nominalValueInTradingCurrency = order.nominalValueInTradingCurrency?.amount?.toString()
				nominalValueCalculationPrice = order.nominalValueCalculationPrice
				priipStatusLoggingUid = order.priipStatusLoggingUid
				acceptedOwnBond = order.acceptedOwnBond
			}
		}

		/**
		 * Inverse of toNetworkInvestmentOrder, used for the order the backend echoes back. Every
		 * field with !! is required. A response lacking the security, operation, either account
		 * number, order type, execution type, trade center code or price unit, issuer,
		 * securityPositionChanged or reduceOldCapitalYieldsTax throws NullPointerException here,
		 * as does one whose code findByCode cannot resolve. That aborts the whole calling service
		 * method.
		 */
		fun toModelInvestmentOrder(order: at.melnemex.mbanking.business.networking.models.InvestmentOrder): InvestmentOrder {
			return InvestmentOrder().apply {
				investmentPortfolioSecurity = order.investmentPortfolioSecurity?.let { toModelPortfolioSecurity(it) }!!
				operation = InvestmentOrderOperation.findByCode(order.operation)!!
				depotAccountNumber = order.depotAccountNumber!!
				accountingAccountNumber = order.accountingAccountNumber!!
				orderType = InvestmentOrderType.findByCode(order.orderType)!!
				executionType = InvestmentOrderExecutionType.findByCode(order.executionType)!!
				tradeCenterCode = order.tradeCenterCode!!
				tradeCenterPriceUnit = order.tradeCenterPriceUnit!!
				accountingCurrencyDifference = order.accountingCurrencyDifference
				orderIssuer = order.orderIssuer!!
				securityPositionChanged = order.securityPositionChanged!!
				// The amount is rebuilt only when the amount string is present; the currency is
				// passed along even if it is null.
				nominalValueInAccountingCurrency = order.nominalValueInAccountingCurrency?.let {
					Amount(
						it,
						order.nominalValueInAccountingCurrencyCurrency
					)
				}
				reduceOldCapitalYieldsTax = ReduceOldCapitalYieldsTax.findByCode(order.reduceOldCapitalYieldsTax)!!
				securityPositionId = order.securityPositionId
				// Validity and the preferred tax coffer are not asserted, so an unresolved code
				// leaves them null rather than throwing.
				validity = InvestmentOrderValidity.findByCode(order.validity)
				limit = order.limit
				stopLimit = order.stopLimit
				preferredCapitalYieldsTaxCoffer =
					PreferredCapitalYieldsTaxCoffer.findByCode(order.preferredCapitalYieldsTaxCoffer)
				accountingCurrencyExchangeRate = at.melnemex.mbanking.business.models.CurrencyExchangeRate().apply {
					value = order.accountingCurrencyExchangeRate?.value
					fromCurrency = order.accountingCurrencyExchangeRate?.fromCurrency
					toCurrency = order.accountingCurrencyExchangeRate?.toCurrency
					// Converts epoch milliseconds back into a Date.
					date = order.accountingCurrencyExchangeRate?.date?.let { Date(it) }
				}
				amount = order.amount
				nominalValueInTradingCurrency = order.nominalValueInTradingCurrency?.let {
					Amount(
						it,
						order.nominalValueInTradingCurrencyCurrency
					)
				}
				nominalValueCalculationPrice = order.nominalValueCalculationPrice
				priipStatusLoggingUid = order.priipStatusLoggingUid
				validFromTime = order.validFromTime
				validFromDate = order.validFromDate
				validToDate = order.validToDate
				// A missing flag is read as false, so the model field never ends up null.
				acceptedOwnBond = order.acceptedOwnBond ?: false
			}
		}

		/**
		 * A null list stays null so callers can skip the assignment and keep the result's default;
		 * codes that findByCode cannot resolve are dropped by mapNotNull. For example, three codes
		 * with one unknown yield a list of two.
		 */
		fun toExecutionTypes(
			data: List<String>?
		): ArrayList<InvestmentOrderExecutionType>? {
			if (data == null) {
				return null
			}

			return ArrayList(data.mapNotNull { InvestmentOrderExecutionType.findByCode(it) })
		}

		/**
		 * Null in gives null out; otherwise each position is copied one to one. Amount and current
		 * price are always wrapped in Amount objects with their units, whether or not the strings
		 * are present.
		 */
		fun toExistingPositions(
			data: List<InvestmentOrderPosition>?
		): ArrayList<at.melnemex.mbanking.business.models.InvestmentOrderPosition>? {
			if (data == null) {
				return null
			}

			return ArrayList(data.map {
				at.melnemex.mbanking.business.models.InvestmentOrderPosition().apply {
					securityPositionId = it.securityPositionId
					tradeCenterCode = it.tradeCenterCode
					tradeCenterDescription = it.tradeCenterDescription
					amount = Amount(it.amount, it.unit)
					unitIsCurrency = it.unitIsCurrency
					priceCurrent = Amount(it.priceCurrent, it.priceUnit)
					priceDate = it.priceDate?.let { Date(it) }
					disabled = it.disabled
					taxPots = it.taxPots
					showTaxFields = it.showTaxFields
				}
			})
		}

		/**
		 * Never returns null: a null input yields an empty list. A blank volume becomes null and a
		 * blank price leaves the price at the model's default. A missing unit becomes an empty
		 * string, so an Amount is never built with a null unit here.
		 */
		fun toTradeCenters(
			data: List<InvestmentOrderTradeCenter>?
		): ArrayList<at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter> {
			val list = ArrayList<at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter>()
			data?.forEach {
				val tp = at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter().apply {
					tradeCenterDescription = it.tradeCenterDescription
					tradeCenterCode = it.tradeCenterCode
					bestExecutionPolicy = it.bestExecutionPolicy
					volume = if (it.volume.isNullOrBlank()) null else Amount(it.volume, it.volumeUnit ?: "")
					if (!it.price.isNullOrBlank()) {
						price = Amount(it.price, it.purchaseUnit ?: "")
					}
					priceDate = it.priceDate?.let { Date(it) }
				}
				list.add(tp)
			}
			return list
		}

		/**
		 * Unlike the other list converters, this one never returns null. A null input gives an
		 * empty list, which is why callers assign validities without a null check.
		 */
		fun toValidities(data: List<String>?): ArrayList<InvestmentOrderValidity> {
			val validities = ArrayList<InvestmentOrderValidity>()
			data?.let {
				validities.addAll(ArrayList(it.mapNotNull { InvestmentOrderValidity.findByCode(it) }))
			}
			return validities
		}

		/**
		 * Same null and unknown-code handling as toExecutionTypes: null passes through and
		 * unresolved codes are dropped.
		 */
		fun toReduceOldCapitalYieldsTaxes(
			data: List<String>?
		): ArrayList<ReduceOldCapitalYieldsTax>? {
			if (data == null) {
				return null
			}

			return ArrayList(
				data.mapNotNull {
					ReduceOldCapitalYieldsTax.findByCode(it)
				}
			)
		}

		/**
		 * Same null and unknown-code handling as toExecutionTypes, for the preferred tax coffer
		 * codes.
		 */
		fun toPreferredCapitalYieldsTaxCoffers(
			data: List<String>?
		): ArrayList<PreferredCapitalYieldsTaxCoffer>? {
			if (data == null) {
				return null
			}

			return ArrayList(
				data.mapNotNull {
					PreferredCapitalYieldsTaxCoffer.findByCode(it)
				}
			)
		}

	}


	/**
	 * Sends the user's order with the companyOverride flag and returns the backend's checked
	 * version, together with the selectable options and any constraint violations and information
	 * texts. The echoed order passes through toModelInvestmentOrder, so a reply missing required
	 * order fields makes this throw instead of returning a partial result.
	 */
	suspend fun verifyInvestmentOrder(order: InvestmentOrder, companyOverride: Boolean): VerifyInvestmentOrder {
		LOG.info(order.toString())

		// Every method here builds a request wrapper holding exactly one Request, so index 0 (or
		// first()) is always that entry.
		val request = BackendRequest().apply { request.add(Request()) }
		val model = toNetworkInvestmentOrder(order)

		var req = VerifyInvestmentOrderRequest(model, companyOverride)
		// Each call fills slot 0, the one entry of the request it creates.
		request.request[0].verifyInvestmentOrderRequest = req

		// apiCall performs the round trip; getTypedResponse then extracts the reply as the given
		// response class.
		val first = apiCall(request)
		val response = getTypedResponse(
			first,
			VerifyInvestmentOrderResponse::class.java
		)

		// All conversions run before the result object is built, so any converter failure throws
		// before a result exists.
		val accountings = mapper.mapAccounts(response.accountings)
		val tp = toTradeCenters(response.tradeCenters)
		val ep = toExistingPositions(response.existingPositions)
		val et = toExecutionTypes(response.executionTypes)
		val validities = toValidities(response.validities)
		val rotc = toReduceOldCapitalYieldsTaxes(response.reduceOldCapitalYieldsTaxes)
		val pctc = toPreferredCapitalYieldsTaxCoffers(response.preferredCapitalYieldsTaxCoffers)
		val io = toModelInvestmentOrder(response.investmentOrder)

		return VerifyInvestmentOrder().apply {
			tradeCenters = tp
			investmentOrder = io
			this.accountings = ArrayList(accountings)

			// Optional lists are assigned only when the response carried them; otherwise the
			// VerifyInvestmentOrder keeps whatever its own defaults are.
			ep?.let {
				existingPositions = ep
			}

			et?.let {
				executionTypes = et
			}

			this.validities = validities

			rotc?.let {
				reduceOldCapitalYieldsTaxes = rotc
			}

			pctc?.let {
				preferredCapitalYieldsTaxCoffers = pctc
			}

			showProfileRiscClassOverride = response.showProfileRiscClassOverride
			executionTypeChangeable = response.executionTypeChangeable
			validityChangeable = response.validityChangeable
			ownBond = response.ownBond
			showBailInInfo = response.showBailInInfo
			showOrderDefaultText = response.showOrderDefaultText
			// Comparing with true makes a null flag count as false.
			showPriipProductInformationDocumentUrl = response.showPriipProductInformationDocumentUrl == true
			securitiesProspectusAddition = response.securitiesProspectusAddition
			// Violations keep field relation, text and property path so a screen can attach them
			// to inputs; informations keep only their text.
			violations = ArrayList(response.violations.map {
				MobileConstraintViolation().apply {
					fieldRelated = it.fieldRelated
					text = it.text
					propertyPath = it.propertyPath
				}
			})
			informations = ArrayList(response.informations.map { MobileConstraintInformation().apply { text = it.text } })
			showTaxFields = response.showTaxFields
		}
	} // verifyInvestmentOrder

	/**
	 * Sends the current order and returns the cost transparency document. The response's document
	 * text is Base64-decoded into bytes with DEFAULT flags, and the name comes from documentName.
	 * Android's Base64.decode throws IllegalArgumentException on malformed padding, which
	 * propagates to the caller.
	 */
	suspend fun getCostTransparencyDocument(order: InvestmentOrder): Document {
		LOG.info("")

		val request = BackendRequest().apply { request.add(Request()) }
		val model = GetCostTransparencyDocumentRequest(toNetworkInvestmentOrder(order))
		request.request[0].getCostTransparencyDocumentRequest = model
		return getTypedResponse(
				apiCall(request),
				GetCostTransparencyDocumentResponse::class.java
		).run {
			// The constructor receives an empty string, and the name is set separately from the
			// response just after.
			CostTransparencyDocument("").apply {
				data = Base64.decode(document, Base64.DEFAULT)
				name = documentName.toByteArray().toString(StandardCharsets.UTF_8)
			}
		}
	} // getCostTransparencyDocument

	/**
	 * Asks the backend for the result of the given transaction; the type enum is sent as its code.
	 */
	suspend fun getDefaultTransactionResult(
			transactionId: String,
			transactionType: TransactionType
	): GetDefaultTransactionResultResponse {
		LOG.info("")

		val request = BackendRequest().apply { request.add(Request()) }
		val model = GetDefaultTransactionResultRequest()
		model.transactionId = transactionId
		model.transactionType = transactionType.code
		request.request[0].getDefaultTransactionResultRequest = model
		apiCall(request)
		return GetDefaultTransactionResultResponse()
	}

	/**
	 * Asks for the result of an investment order transaction; the type is fixed to
	 * INVESTMENT_ORDER. The depot account number, host reference and host date it returns are the
	 * same three values getOrderBookDetailDocument takes as parameters.
	 */
	suspend fun getInvestmentOrderResult(transactionId: String): InvestmentOrderResult {
		LOG.info("")

		val request = BackendRequest().apply { request.add(Request()) }
		val model = GetInvestmentOrderResultRequest()
		model.transactionId = transactionId
		model.transactionType = TransactionType.INVESTMENT_ORDER.code
		request.request[0].getInvestmentOrderResultRequest = model
		return getTypedResponse(
				apiCall(request),
				GetInvestmentOrderResultResponse::class.java
		).run {
			InvestmentOrderResult(depotAccountNumber, hostReference, hostDate)
		}
	} // getInvestmentOrderResult

	/**
	 * Loads the investor profile state, whether it can be extended, and references to its
	 * documents. The state string is matched with valueOf, which for an enum throws
	 * IllegalArgumentException when no constant has exactly that name. Each document type goes
	 * through getByCode!!, so an unknown type code throws NullPointerException.
	 */
	suspend fun getInvestorProfile(): InvestorProfile {
		val request = BackendRequest().apply { request.add(Request()) }
		val model = GetInvestorProfileRequest()
		request.request[0].getInvestorProfileRequest = model
		return getTypedResponse(
				apiCall(request),
				GetInvestorProfileResponse::class.java
		).run {
			InvestorProfile(
					InvestorProfileStateType.valueOf(investorProfileStateType),
					investorProfileExtendable,
					documents.map { InvestorProfileDocumentReference(InvestorProfileDocumentType.getByCode(it.type)!!, it.name) }
			)
		}
	} // getInvestorProfile

	/**
	 * Fetches one investor profile document; documentType is sent unchanged, and the reply is
	 * decoded the same way as in getCostTransparencyDocument.
	 */
	suspend fun getInvestorProfileDocument(documentType: String): Document {
		LOG.info("")

		val request = BackendRequest().apply { request.add(Request()) }
		val model = GetInvestorProfileDocumentRequest()
		model.documentType = documentType
		request.request[0].getInvestorProfileDocumentRequest = model
		return getTypedResponse(
				apiCall(request),
				GetInvestorProfileDocumentResponse::class.java
		).run {
			InvestorProfileDocument("").apply {
				data = Base64.decode(document, Base64.DEFAULT)
				name = documentName.toByteArray().toString(StandardCharsets.UTF_8)
			}
		}
	} // getInvestorProfileDocument

	/**
	 * Queries the order book with optional filters. Every filter may be null, and they are passed
	 * by position, so their order must match GetOrderBookRequest's constructor. The result pairs
	 * the list of order states with the query setup the backend offers for further filtering.
	 */
	suspend fun getOrderBook(
			status: String?,
			tradeCenterCode: String?,
			assetClassCode: String?,
			businessTypeCode: String?,
			resultSize: Int?,
			hostDateFrom: Long?,
			hostDateTo: Long?,
			orderAmountFrom: Long?,
			orderTypeCode: String?,
			depotAccountNumberFrom: String?,
			depotAccountNumberTo: String?
	): OrderBook {
		val request = BackendRequest().apply { request.add(Request()) }
		LOG.info("")
		val model = GetOrderBookRequest(
				status,
				tradeCenterCode,
				assetClassCode,
				businessTypeCode,
				resultSize,
				hostDateFrom,
				hostDateTo,
				orderAmountFrom,
				orderTypeCode,
				depotAccountNumberFrom,
				depotAccountNumberTo
		)
		request.request[0].getOrderBookRequest = model
		return getTypedResponse(
				apiCall(request),
				GetOrderBookResponse::class.java
		).run {
			// If the response has no orderStates, the list stays empty rather than null.
			OrderBook(
					ArrayList<InvestmentOrderState>().also { l ->
						orderStates?.forEach {
							l.add(
									InvestmentOrderState().apply {
										depotAccountNumber = it.depotAccountNumber
										this.status = InvestmentOrderStatus.findByCode(it.status)
										statusLabel = it.statusLabel
										advisor = it.advisor
										// Blank amounts become null; order amount, executed amount
										// and open amount all share the single unit field.
										amount = if (it.amount.isNullOrBlank()) null else Amount(it.amount, it.unit)
										executedAmount = if (it.executedAmount.isNullOrBlank()) null else Amount(it.executedAmount, it.unit)
										openAmount = if (it.openAmount.isNullOrBlank()) null else Amount(it.openAmount, it.unit)
										businessType = it.businessType
										currency = it.currency
										assetClass = it.assetClass
										description1 = it.description1
										description2 = it.description2
										shortDescription = it.shortDescription
										// Only null is checked here, not blank, so any non-null
										// equivalent value is wrapped together with its currency.
										equivalentAmount = it.equivalentValue?.let { a -> Amount(a, it.equivalentValueCurrency) }
										limitSupplement = it.limitSupplement
										// Limit and stop limit use the purchase unit, not the
										// order's unit.
										limitValue = if (it.limitValue.isNullOrBlank()) null else Amount(it.limitValue, it.purchaseUnit)
										limitStopValue = if (it.limitStopValue.isNullOrBlank()) null else Amount(it.limitStopValue, it.purchaseUnit)
										securityIdentification = it.securityIdentification
										securityScheme = it.securityScheme
										tradeCenterDescription = it.tradeCenterDescription
										this.tradeCenterCode = it.tradeCenterCode
										tradeCenterTelekursCode = it.tradeCenterTelekursCode
										orderId = it.orderId
										// Calendar.getInstance uses the device's default time zone
										// and locale, so the epoch milliseconds are shown in local
										// time.
										orderDate = it.orderDate?.let { d ->
											Calendar.getInstance().apply {
												timeInMillis = d
											}
										}
										orderTime = it.orderTime
										fondBuyType = it.fondBuyType
										fondSellType = it.fondSellType
										purchaseUnit = it.purchaseUnit
										validFrom = it.validFrom
										validFromTime = it.validFromTime
										validTo = it.validTo
										invoiceId = it.invoiceId
										invoiceDate = it.invoiceDate
										cancelable = it.cancelable
										editable = it.editable
										repeatable = it.repeatable
										invoiceAvailable = it.invoiceAvailable
										requestInvoice = it.requestInvoice
										canceled = it.canceled
									})
						}
					},
					at.melnemex.mbanking.business.models.OrderBookFullQuerySetup().apply {
						// With no querySetup, the setup object keeps its defaults.
						querySetup?.let { setup ->
							depotAccountNumbers = setup.depotAccountNumbers
							this.status = toSimpleKeyValues(setup.status)
							// Each offered finance instrument goes through
							// toModelPortfolioSecurity, keeping its order.
							financeInstruments = arrayListOf(*setup.financeInstruments.map { toModelPortfolioSecurity(it) }.toTypedArray())
							tradeCenters = toSimpleKeyValues(setup.tradeCenters)
							assetClasses = toSimpleKeyValues(setup.assetClasses)
							businessTypes = toSimpleKeyValues(setup.businessTypes)
						}
					}
			)
		}
	} // getOrderBook

	/**
	 * Fetches the detail document for one order. The depot account, host reference and host date
	 * identify it, and the reply is decoded like the other documents.
	 */
	suspend fun getOrderBookDetailDocument(
			depotAccountNumber: String,
			hostReference: Int,
			hostDate: Long
	): Document {
		LOG.info(hostReference.toString())
		LOG.info(hostDate.toString())

		val request = BackendRequest().apply { request.add(Request()) }
		val model = GetOrderBookDetailDocumentRequest()
		model.depotAccountNumber = depotAccountNumber
		model.hostDate = hostDate
		model.hostReference = hostReference
		request.request[0].getOrderBookDetailDocumentRequest = model
		return getTypedResponse(
				apiCall(request),
				GetOrderBookDetailDocumentResponse::class.java
		).run {
			InvestmentOrderDetailDocument("").apply {
				data = Base64.decode(document, Base64.DEFAULT)
				name = documentName.toByteArray().toString(StandardCharsets.UTF_8)
			}
		}
	} // getOrderBookDetailDocument

	/**
	 * Fetches the invoice for an order identified by orderId and orderDate, the same pair
	 * getInvestmentOrderChange takes; the reply is decoded like the other documents.
	 */
	suspend fun getInvestmentOrderInvoiceDocument(
			orderId: Int,
			orderDate: Long
	): Document {
		LOG.info(orderId.toString())
		LOG.info(orderDate.toString())

		val request = BackendRequest().apply { request.add(Request()) }
		val model = GetInvestmentOrderInvoiceDocumentRequest(orderId, orderDate)
		request.request[0].getInvestmentOrderInvoiceDocumentRequest = model
		return getTypedResponse(
				apiCall(request),
				GetInvestmentOrderInvoiceDocumentResponse::class.java
		).run {
			InvestmentOrderInvoiceDocument("").apply {
				data = Base64.decode(document, Base64.DEFAULT)
				name = documentName.toByteArray().toString(StandardCharsets.UTF_8)
			}
		}
	} // getInvestmentOrderInvoiceDocument

	/**
	 * Fetches the PRIIP document for a security; the scheme enum is sent as its code together with
	 * the identification and the status logging uid, a uid that also travels on InvestmentOrder.
	 */
	suspend fun getPriipDocument(
			securityIdentification: String,
			securityScheme: PortfolioSecurityIdScheme,
			priipStatusLoggingUid: String
	): Document {
		LOG.info("")

		val request = BackendRequest().apply { request.add(Request()) }
		val model = GetPriipDocumentRequest()
		model.securityScheme = securityScheme.code
		model.securityIdentification = securityIdentification
		model.priipStatusLoggingUid = priipStatusLoggingUid
		request.request[0].getPriipDocumentRequest = model
		return getTypedResponse(
				apiCall(request),
				GetPriipDocumentResponse::class.java
		).run {
			PriipDocument("").apply {
				data = Base64.decode(document, Base64.DEFAULT)
				name = documentName.toByteArray().toString(StandardCharsets.UTF_8)
			}
		}
	} // getPriipDocument

	/**
	 * Searches securities by free text and rebuilds the response's categories, and the securities
	 * within each category, in their original order. Each with block ends in this, so it returns
	 * the object it filled.
	 */
	suspend fun searchSecurities(searchQuery: String): SearchSecurities {
		val request = BackendRequest().apply { request.add(Request()) }
		val model = SearchSecuritiesRequest()
		model.searchQuery = searchQuery
		request.request.first().searchSecuritiesRequest = model
		return getTypedResponse(
				apiCall(request),
				SearchSecuritiesResponse::class.java
		).run {
			with(SearchSecurities()) {
				// Inside with(SearchSecurities()), a bare categories would mean the new object's
				// property; the this@run label reads the response's list instead.
				categories = ArrayList(this@run.categories.map {
					with(SearchSecuritiesCategory()) {
						name = it.name
						securities = ArrayList(it.securities.map {
							with(SearchedSecurity()) {
								currencyCode = it.currencyCode
								currencyName = it.currencyName
								isin = it.isin
								marketCode = it.marketCode
								marketName = it.marketName
								name = it.name
								securityId = it.securityId
								symbol = it.symbol
								this
							}
						})
						this
					}
				})
				this
			}
		}
	}

	/**
	 * Starts a new order for a security and returns the backend's prefilled order with its
	 * options, typed as AbstractInvestmentOrder. Two scheme parameters are taken. The enum's code
	 * goes third into PrepareInvestmentOrderRequest and the raw scheme string goes last, so
	 * swapping them changes the request. Unlike verifyInvestmentOrder, the result carries no
	 * violations or informations.
	 */
	suspend fun prepareInvestmentOrder(
			securityIdentification: String,
			securityIdentificationScheme: String,
			securityIdentificationSchemeType: PortfolioSecurityIdScheme,
			operation: InvestmentOrderOperation,
			orderType: InvestmentOrderType,
			depotAccountNumber: String
	): AbstractInvestmentOrder {
		val request = BackendRequest().apply { request.add(Request()) }
		val model = PrepareInvestmentOrderRequest(
				depotAccountNumber,
				securityIdentification,
				securityIdentificationSchemeType.code,
				operation.code,
				orderType.code,
				securityIdentificationScheme
		)
		request.request[0].prepareInvestmentOrderRequest = model
		val response = getTypedResponse(
				apiCall(request),
				PrepareInvestmentOrderResponse::class.java
		)

		val accountings = mapper.mapAccounts(response.accountings)
		val tp = toTradeCenters(response.tradeCenters)
		val ep = toExistingPositions(response.existingPositions)
		val et = toExecutionTypes(response.executionTypes)
		val validities = toValidities(response.validities)
		val rotc = toReduceOldCapitalYieldsTaxes(response.reduceOldCapitalYieldsTaxes)
		val pctc = toPreferredCapitalYieldsTaxCoffers(response.preferredCapitalYieldsTaxCoffers)
		// The prefilled order passes through toModelInvestmentOrder, so the same required-field
		// rules apply here as in verification.
		val io = toModelInvestmentOrder(response.investmentOrder)

		return PreparedInvestmentOrder().apply {
			tradeCenters = tp
			investmentOrder = io
			this.accountings = ArrayList(accountings)

			ep?.let {
				this.existingPositions = ep
			}

			et?.let {
				this.executionTypes = et
			}

			this.validities = validities

			rotc?.let {
				this.reduceOldCapitalYieldsTaxes = rotc
			}

			pctc?.let {
				this.preferredCapitalYieldsTaxCoffers = pctc
			}

			showProfileRiscClassOverride = response.showProfileRiscClassOverride
			executionTypeChangeable = response.executionTypeChangeable
			validityChangeable = response.validityChangeable
			ownBond = response.ownBond
			showBailInInfo = response.showBailInInfo
			showOrderDefaultText = response.showOrderDefaultText
			showPriipProductInformationDocumentUrl = response.showPriipProductInformationDocumentUrl == true
			securitiesProspectusAddition = response.securitiesProspectusAddition
			showTaxFields = response.showTaxFields
		}
	} // prepareInvestmentOrder

	/**
	 * Loads an existing order for a change of the given type. It sends the original validity
	 * settings together with the orderId and orderDate that identify the order. The response is
	 * mapped exactly as in prepareInvestmentOrder and returned as a PreparedInvestmentOrder.
	 */
	suspend fun getInvestmentOrderChange(
			changeType: InvestmentOrderChangeType,
			depotAccountNumber: String,
			originalValidity: String,
			originalValidFrom: String?,
			originalValidTo: String?,
			orderId: Int,
			orderDate: Long
	): AbstractInvestmentOrder {
		val request = BackendRequest().apply { request.add(Request()) }
		val model = GetInvestmentOrderChangeRequest(
				changeType.code,
				depotAccountNumber,
				originalValidity,
				originalValidFrom,
				originalValidTo,
				orderId,
				orderDate
		)
		request.request[0].getInvestmentOrderChangeRequest = model
		val res = getTypedResponse(
				apiCall(request),
				GetInvestmentOrderChangeResponse::class.java
		)

		val accountings = mapper.mapAccounts(res.accountings)
		val tp = toTradeCenters(res.tradeCenters)
		val ep = toExistingPositions(res.existingPositions)
		val et = toExecutionTypes(res.executionTypes)
		val validities = toValidities(res.validities)
		val rotc = toReduceOldCapitalYieldsTaxes(res.reduceOldCapitalYieldsTaxes)
		val pctc = toPreferredCapitalYieldsTaxCoffers(res.preferredCapitalYieldsTaxCoffers)
		val io = toModelInvestmentOrder(res.investmentOrder)

		return PreparedInvestmentOrder().apply {
			tradeCenters = tp
			investmentOrder = io
			this.accountings = ArrayList(accountings)

			ep?.let {
				this.existingPositions = ep
			}

			et?.let {
				this.executionTypes = et
			}

			this.validities = validities

			rotc?.let {
				this.reduceOldCapitalYieldsTaxes = rotc
			}

			pctc?.let {
				this.preferredCapitalYieldsTaxCoffers = pctc
			}

			showProfileRiscClassOverride = res.showProfileRiscClassOverride
			executionTypeChangeable = res.executionTypeChangeable
			validityChangeable = res.validityChangeable
			ownBond = res.ownBond
			showBailInInfo = res.showBailInInfo
			showOrderDefaultText = res.showOrderDefaultText
			showPriipProductInformationDocumentUrl = res.showPriipProductInformationDocumentUrl == true
			securitiesProspectusAddition = res.securitiesProspectusAddition
			showTaxFields = res.showTaxFields
		}
	} // getInvestmentOrderChange

	/**
	 * Requests renewal of the investor profile document as a signed transaction. It sends a fixed
	 * authentication method name and a Signature carrying only the device id, and returns the
	 * backend's transaction reference.
	 */
	suspend fun renewInvestorProfileDocument(deviceId: String): RenewInvestorProfileTransactionResult {
		LOG.info("")

		val request = BackendRequest().apply { request.add(Request()) }
		val model = RenewInvestorProfileDocumentRequest()
		model.authenticationMethodName = "kobil"
		val signature = Signature()
		signature.deviceId = deviceId
		model.signature = signature
		request.request[0].renewInvestorProfileDocumentRequest = model
		return getTypedResponse(
				apiCall(request),
				RenewInvestorProfileDocumentResponse::class.java
		).run {
			RenewInvestorProfileTransactionResult(txReference)
		}
	} // renewInvestorProfileDocument

	/**
	 * Submits the order as a signed transaction, with the same authentication method name and
	 * device-id signature as renewInvestorProfileDocument. It returns only the transaction
	 * reference, wrapped in the business-model response class, which is fully qualified because
	 * the network response class has the same name.
	 */
	suspend fun sendInvestmentOrder(deviceId: String, order: InvestmentOrder): at.melnemex.mbanking.business.models.SendInvestmentOrderResponse {
		LOG.info(order.toString())

		val request = BackendRequest().apply { request.add(Request()) }
		val model = SendInvestmentOrderRequest(toNetworkInvestmentOrder(order))
		model.authenticationMethodName = "kobil"
		val signature = Signature()
		signature.deviceId = deviceId
		model.signature = signature
		request.request[0].sendInvestmentOrderRequest = model
		return getTypedResponse(
				apiCall(request),
				SendInvestmentOrderResponse::class.java
		).run {
			at.melnemex.mbanking.business.models.SendInvestmentOrderResponse(txReference)
		}
	}

}
