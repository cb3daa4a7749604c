/*
 * Pairs an account number with a bank identifier for a bank identifier check; both are plain
 * strings, null until set, and the setters do no validation or formatting.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class CheckBankIdentifierRequest {

    private String accountNumber;
    private String bankIdentifier;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankIdentifier() {
        return bankIdentifier;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankIdentifier(String bankIdentifier) {
        this.bankIdentifier = bankIdentifier;
    }

}
