/*
 * Holds a geo-control status and an optional from/to range, on top of AbstractEServiceRequest. The
 * range bounds are boxed Longs, so an unset bound stays null rather than 0.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.models.GeoControlStatus;

public class UpdateGeoControlStateRequest extends AbstractEServiceRequest {
	private Long from;
	private String status;
	private Long to;
	
	public Long getFrom() {
		return from;
	}
	
	public String getStatus() {
		return status;
	}
	
	public Long getTo() {
		return to;
	}
	
	public void setFrom(Long from) {
		this.from = from;
	}
	
	/**
	 * Stores only the enum's status code string, so getStatus returns that code and not the enum;
	 * passing null throws a NullPointerException.
	 */
	public void setStatus(GeoControlStatus status) {
		this.status = status.getStatusCode();
	}
	
	public void setTo(Long to) {
		this.to = to;
	}

}
