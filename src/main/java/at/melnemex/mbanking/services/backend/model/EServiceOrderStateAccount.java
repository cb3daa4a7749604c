/*
 * Mutable holder for one account entry: identifier, name, number, owner and card index, all
 * strings passed through plain accessors with no checks.
 */
package at.melnemex.mbanking.services.backend.model;

public class EServiceOrderStateAccount {

    /**
     * Same name and String type as accountIdentifier and cardIndex in EServiceOrderState, so
     * values from both can be compared with equals.
     */
    private String accountIdentifier;
    private String accountName;
    private String accountNumber;
    /**
     * Null when unset; nothing here requires any field to be filled.
     */
    private String accountOwner;
    private String cardIndex;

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

    public void setAccountIdentifier(final String accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public void setAccountName(final String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountOwner(final String accountOwner) {
        this.accountOwner = accountOwner;
    }

    public void setCardIndex(final String cardIndex) {
        this.cardIndex = cardIndex;
    }
}
