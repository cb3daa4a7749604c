/*
 * Immutable holder for an account entry within an order state: five strings set once by the
 * constructor and exposed through getters, with no validation or conversion.
 */
package at.melnemex.mbanking.service.serviceentity;

public class ServiceEServiceOrderStateAccount {
    private final String accountNumber;
    private final String cardIndex;
    private final String accountName;
    private final String accountOwner;
    /**
     * Same name and type as the accountIdentifier field of ServiceEServiceOrderState, but nothing
     * in this class links the two.
     */
    private final String accountIdentifier;

    public ServiceEServiceOrderStateAccount(String accountNumber, String cardIndex, String accountName, String accountOwner, String accountIdentifier) {
        this.accountNumber = accountNumber;
        this.cardIndex = cardIndex;
        this.accountName = accountName;
        this.accountOwner = accountOwner;
        this.accountIdentifier = accountIdentifier;
    }

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountOwner() {
        return accountOwner;
    }

    public String getCardIndex() {
        return cardIndex;
    }
}
