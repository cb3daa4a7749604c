/*
 * Holds one account's number, balance and available amount as plain strings, with no parsing or
 * checks.
 */
package at.melnemex.mbanking.services.backend.model;

/**
 * repräsentiert kontostände.
 */
public class AccountBalance
{
	/**
	 * kontonummer
	 */
	private String accountNumber;

	/**
	 * balance and amountAvailable are separate values stored as text; this class never compares or
	 * converts them.
	 */
	private String balance;

	private String amountAvailable;

	public String getAccountNumber()
	{
		return accountNumber;
	}

	public String getAmountAvailable()
	{
		return amountAvailable;
	}

	public String getBalance()
	{
		return balance;
	}

	public void setAccountNumber(String accountNumber)
	{
		this.accountNumber = accountNumber;
	}

	public void setAmountAvailable(String amountAvailable)
	{
		this.amountAvailable = amountAvailable;
	}

	public void setBalance(String balance)
	{
		this.balance = balance;
	}
}
