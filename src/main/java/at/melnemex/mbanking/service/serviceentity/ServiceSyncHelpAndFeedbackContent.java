/*
 * Holds one country's help and feedback content, made up of FAQs, contacts, a feedback address and
 * FAQ links. It converts this content into a HelpAndFeedbackData model by converting each part in
 * turn. Gson maps the fields to JSON keys by name, except that the faqs field is read from the faq
 * key.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.HelpAndFeedbackContact;
import at.melnemex.mbanking.models.HelpAndFeedbackData;
import at.melnemex.mbanking.models.HelpAndFeedbackFaq;
import at.melnemex.mbanking.models.HelpAndFeedbackFaqUrl;

import com.google.gson.annotations.SerializedName;

public class ServiceSyncHelpAndFeedbackContent {
	private ServiceSyncHelpAndFeedbackContact contacts[];

	@SerializedName("faq")
	private ServiceSyncHelpAndFeedbackFaq faqs[];
	private String feedbackEmail;

    public ServiceSyncFaqUrl[] faqUrls;

	public ServiceSyncHelpAndFeedbackContact[] getContacts() {
		return contacts;
	}

    public ServiceSyncFaqUrl[] getFaqUrls() {
        return faqUrls;
    }

    public ServiceSyncHelpAndFeedbackFaq[] getFaqs() {
		return faqs;
	}

	public String getFeedbackEmail() {
		return feedbackEmail;
	}

	public HelpAndFeedbackData getHelpAndFeedbackData() {
		// faqs and faqUrls are optional: a null array becomes an empty model array rather than
		// null.
		HelpAndFeedbackFaq targetFaqs[] = faqs != null ? new HelpAndFeedbackFaq[faqs.length] : new HelpAndFeedbackFaq[0];
		if(faqs != null) {
			for (int i = 0; i < faqs.length; i++) {
				targetFaqs[i] = faqs[i].getHelpAndFeedbackFaq();
			}
		}
		// contacts is read without a null check, so it must be present whenever this method runs.
		HelpAndFeedbackContact targetContacts[] = new HelpAndFeedbackContact[contacts.length];
		for (int i = 0; i < contacts.length; i++) {
			targetContacts[i] = contacts[i].getHelpAndFeedbackContact();
		}

        HelpAndFeedbackFaqUrl[] targetFaqUrls = new HelpAndFeedbackFaqUrl[0];
        if(faqUrls != null){
            targetFaqUrls = new HelpAndFeedbackFaqUrl[faqUrls.length];
            for(int i = 0; i < faqUrls.length; i++){
                ServiceSyncFaqUrl url = faqUrls[i];
                // Each link is copied field by field into a new model object through its setters,
                // keeping the source index.
                HelpAndFeedbackFaqUrl fbUrl = new HelpAndFeedbackFaqUrl();

				fbUrl.setUrl(url.getFaqUrl());
				fbUrl.setCountry(url.getCountry());

                targetFaqUrls[i] = fbUrl;
            }
        }

		return new HelpAndFeedbackData(targetFaqs, targetContacts, feedbackEmail, targetFaqUrls);
	}

	public void setContacts(ServiceSyncHelpAndFeedbackContact contacts[]) {
		this.contacts = contacts;
	}

	public void setFaqs(ServiceSyncHelpAndFeedbackFaq faqs[]) {
		this.faqs = faqs;
	}

	public void setFeedbackEmail(String feedbackEmail) {
		this.feedbackEmail = feedbackEmail;
	}
}
