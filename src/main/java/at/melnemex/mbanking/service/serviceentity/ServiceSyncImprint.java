/*
 * Sync response holding imprint entries and converting them to an Imprint array, one model per
 * entry in the same order.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Imprint;

public class ServiceSyncImprint extends ServiceSyncBase {
    private ServiceImprint[] data;

    public ServiceSyncImprint() {
    }

    public ServiceSyncImprint(long lastModified, boolean wasModified, ServiceImprint[] data) {
        super(lastModified, wasModified);
        this.data = data;
    }

    public ServiceImprint[] getData() {
        return data;
    }

	public Imprint[] getImprintArray() {
		// A missing array yields an empty Imprint array rather than null, so callers can loop over
		// the result directly.
		if(data == null){
			return new Imprint[0];
		}

        Imprint[] imprints = new Imprint[data.length];

        int i = 0;
        for(ServiceImprint serviceImprint : data) {
            imprints[i++] = serviceImprint.getImprint();
        }

        return imprints;
	}

    public void setData(ServiceImprint[] data) {
        this.data = data;
    }
}
