package at.melnemex.mbanking.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts of one category, in the order they were added.
 */
public class AccountGroup {

    private final int category;
    private final List<AAccount> accounts = new ArrayList<>();

    public AccountGroup(int category) {
        this.category = category;
    }

    public void addAccount(AAccount account) {
        accounts.add(account);
    }

    public int getCategory() {
        return category;
    }

    public List<AAccount> getAccounts() {
        return accounts;
    }
}
