/*
 * Reports an agreement flag together with a list of DocumentUrlResponse entries.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import java.util.ArrayList;
import java.util.List;

/**
 * GetAffirmationAgreementResponse
 */
public class GetAffirmationAgreementResponse extends AbstractResponse {


    /**
     * Boxed Boolean: isAgreed returns null when nothing was set, and unboxing that into a boolean
     * throws.
     */
    private Boolean agreed;
    /**
     * Final, created empty and without a setter, so callers read or fill it only through the list
     * that getDocuments returns.
     */
    private final List<DocumentUrlResponse> documents = new ArrayList<>();


    /*
     ********************************
     * PUBLIC
     ********************************
     */


    public List<DocumentUrlResponse> getDocuments() {
        return documents;
    }

    public Boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(Boolean agreed) {
        this.agreed = agreed;
    }



}
