/*
 * Order state for a geo-control service order; it adds a nullable inactive flag and nullable from
 * and to Long values to the fields inherited from AEServiceOrderState.
 */
package at.melnemex.mbanking.models;

public class GeoControlOrderState extends AEServiceOrderState {
    /**
     * Package-private, so the parcel wrapper in this package reads and writes these fields
     * directly.
     */
    Boolean inactive;
    Long to;
    Long from;

    public Long getFrom() {
        return from;
    }

    public Boolean getInactive() {
        return inactive;
    }

    public Long getTo() {
        return to;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public void setInactive(Boolean inactive) {
        this.inactive = inactive;
    }

    public void setTo(Long to) {
        this.to = to;
    }
}
