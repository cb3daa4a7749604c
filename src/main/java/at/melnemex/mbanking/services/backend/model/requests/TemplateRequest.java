package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the transfer templates of one account.
 */
public class TemplateRequest {

    private String accountNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

}
