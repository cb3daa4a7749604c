/*
 * Sync response that pairs the ServiceSyncBase modification values with a single ServiceAtmBundle,
 * held as is with no conversion to a model type.
 */
package at.melnemex.mbanking.service.serviceentity;

public class ServiceSyncAtm extends ServiceSyncBase {
    private ServiceAtmBundle data;

    public ServiceSyncAtm() {
    }

    public ServiceSyncAtm(long lastModified, boolean wasModified, ServiceAtmBundle data) {
        super(lastModified, wasModified);

        this.data = data;
    }

    public ServiceAtmBundle getData() {
        return data;
    }

    public void setData(ServiceAtmBundle data) {
        this.data = data;
    }
}
