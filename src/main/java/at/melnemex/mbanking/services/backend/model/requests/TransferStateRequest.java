/*
 * Carries an account number and paging bounds for a transfer-state query as a plain bean.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class TransferStateRequest {
	private String accountNumber;
	private String fromRowId;
	/**
	 * Boxed, so an unset limit stays null, which differs from an explicit 0.
	 */
	private Integer maxRows;
	
	public String getAccountNumber() {
		return accountNumber;
	}
	
	public String getFromRowId() {
		return fromRowId;
	}
	
	public Integer getMaxRows() {
		return maxRows;
	}
	
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	
	public void setFromRowId(String fromRowId) {
		this.fromRowId = fromRowId;
	}
	
	public void setMaxRows(Integer maxRows) {
		this.maxRows = maxRows;
	}
}
