/*
 * Like the plain affirmation reply, but with separate e-mail and phone agreement flags next to the
 * same kind of document list.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import java.util.ArrayList;
import java.util.List;

/**
 * GetAffirmationNetigateAgreementResponse
 */
public class GetAffirmationNetigateAgreementResponse extends AbstractResponse {


    /**
     * Both flags are boxed Booleans, and each can be null independently of the other, so check
     * before unboxing.
     */
    private Boolean agreedEmail;

    private Boolean agreedPhone;

    /**
     * Final empty list with no setter; getDocuments hands out this one instance, so added entries
     * persist in the response.
     */
    private final List<DocumentUrlResponse> documents = new ArrayList<>();

    /*
     ********************************
     * PUBLIC
     ********************************
     */


    public Boolean getAgreedEmail() {
        return agreedEmail;
    }

    public Boolean getAgreedPhone() {
        return agreedPhone;
    }

    public List<DocumentUrlResponse> getDocuments() {
        return documents;
    }


    public void setAgreedEmail(Boolean agreedEmail) {
        this.agreedEmail = agreedEmail;
    }

    public void setAgreedPhone(Boolean agreedPhone) {
        this.agreedPhone = agreedPhone;
    }
}
