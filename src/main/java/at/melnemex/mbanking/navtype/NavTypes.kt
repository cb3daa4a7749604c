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
 * the TypedNavType built in its NavTypeSlot class, whose slot index picks the argument's type.
 */
val accountArrayListNavType = NavTypeSlot0.type as TypedNavType<ArrayList<Account>?>
val accountNavType = NavTypeSlot1.type as TypedNavType<Account?>
val authorizationDeviceListNavType = NavTypeSlot2.type as TypedNavType<ArrayList<AuthorizationDevice>?>
val dropDownItemArrayListNavType = NavTypeSlot3.type as TypedNavType<ArrayList<DropDownItem>?>
val dropDownItemNavType = NavTypeSlot4.type as TypedNavType<DropDownItem?>
val eShopProductsItemNavType = NavTypeSlot5.type as TypedNavType<EShopProductsItem?>
val eamNavType = NavTypeSlot6.type as TypedNavType<Eam?>
val investmentOrderNavType = NavTypeSlot7.type as TypedNavType<InvestmentOrder?>
val existingPositionArrayListNavType = NavTypeSlot8.type as TypedNavType<ArrayList<InvestmentOrderPosition>?>
val investmentOrderResultNavType = NavTypeSlot9.type as TypedNavType<InvestmentOrderResult?>
val investmentOrderStateNavType = NavTypeSlot10.type as TypedNavType<InvestmentOrderState?>
val investmentOrderTradeCenterArrayListNavType = NavTypeSlot11.type as TypedNavType<ArrayList<InvestmentOrderTradeCenter>?>
val investmentOrderTradeCenterNavType = NavTypeSlot12.type as TypedNavType<InvestmentOrderTradeCenter?>
val investmentPortfolioAccountNavType = NavTypeSlot13.type as TypedNavType<InvestmentPortfolioAccount?>
val investmentPortfolioSecurityArrayListNavType = NavTypeSlot14.type as TypedNavType<ArrayList<InvestmentPortfolioSecurity>?>
val investmentPortfolioSecurityNavType = NavTypeSlot15.type as TypedNavType<InvestmentPortfolioSecurity?>
val informationListNavType = NavTypeSlot16.type as TypedNavType<ArrayList<MobileConstraintInformation>?>
val orderBookFullQuerySetupNavType = NavTypeSlot17.type as TypedNavType<OrderBookFullQuerySetup?>
val orderRecipientNavType = NavTypeSlot18.type as TypedNavType<OrderRecipient?>
val portfolioDetailsNavType = NavTypeSlot19.type as TypedNavType<PortfolioDetails?>
val preparedInvestmentOrderNavType = NavTypeSlot20.type as TypedNavType<PreparedInvestmentOrder?>
val searchedSecurityNavType = NavTypeSlot21.type as TypedNavType<SearchedSecurity?>
val securityNavType = NavTypeSlot22.type as TypedNavType<Security?>
val securityOrderLawInfoUiStateNavType = NavTypeSlot23.type as TypedNavType<SecurityOrderLawInfoUiState?>
val cameraScannerTypeNavType = NavTypeSlot24.type as TypedNavType<CameraScannerType?>
val transactionStatusNavType = NavTypeSlot24.secondType as TypedNavType<TransactionStatus?>
