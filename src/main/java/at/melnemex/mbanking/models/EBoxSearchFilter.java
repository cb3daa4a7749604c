/*
 * Holds search criteria: an e-box id, a from/to date range and free text, each nullable. The
 * fields are package-visible so the parcel wrapper in this package can read and write them
 * directly.
 */
package at.melnemex.mbanking.models;

import java.util.Date;

public class EBoxSearchFilter {

    String eboxUuid;
    Date fromDate;
    String text;
    Date toDate;

    public String getEboxUuid() {
        return eboxUuid;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public String getText() {
        return text;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setEboxUuid(String eboxUuid) {
        this.eboxUuid = eboxUuid;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }
}
