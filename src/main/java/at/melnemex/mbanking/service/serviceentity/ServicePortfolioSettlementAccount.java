/*
 * Converts one settlement account of a portfolio, bound from JSON as strings, into the
 * PortfolioSettlementAccount model. The account's own amounts are tagged with the currency of the
 * matching account found through the AccountHandler, while the converted amounts use the portfolio
 * currency passed in. ServicePortfolioDetails calls this for each account and drops null results.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.AccountHandler;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.PortfolioSettlementAccount;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

public class ServicePortfolioSettlementAccount 
{
	private final String accountNumber;
	private final String amountAvailable;
	private final String balance;
	private final String balanceInPortfolioCurrency;
	private final String amountAvailableInPortfolioCurrency;
	private final String exchangeRateToPortfolioCurrency;
	
	@JsonCreator
    public ServicePortfolioSettlementAccount(
    		@JsonProperty("accountNumber") String accountNumber, 
    		@JsonProperty("amountAvailable") String amountAvailable, 
    		@JsonProperty("balance") String balance,
    		@JsonProperty("balanceInPortfolioCurrency") String balanceInPortfolioCurrency, 
    		@JsonProperty("amountAvailableInPortfolioCurrency") String amountAvailableInPortfolioCurrency, 
    		@JsonProperty("exchangeRateToPortfolioCurrency") String exchangeRateToPortfolioCurrency
    	) 
    {    	
    	this.accountNumber = accountNumber;
    	this.amountAvailable = amountAvailable;
    	this.balance = balance;
    	this.balanceInPortfolioCurrency = balanceInPortfolioCurrency;
    	this.amountAvailableInPortfolioCurrency = amountAvailableInPortfolioCurrency;
    	this.exchangeRateToPortfolioCurrency = exchangeRateToPortfolioCurrency;
    }
	
	public String getAccountNumber() {
    	return accountNumber;
    }
	
	public String getAmountAvailable() {
    	return amountAvailable;
    }
	
	public String getAmountAvailableInPortfolioCurrency() {
    	return amountAvailableInPortfolioCurrency;
    }
	
	public String getBalance() {
    	return balance;
    }
	
	public String getBalanceInPortfolioCurrency() {
    	return balanceInPortfolioCurrency;
    }
	
	public String getExchangeRateToPortfolioCurrency() {
    	return exchangeRateToPortfolioCurrency;
    }
	
	/**
	 * Any exception in the lookup or the conversions returns null instead of propagating, so one
	 * bad account does not stop the others. The rate becomes a BigDecimal from its decimal string,
	 * so "0.9" is held exactly, while "0,9" or a null rate throws and leads to null.
	 */
	public PortfolioSettlementAccount getPortfolioSettlementAccount(String portfolioCurrency, AccountHandler accountHandler)
	{
		try {
			// The currency comes from the stored balance of the account found by number or IBAN,
			// not from the JSON, so the lookup must succeed before any amount can be built.
			String accountCurrency = accountHandler.getAccountByNumberOrIban(this.accountNumber).getBalance().getCurrencyCode();
			Amount amountAvailable =  new Amount(this.amountAvailable, accountCurrency);
			Amount balance = new Amount(this.balance, accountCurrency);
			Amount balanceInPortfolioCurrency = new Amount(this.balanceInPortfolioCurrency, portfolioCurrency);
			Amount amountAvailableInPortfolioCurrency = new Amount(this.amountAvailableInPortfolioCurrency, portfolioCurrency);
			BigDecimal exchangeRateToPortfolioCurrency = new BigDecimal(this.exchangeRateToPortfolioCurrency);
			
			return new PortfolioSettlementAccount(
					this.accountNumber,
					amountAvailable,
					balance, 
					balanceInPortfolioCurrency,
					amountAvailableInPortfolioCurrency,
					exchangeRateToPortfolioCurrency
			); 
		} catch (Exception e) {
			return null;
		}
	}
}
