/*
 * Holds separate email and phone consent answers plus the related documents. Each answer is a
 * Boolean that stays null until set. The document list is final and has no setter, so callers add
 * to the list getDocuments returns.
 */
package at.melnemex.mbanking.models;

import at.melnemex.mbanking.services.backend.model.responses.AgreementDocument;

import java.util.ArrayList;
import java.util.List;

public class AffirmationNetigateAgreement {
	private Boolean agreedEmail;
	private Boolean agreedPhone;
	private final List<AgreementDocument> documents = new ArrayList<>();

	public Boolean getAgreedEmail() {
		return agreedEmail;
	}

	public Boolean getAgreedPhone() {
		return agreedPhone;
	}

	public List<AgreementDocument> getDocuments() {
		return documents;
	}

	public void setAgreedEmail(Boolean agreedEmail) {
		this.agreedEmail = agreedEmail;
	}

	public void setAgreedPhone(Boolean agreedPhone) {
		this.agreedPhone = agreedPhone;
	}
}
