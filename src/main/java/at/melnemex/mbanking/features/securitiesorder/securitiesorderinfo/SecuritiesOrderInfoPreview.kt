/*
 * Builds a fixed, fully populated order-info state and renders the order-info screen content from
 * it, for use as a Compose preview. A prepared order is assembled from fixtures and literal
 * values: a settlement account, trade centers, positions, one nested buy order and the option
 * lists the screen offers. Its nested order becomes the state's order, alongside authorization
 * devices and constraint texts. The content is rendered directly from that state with a navigator
 * that goes nowhere, so no view model or repository is involved.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import androidx.compose.runtime.Composable
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderExecutionType
import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.InvestmentOrderPosition
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.InvestmentOrderValidity
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.business.models.MobileConstraintInformation
import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme
import at.melnemex.mbanking.business.models.PreferredCapitalYieldsTaxCoffer
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.business.models.ReduceOldCapitalYieldsTax
import at.melnemex.mbanking.fixtures.createAuthorizationDevice
import at.melnemex.mbanking.fixtures.createInvestmentOrderPositionList
import at.melnemex.mbanking.fixtures.createInvestmentOrderTradeCenter
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.utils.LoremIpsumText
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import java.util.ArrayList
import java.util.Date

@Composable
internal fun SecuritiesOrderInfoPreview() {

    // The range 0..1 yields two constraint entries, each carrying the same long placeholder text.
    val constraints = (0..1).map {
        MobileConstraintInformation().apply { text = LoremIpsumText.longText }
    }

    // The selected device is built separately, so it is not one of the three listed devices, which
    // are named "Device 0" to "Device 2".
    val autorizationDeviceDefault = AuthorizationDevice.createAuthorizationDevice("Device")
    val authorizationDevices = (0..2).map { AuthorizationDevice.createAuthorizationDevice("Device $it") }

    // The prepared order holds exactly one settlement account.
    val investmentOrder = PreparedInvestmentOrder().apply {
        accountings = listOf(
            InvestmentPortfolioAccount(
                availableBalanceOnSetup = Amount("1620.97", "USD"),
                uid = "OBKLAT2L",
                contentVersion = 1,
                key = "Konten",
                color = "#c90000",
                groupId = 1,
                countryCode = "AT",
                currency = "EUR",
                lastBookingDateTime = Date(1684360800000),
                lastBookingDateTimeSet = false,
                isActive = true,
                lastBookingTimestamp = 1684360800000,
                availableBalanceOnSetupLabel = "Beispiel Erika",
                availableBalance = Amount("1230.47", "EUR"),
                displayType = Account.DisplayType.getByCode("KK"),
                name = "WP Verrechnungskonto",
                lastBookingDateTimeLong = 1684360800000,
                checkDifference = Amount("4.23", "EUR"),
                investmentDummyAccountName = "WP Verrechnungskonto",
                investmentAccountOwnerLabel = "Beispiel Erika",
                accountNumber = "948704440",
                iban = "AT481506000948704440"
            )
        )
        // One trade-center fixture instance is repeated ten times, so every list entry is the same
        // object.
        val center = InvestmentOrderTradeCenter.createInvestmentOrderTradeCenter()
        tradeCenters = (1..10).map { center }
        existingPositions = InvestmentOrderPosition.createInvestmentOrderPositionList()

        // This order is attached to the prepared order further down and is later read back as the
        // state's order.
        val order = InvestmentOrder().apply {
            investmentPortfolioSecurity = InvestmentPortfolioSecurity().apply {
                securityIdentification = "AT0000937503"
                securityScheme = PortfolioSecurityIdScheme.findByCode("ISIN")
                description1 = "VOESTALPINE AG"
                description2 = "AKTIEN O.N."
                subType = "AKT"
            }
            // Each lookup here is forced non-null with !!, so an unknown code throws while the
            // preview is being built.
            operation = InvestmentOrderOperation.findByCode("CREATE")!!
            accountingAccountNumber = "948704440"
            isSecurityPositionChanged = false
            orderType = InvestmentOrderType.findByCode("BUY")!!
            executionType = InvestmentOrderExecutionType.findByCode("BEST")!!
            tradeCenterCode = "XVIE"
            isAccountingCurrencyDifference = false
            orderIssuer = "Probe Martin"
            tradeCenterPriceUnit = "EUR"
            depotAccountNumber = "947001251"
            nominalValueInTradingCurrency = Amount("114", "EUR")
            nominalValueInAccountingCurrency = Amount("154", "EUR")
            securityPositionId = "dxbotGWyT3BLXait"
            validity = InvestmentOrderValidity.findByCode("ENDOFMONTH")
            validFromTime = "0823"
            preferredCapitalYieldsTaxCoffer = PreferredCapitalYieldsTaxCoffer.findByCode("BLANK")
            reduceOldCapitalYieldsTax =
                ReduceOldCapitalYieldsTax.findByCode("NO")!!
            validFromDate = 1684306286566
            validToDate = 1685570399999
        }
        existingPositions = InvestmentOrderPosition.createInvestmentOrderPositionList()
        // The order's own execution type BEST is one of the offered types, so its selection
        // matches a listed choice; the same holds for validity ENDOFMONTH and for NO below.
        executionTypes = listOf(
            "BEST",
            "LIMIT",
            "STOPBUY",
            "STOPLIMIT",
        ).map { InvestmentOrderExecutionType.findByCode(it)!! }
        validities = listOf(
            "DAY",
            "ENDOFMONTH",
            "CUSTOM",
        ).map { InvestmentOrderValidity.findByCode(it)!! }
        reduceOldCapitalYieldsTaxes = listOf(
            "YES",
            "NO",
        ).map { ReduceOldCapitalYieldsTax.findByCode(it)!! }
        preferredCapitalYieldsTaxCoffers = ArrayList()
        // With these flags both execution type and validity can be changed and the default order
        // text is shown, while the risk-class override, bail-in info and product-information link
        // stay hidden.
        showProfileRiscClassOverride = false
        executionTypeChangeable = true
        validityChangeable = true
        ownBond = false
        showBailInInfo = false
        showOrderDefaultText = true
        showPriipProductInformationDocumentUrl = false
        securitiesProspectusAddition = ""
        investmentOrder = order
    }

    // The state is authorizing with a canceled-by-user status, so the preview renders that
    // combination with tax fields and law information visible and no progress dots.
    val details =
        SecuritiesOrderInfoState(
            isAuthorizing = true,
            selectedDevice = autorizationDeviceDefault,
            devices = authorizationDevices,
            informations = constraints,
            transactionStatus = TransactionStatus.CANCELED_BY_USER,
            order = investmentOrder.investmentOrder,
            securitiesProspectusAddition = "f",
            tradeCenter = InvestmentOrderTradeCenter.createInvestmentOrderTradeCenter().tradeCenterCode,
            showLawInformation = true,
            showTaxFields = true,
            dotCount = 0
        )
    // EmptyDestinationsNavigator accepts navigation calls without navigating, so buttons in the
    // preview have no effect.
    val navigation = EmptyDestinationsNavigator

    SecuritiesOrderInfoSections.securitiesOrderInfoScreenContent(
        state = details,
        navigator = navigation
    )
}
