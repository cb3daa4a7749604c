/*
 * Sync response holding per-country help and feedback entries, each converted into a
 * HelpAndFeedback model that pairs the country with its converted content.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.HelpAndFeedback;

public class ServiceSyncHelpAndFeedback extends ServiceSyncBase {
    private ServiceSyncHelpAndFeedbackData data[];

    public ServiceSyncHelpAndFeedback() {
    }

    public ServiceSyncHelpAndFeedback(long lastModified, boolean wasModified, ServiceSyncHelpAndFeedbackData data[]) {
        super(lastModified, wasModified);
        this.data = data;
    }

    public ServiceSyncHelpAndFeedbackData[] getData() {
        return data;
    }

    public HelpAndFeedback[] getHelpAndFeedback() {
		// data must be non-null and every entry must have content, since both are read without a
		// check; the result keeps the order of the source array.
		HelpAndFeedback target[] = new HelpAndFeedback[data.length];
		for (int i = 0; i < data.length; i++) {
			target[i] = new HelpAndFeedback(data[i].getCountry(), data[i].getContent().getHelpAndFeedbackData());
		}
		return target;
	}

    public void setData(ServiceSyncHelpAndFeedbackData data[]) {
        this.data = data;
    }
}
