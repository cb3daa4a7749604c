/*
 * Converts a portfolio details record bound from JSON into the PortfolioDetails model.
 * getPortfolioDetails asks each ServicePortfolioSettlementAccount to convert itself with the same
 * portfolio currency and AccountHandler, and keeps only the accounts that convert. It also wraps
 * the two sum strings as Amounts in the portfolio currency.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.AccountHandler;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.PortfolioDetails;
import at.melnemex.mbanking.models.PortfolioSettlementAccount;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ServicePortfolioDetails 
{
	private final String marketValueSum;
	private final String amountAvailableSum;
	private final String additionalInformation;
	/**
	 * Filled from the JSON key "settlementAccounts", not "portfolioSettlementAccounts".
	 */
	private final ServicePortfolioSettlementAccount [] portfolioSettlementAccounts;
	
	@JsonCreator
    public ServicePortfolioDetails(
    		@JsonProperty("marketValueSum") String marketValueSum, 
    		@JsonProperty("amountAvailableSum") String amountAvailableSum, 
    		@JsonProperty("additionalInformation") String additionalInformation, 
    		@JsonProperty("settlementAccounts") ServicePortfolioSettlementAccount[] portfolioSettlementAccounts
    	) 
    {
	    this.marketValueSum = marketValueSum;
	    this.amountAvailableSum = amountAvailableSum;
	    this.additionalInformation = additionalInformation;
	    this.portfolioSettlementAccounts = portfolioSettlementAccounts;
    }
	
    public String getAdditionalInformation() {
    	return additionalInformation;
    }

	public String getAmountAvailableSum() {
    	return amountAvailableSum;
    }

	public String getMarketValueSum() {
    	return marketValueSum;
    }
	
	/**
	 * Requires the settlement account array to be present, because a null array makes the loop
	 * throw NullPointerException. Accounts whose conversion returns null are dropped. With three
	 * input accounts, one of which fails to convert, the result holds two, in input order.
	 */
	public PortfolioDetails getPortfolioDetails(String portfolioCurrency, AccountHandler accountHandler)
	{	
		ArrayList<PortfolioSettlementAccount> accountsList = new ArrayList<PortfolioSettlementAccount>();
		PortfolioSettlementAccount account = null;
				
		for (int i=0; i<this.portfolioSettlementAccounts.length; i++) {
			account = this.portfolioSettlementAccounts[i].getPortfolioSettlementAccount(portfolioCurrency, accountHandler);
			if (account != null) {
				accountsList.add(account);
			}
		}
		
		// A missing sum becomes null instead of an Amount; additionalInformation is passed through
		// unchanged.
		Amount marketValueSum 			= (this.marketValueSum != null) ? new Amount(this.marketValueSum, portfolioCurrency) : null;
		Amount amountAvailableSum 		= (this.amountAvailableSum != null) ? new Amount(this.amountAvailableSum, portfolioCurrency) : null; 
		
		return new PortfolioDetails(
				marketValueSum,
				amountAvailableSum,
				this.additionalInformation,
				accountsList.toArray(new PortfolioSettlementAccount [accountsList.size()])
		);
	}
	
	/**
	 * Returns the stored array itself, so changes to its elements are seen by later calls to
	 * getPortfolioDetails.
	 */
	public ServicePortfolioSettlementAccount [] getPortfolioSettlementAccounts()
	{
		return this.portfolioSettlementAccounts;
	}
}
