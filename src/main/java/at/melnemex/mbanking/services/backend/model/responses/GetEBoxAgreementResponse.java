/*
 * Holds two flags for the eBox agreement reply.
 */
package at.melnemex.mbanking.services.backend.model.responses;

/**
 * GetEBoxAgreementResponse
 */
public class GetEBoxAgreementResponse extends AbstractResponse {

    /**
     * Boxed and so nullable, unlike showCheckboxes, which is primitive and reads false when never
     * set. isSendToEBox can return null, so unboxing its result needs a null check first.
     */
    private Boolean sendToEBox;
    private boolean showCheckboxes;

    /*
     ********************************
     * PUBLIC
     ********************************
     */

    public Boolean isSendToEBox() {
        return sendToEBox;
    }

    public boolean isShowCheckboxes() {
        return showCheckboxes;
    }

    public void setSendToEBox(Boolean sendToEBox) {
        this.sendToEBox = sendToEBox;
    }

    public void setShowCheckboxes(boolean showCheckboxes) {
        this.showCheckboxes = showCheckboxes;
    }


}
