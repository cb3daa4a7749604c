/*
 * Sync response carrying an array of ServiceAd entries plus the lastModified and wasModified
 * values held by ServiceSyncBase, and converts those entries to AdArticle models.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.AdArticle;

import java.util.ArrayList;
import java.util.List;

public class ServiceSyncAds extends ServiceSyncBase {
    private ServiceAd[] data;

    public ServiceSyncAds() {
    }

    public ServiceSyncAds(long lastModified, boolean wasModified, ServiceAd[] data) {
        super(lastModified, wasModified);

        this.data = data;
    }

    public List<AdArticle> getAdArticles() {
        // A missing array yields an empty list instead of null, so callers can iterate the result
        // without a check.
        if(data == null) {
            return new ArrayList<>();
        }

        ArrayList<AdArticle> result = new ArrayList<>();

        for(ServiceAd serviceAd : data) {
            result.add(serviceAd.getAdArticle());
        }

        return result;
    }

    public ServiceAd[] getData() {
        return data;
    }

    public void setData(ServiceAd[] data) {
        this.data = data;
    }
}
