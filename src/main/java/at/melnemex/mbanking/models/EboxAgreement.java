/*
 * Holds two options: whether to send to the e-box and whether to show checkboxes.
 */
package at.melnemex.mbanking.models;

public class EboxAgreement {
    /**
     * Boxed Boolean, so it can be null when never set; both getters return it unchanged and may
     * return null.
     */
    private Boolean sendToEBox;

    private boolean showCheckboxes;

    public Boolean getSendToEBox() {
        return sendToEBox;
    }

    public Boolean isSendToEBox(){
        return this.sendToEBox;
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

    @Override
    public String toString() {
        return "EboxAgreement{" +
                "sendToEBox=" + sendToEBox +
                ", showCheckboxes=" + showCheckboxes +
                '}';
    }
}
