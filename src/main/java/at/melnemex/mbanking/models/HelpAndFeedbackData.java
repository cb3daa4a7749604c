/*
 * ORMLite row holding the help content for one HelpAndFeedback: a feedback email plus three
 * eagerly loaded child collections of FAQs, contacts and FAQ links. Each child points back at this
 * row through its own foreign field, and ORMLite fills the collections from those fields when the
 * row is read. This row in turn points to its HelpAndFeedback through the helpAndFeedback_id
 * column.
 */
package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.LinkedList;

@DatabaseTable
public class HelpAndFeedbackData  {

	@DatabaseField(generatedId = true)
	private long id;

	/**
	 * The column is named by the HAF_ID constant so that queries can refer to it the same way.
	 */
	@DatabaseField(columnName =HAF_ID, foreign = true, foreignAutoRefresh = true)
	private HelpAndFeedback helpAndFeedback;

	/**
	 * Because the collections are eager, they are filled when this row is loaded. The LinkedList
	 * starting values hold children added to objects built in code.
	 */
	@ForeignCollectionField(eager = true)
	private Collection<HelpAndFeedbackFaq> faqs = new LinkedList<HelpAndFeedbackFaq>();

	@ForeignCollectionField(eager = true)
	private Collection<HelpAndFeedbackContact> contacts = new LinkedList<HelpAndFeedbackContact>();

	@ForeignCollectionField(eager = true)
	private Collection<HelpAndFeedbackFaqUrl> faqUrls = new LinkedList<HelpAndFeedbackFaqUrl>();

	@DatabaseField
	private String feedbackEmail;
	public static final String HAF_ID = "helpAndFeedback_id";
	public HelpAndFeedbackData() {
		feedbackEmail = new String();
	}

	/**
	 * Copies each array into the matching collection and keeps its order; every array must be
	 * non-null because its length is read. The children's back references to this object are not
	 * set here.
	 */
	public HelpAndFeedbackData(HelpAndFeedbackFaq[] faqs,
			HelpAndFeedbackContact[] contacts, String feedbackEmail, HelpAndFeedbackFaqUrl[] faqUrls) {

		for (int i = 0; i < faqs.length; i++) {
			this.faqs.add(faqs[i]);
		}

		for (int i = 0; i < contacts.length; i++) {
			this.contacts.add(contacts[i]);
		}
		for (int i = 0; i < faqUrls.length; i++) {
			this.faqUrls.add(faqUrls[i]);
		}

		this.feedbackEmail = feedbackEmail;
	}

	public Collection<HelpAndFeedbackContact> getContacts() {
		return contacts;
	}

	public Collection<HelpAndFeedbackFaqUrl> getFaqUrls() {
		return faqUrls;
	}

	public Collection<HelpAndFeedbackFaq> getFaqs() {
		return faqs;
	}

	public String getFeedbackEmail() {
		return feedbackEmail;
	}

	public HelpAndFeedback getHelpAndFeedback() {
		return helpAndFeedback;
	}

	public long getId() {
		return id;
	}

	public void setHelpAndFeedback(HelpAndFeedback helpAndFeedback) {
		this.helpAndFeedback = helpAndFeedback;
	}

}
