/*
 * Sync response holding per-country block card data and converting it to BlockCardData models,
 * where each element in turn converts its own contacts.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.BlockCardData;

public class ServiceSyncBlockCard extends ServiceSyncBase {
    private ServiceSyncBlockCardData data[];

    public ServiceSyncBlockCard() {
    }

    public ServiceSyncBlockCard(long lastModified, boolean wasModified, ServiceSyncBlockCardData data[]) {
        super(lastModified, wasModified);
        this.data = data;
    }

    public BlockCardData[] getBlockCardData() {
        // data must be non-null here, since its length sizes the result. An empty array gives an
        // empty result, and the running index keeps the source order.
        BlockCardData target[] = new BlockCardData[data.length];
        int i = 0;
        for (ServiceSyncBlockCardData service : data) {
            target[i++] = service.getBlockCardData();
        }
        return target;
    }

    public ServiceSyncBlockCardData[] getData() {
        return data;
    }

    public void setData(ServiceSyncBlockCardData[] data) {
        this.data = data;
    }
}
