/*
 * Extends the shared notification setting, inheriting its notificationId, notificationType and
 * active flag, and adds an account number, a currency and incoming and outgoing limits. The
 * parent's @JsonType lists this class under ACCOUNT_TURNOVER.
 */
package at.melnemex.mbanking.services.backend.model;

public class AccountTurnoverPushNotificationSetting extends AbstractPushNotificationSetting
{
	private String accountNumber;

	/**
	 * The limits are kept as strings and are not checked against each other.
	 */
	private String incomingLimit;

	private String outgoingLimit;

	private String currency;

	public String getAccountNumber()
	{
		return accountNumber;
	}

	public String getCurrency()
	{
		return currency;
	}

	public String getIncomingLimit()
	{
		return incomingLimit;
	}

	public String getOutgoingLimit()
	{
		return outgoingLimit;
	}

	public void setAccountNumber(String accountNumber)
	{
		this.accountNumber = accountNumber;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}

	public void setIncomingLimit(String incomingLimit)
	{
		this.incomingLimit = incomingLimit;
	}

	public void setOutgoingLimit(String outgoingLimit)
	{
		this.outgoingLimit = outgoingLimit;
	}
}
