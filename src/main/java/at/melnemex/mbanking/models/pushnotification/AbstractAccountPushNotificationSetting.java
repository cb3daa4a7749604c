/*
 * Adds the data describing one account to a push notification setting: balance, IBAN, name, icon,
 * category color, owner and account number, alongside the inherited active flag, notification id
 * and type. It holds values only; icon is a plain int that defaults to 0 and the rest default to
 * null.
 */
package at.melnemex.mbanking.models.pushnotification;

import at.melnemex.mbanking.models.Amount;

public abstract class AbstractAccountPushNotificationSetting extends  AbstractPushNotificationSetting{

    /**
     * The parcel code for account balance settings reads and writes these private fields by name
     * through reflection, so renaming one breaks that code.
     */
    private Amount balance;
    private String iban;
    private String accountName;
    private int icon;
    private String categoryColor;
    private String accountOwner;
    private String accountNumber;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountOwner() {
        return accountOwner;
    }

    public Amount getBalance() {
        return balance;
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public String getIban() {
        return iban;
    }

    public int getIcon() {
        return icon;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountOwner(String accountOwner) {
        this.accountOwner = accountOwner;
    }

    public void setBalance(Amount balance) {
        this.balance = balance;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
