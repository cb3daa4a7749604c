/*
 * Carries a payload string that is echoed in its identifier, e.g. "PingRequest:abc" for payload
 * "abc".
 */
package at.melnemex.mbanking.service.request;

public class PingRequest extends AServiceRequest {

	private String payload;

	public PingRequest(final String pPayload) {
		this.payload = pPayload;
	}

	public String getPayload() {
		return this.payload;
	}

	@Override
	public String getRequestIdentifier() {
		return "PingRequest:" + this.payload;
	}

}
