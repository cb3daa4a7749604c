/*
 * Bean-style request holding an account number and a card index; only the implicit no-argument
 * constructor exists, so both fields are filled through the setters.
 */
package at.melnemex.mbanking.service.request;

public class EServiceOrderStateRequest extends AServiceRequest {

    protected static final String REQID = EServiceOrderStateRequest.class.getSimpleName();

    private String accountNumber;

    private String cardIndex;

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getCardIndex() {
        return cardIndex;
    }

    /**
     * The identifier is a constant that ignores both account and card, so every instance of this
     * class shares it.
     */
    @Override
    public String getRequestIdentifier() {
        return EServiceOrderStateRequest.REQID;
    }

    public void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCardIndex(final String cardIndex) {
        this.cardIndex = cardIndex;
    }
}
