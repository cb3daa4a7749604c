/*
 * Carries a bank identifier and an account number to be checked, and keys its identifier on the
 * bank identifier alone.
 */
package at.melnemex.mbanking.service.request;

public class CheckBankIdentifierRequest extends AServiceRequest {

	protected static final String REQID = CheckBankIdentifierRequest.class
			.getSimpleName();

	private String bankIdentifier;
	private String accountNumber;

	public CheckBankIdentifierRequest(String pBankIdentifier,
			String pAccountNumber) {
		this.bankIdentifier = pBankIdentifier;
		this.accountNumber = pAccountNumber;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getBankIdentifier() {
		return bankIdentifier;
	}

	/**
	 * The account number does not enter the identifier, so bank id "12000" gives
	 * "CheckBankIdentifierRequest:12000" for every account.
	 */
	@Override
	public String getRequestIdentifier() {
		return CheckBankIdentifierRequest.REQID + ":" + bankIdentifier;
	}

}
