/*
 * Collects accounts, documents and a transaction reference for onboarding. Both lists start empty
 * rather than null. The setters store the given list reference without copying it, including null.
 */
package at.melnemex.mbanking.models;

import java.util.ArrayList;
import java.util.List;

public class PrivatraOnboardingData {
	private List<Account> accounts = new ArrayList<>();
	private List<PrivaTraDocument> documents = new ArrayList<>();
	private String txReference;

	public List<Account> getAccounts() {
		return accounts;
	}

	public List<PrivaTraDocument> getDocuments() {
		return documents;
	}

	public String getTxReference() {
		return txReference;
	}

	public void setAccounts(List<Account> accounts) {
		this.accounts = accounts;
	}

	public void setDocuments(List<PrivaTraDocument> documents) {
		this.documents = documents;
	}

	public void setTxReference(String txReference) {
		this.txReference = txReference;
	}
}
