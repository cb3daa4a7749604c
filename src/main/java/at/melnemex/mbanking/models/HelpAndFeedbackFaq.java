/*
 * ORMLite row for one question-and-answer pair; an auto-refreshed foreign column links it to the
 * HelpAndFeedbackData whose eager faqs collection it fills.
 */
package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class HelpAndFeedbackFaq {

	@DatabaseField(generatedId = true)
	private long id;

	@DatabaseField
	private String question;

	@DatabaseField
	private String answer;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private HelpAndFeedbackData helpAndFeedbackData;

	/**
	 * No-argument constructor used by ORMLite; question and answer start as empty strings rather
	 * than null.
	 */
	public HelpAndFeedbackFaq() {
		question = new String();
		answer = new String();
	}

	public HelpAndFeedbackFaq(String question, String answer) {
		this.question = question;
		this.answer = answer;
	}

	public String getAnswer() {
		return answer;
	}

	public HelpAndFeedbackData getHelpAndFeedbackData() {
		return helpAndFeedbackData;
	}

	public long getId() {
		return id;
	}

	public String getQuestion() {
		return question;
	}

	public void setHelpAndFeedbackData(HelpAndFeedbackData helpAndFeedbackData) {
		this.helpAndFeedbackData = helpAndFeedbackData;
	}

}
