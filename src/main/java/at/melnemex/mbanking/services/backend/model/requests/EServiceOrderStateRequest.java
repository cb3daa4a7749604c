/*
 * Queries an e-service order state by account number and card index; the index is a string, so it
 * is neither parsed nor range-checked here.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class EServiceOrderStateRequest {

    private String accountNumber;
    private String cardIndex;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCardIndex() {
        return cardIndex;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCardIndex(String cardIndex) {
        this.cardIndex = cardIndex;
    }

}
