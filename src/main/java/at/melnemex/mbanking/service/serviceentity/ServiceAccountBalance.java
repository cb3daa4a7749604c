/*
 * Holds an account balance record bound from JSON by Jackson, keeping the account number, balance
 * and available amount as raw strings. validate checks each field in turn and gathers one error
 * per failing field into a list instead of throwing, so a single call reports every problem.
 * getAccountBalance passes the three strings unchanged to the AccountBalance model, so nothing
 * checks them unless validate is called.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.helpers.ValidationErrors;
import at.melnemex.mbanking.models.AccountBalance;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ServiceAccountBalance 
{
	private String accountNumber;
	private String balance;
	private String amountAvailable;

	@JsonCreator
    public ServiceAccountBalance(
    		@JsonProperty("accountNumber") String accountNumber, 
    		@JsonProperty("balance") String balance, 
    		@JsonProperty("amountAvailable") String amountAvailable) 
    {
	    this.accountNumber = accountNumber;
	    this.balance = balance;
	    this.amountAvailable = amountAvailable;
    }
	
	public AccountBalance getAccountBalance()
	{
		return new AccountBalance(this.accountNumber, this.balance, this.amountAvailable);
	}
	
	public String getAccountNumber() {
    	return accountNumber;
    }

	public String getAmoutAvailable() {
    	return amountAvailable;
    }

	public String getBalance() {
    	return balance;
    }
	
	/**
	 * Returns an empty list when all checks pass. Each field yields at most one entry: null, blank
	 * after trimming, or, for the two amounts only, not parseable as a double. The account number
	 * is never checked for format. Example: balance "12,50" is not blank, but Double.parseDouble
	 * throws, giving one "not parseable" entry.
	 */
	public ArrayList<Throwable> validate()
	{
		ArrayList<Throwable> errors = new ArrayList<Throwable>();
		String message;
		
		if (this.accountNumber == null) {
			message = "ServiceAccountBalance.accountNumber is null";
			errors.add(ValidationErrors.create(message));
		}
		else {
			if (this.accountNumber.trim().equals("")) {
				message = "ServiceAccountBalance.accountNumber is empty";
				errors.add(ValidationErrors.create(message));
			}
		}
		
		if (this.balance == null) {
			message = "ServiceAccountBalance.balance is null";
			errors.add(ValidationErrors.create(message));
		}
		else {
			if (this.balance.trim().equals("")) {
				message = "ServiceAccountBalance.balance is empty";
				errors.add(ValidationErrors.create(message));
			} else {
				try {
					// The parsed value is discarded because parsing only tests the format;
					// parseDouble ignores surrounding whitespace, so " 12.5 " passes.
					double x = Double.parseDouble(this.balance);
				} catch (Exception e) {
					message = "ServiceAccountBalance.balance is not parseable: " + e.getMessage();
					errors.add(ValidationErrors.create(message));
				}
			}
		}
		
		if (this.amountAvailable == null) {
			message = "ServiceAccountBalance.amountAvailable is null";
			errors.add(ValidationErrors.create(message));
		}
		else {
			if (this.amountAvailable.trim().equals("")) {
				message = "ServiceAccountBalance.amountAvailable is empty";
				errors.add(ValidationErrors.create(message));
			} else {
				try {
					double x = Double.parseDouble(this.amountAvailable);
				} catch (Exception e) {
					message = "ServiceAccountBalance.amountAvailable is not parseable: " + e.getMessage();
					errors.add(ValidationErrors.create(message));
				}
			}
		}
		
		return errors;
	}
}
