/*
 * Pairs a country with its help and feedback content; ServiceSyncHelpAndFeedback reads both to
 * build one HelpAndFeedback model per entry.
 */
package at.melnemex.mbanking.service.serviceentity;

public class ServiceSyncHelpAndFeedbackData {
    private ServiceSyncHelpAndFeedbackContent content;
    private String country;

    public ServiceSyncHelpAndFeedbackContent getContent() {
        return content;
    }

    public String getCountry() {
        return country;
    }

    public void setContent(ServiceSyncHelpAndFeedbackContent content) {
        this.content = content;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
