package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.HelpAndFeedbackFaq;

/**
 * One help and feedback question with its answer, filled through setters.
 */
public class ServiceSyncHelpAndFeedbackFaq {
	private String question;
	private String answer;

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}

	public HelpAndFeedbackFaq getHelpAndFeedbackFaq() {
		return new HelpAndFeedbackFaq(question, answer);
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
