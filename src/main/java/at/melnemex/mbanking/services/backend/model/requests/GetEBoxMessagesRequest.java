/*
 * Filters e-box messages by a query string, a from and a to bound, and the e-box UUID.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class GetEBoxMessagesRequest {

    /**
     * Boxed Longs, so from and to can each be left null; nothing here checks that from is not
     * above to.
     */
    private Long from;
    private String queryString;
    private Long to;
    private String eBoxUuid;

    public Long getFrom() {
        return from;
    }

    public String getQueryString() {
        return queryString;
    }

    public Long getTo() {
        return to;
    }

    public String geteBoxUuid() {
        return eBoxUuid;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public void setTo(Long to) {
        this.to = to;
    }

    public void seteBoxUuid(String eBoxUuid) {
        this.eBoxUuid = eBoxUuid;
    }

}
