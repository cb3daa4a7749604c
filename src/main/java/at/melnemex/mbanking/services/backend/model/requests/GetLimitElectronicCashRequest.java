/*
 * Looks up a cash limit by account number and card index, both held as unchecked strings that
 * remain null until their setters run.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class GetLimitElectronicCashRequest {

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
