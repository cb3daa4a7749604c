/*
 * Pairs a list of Account objects with a list of PrivaTraOnboardingDocument entries.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * GetPrivatraOnboardingResponse
 */
public class GetPrivatraOnboardingResponse extends AbstractResponse {


    /**
     * Explicitly null while documents starts as an empty list, so getAccounts can return null but
     * getDocuments is non-null until setDocuments replaces it.
     */
    private List<Account> accounts = null;

    private List<PrivaTraOnboardingDocument> documents = new ArrayList<>();


    /*
     ********************************
     * PUBLIC
     ********************************
     */


    public List<Account> getAccounts() {
        return accounts;
    }

    public List<PrivaTraOnboardingDocument> getDocuments() {
        return documents;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    /**
     * Stores the given list itself, so passing null makes getDocuments return null.
     */
    public void setDocuments(List<PrivaTraOnboardingDocument> documents) {
        this.documents = documents;
    }

}
