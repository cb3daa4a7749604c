/*
 * Holds whether an agreement was accepted, together with its documents. The Boolean allows an
 * unset null state, and documents are added through the list getDocuments returns, since there is
 * no setter.
 */
package at.melnemex.mbanking.models;

import at.melnemex.mbanking.services.backend.model.responses.AgreementDocument;

import java.util.ArrayList;
import java.util.List;

public class AffirmationAgreement {
	private Boolean agreed;
	private List<AgreementDocument> documents = new ArrayList<>();

	public Boolean getAgreed() {
		return agreed;
	}

	public List<AgreementDocument> getDocuments() {
		return documents;
	}

	public void setAgreed(Boolean agreed) {
		this.agreed = agreed;
	}
}
