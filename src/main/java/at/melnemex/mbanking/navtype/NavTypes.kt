@file:Suppress("UNCHECKED_CAST")

package at.melnemex.mbanking.navtype

import at.melnemex.mbanking.business.models.Eam
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderPosition
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.business.models.MobileConstraintInformation
import at.melnemex.mbanking.business.models.OrderBookFullQuerySetup
import at.melnemex.mbanking.business.models.PortfolioDetails
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
import at.melnemex.mbanking.features.qrscanner.CameraScannerType
import at.melnemex.mbanking.features.securitiesorder.lawinfo.SecurityOrderLawInfoUiState
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.TransactionStatus
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.OrderRecipient
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.ui.component.DropDownItem

/**
 * The nav type of each navigation argument type, by the names the destinations use. Each one is
 * the TypedNavType built in its NavTypeHolder class, whose slot index picks the argument's type.
 */
val accountArrayListNavType = AccountArrayListNavTypeHolder.type as TypedNavType<ArrayList<Account>?>
val accountNavType = AccountNavTypeHolder.type as TypedNavType<Account?>
val authorizationDeviceListNavType = AuthorizationDeviceArrayListNavTypeHolder.type as TypedNavType<ArrayList<AuthorizationDevice>?>
val dropDownItemArrayListNavType = DropDownItemArrayListNavTypeHolder.type as TypedNavType<ArrayList<DropDownItem>?>
val dropDownItemNavType = DropDownItemNavTypeHolder.type as TypedNavType<DropDownItem?>
val eShopProductsItemNavType = EShopProductsItemNavTypeHolder.type as TypedNavType<EShopProductsItem?>
val eamNavType = EamNavTypeHolder.type as TypedNavType<Eam?>
val investmentOrderNavType = InvestmentOrderNavTypeHolder.type as TypedNavType<InvestmentOrder?>
val existingPositionArrayListNavType = InvestmentOrderPositionArrayListNavTypeHolder.type as TypedNavType<ArrayList<InvestmentOrderPosition>?>
val investmentOrderResultNavType = InvestmentOrderResultNavTypeHolder.type as TypedNavType<InvestmentOrderResult?>
val investmentOrderStateNavType = InvestmentOrderStateNavTypeHolder.type as TypedNavType<InvestmentOrderState?>
val investmentOrderTradeCenterArrayListNavType = InvestmentOrderTradeCenterArrayListNavTypeHolder.type as TypedNavType<ArrayList<InvestmentOrderTradeCenter>?>
val investmentOrderTradeCenterNavType = InvestmentOrderTradeCenterNavTypeHolder.type as TypedNavType<InvestmentOrderTradeCenter?>
val investmentPortfolioAccountNavType = InvestmentPortfolioAccountNavTypeHolder.type as TypedNavType<InvestmentPortfolioAccount?>
val investmentPortfolioSecurityArrayListNavType = InvestmentPortfolioSecurityArrayListNavTypeHolder.type as TypedNavType<ArrayList<InvestmentPortfolioSecurity>?>
val investmentPortfolioSecurityNavType = InvestmentPortfolioSecurityNavTypeHolder.type as TypedNavType<InvestmentPortfolioSecurity?>
val informationListNavType = MobileConstraintInformationArrayListNavTypeHolder.type as TypedNavType<ArrayList<MobileConstraintInformation>?>
val orderBookFullQuerySetupNavType = OrderBookFullQuerySetupNavTypeHolder.type as TypedNavType<OrderBookFullQuerySetup?>
val orderRecipientNavType = OrderRecipientNavTypeHolder.type as TypedNavType<OrderRecipient?>
val portfolioDetailsNavType = PortfolioDetailsNavTypeHolder.type as TypedNavType<PortfolioDetails?>
val preparedInvestmentOrderNavType = PreparedInvestmentOrderNavTypeHolder.type as TypedNavType<PreparedInvestmentOrder?>
val searchedSecurityNavType = SearchedSecurityNavTypeHolder.type as TypedNavType<SearchedSecurity?>
val securityNavType = SecurityNavTypeHolder.type as TypedNavType<Security?>
val securityOrderLawInfoUiStateNavType = SecurityOrderLawInfoUiStateNavTypeHolder.type as TypedNavType<SecurityOrderLawInfoUiState?>
val cameraScannerTypeNavType = EnumNavTypeHolder.type as TypedNavType<CameraScannerType?>
val transactionStatusNavType = EnumNavTypeHolder.secondType as TypedNavType<TransactionStatus?>
