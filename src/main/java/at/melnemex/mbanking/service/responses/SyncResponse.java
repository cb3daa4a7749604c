/*
 * Typed reply holding a result and the branch, ATM, card-blocking, imprint, ads and help sections,
 * each deserialized by Jackson from the JSON property of the same name.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncAds;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncAtm;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBlockCard;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBranch;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncHelpAndFeedback;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncImprint;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Any property not taken by the constructor, such as a countryInfos member, is dropped instead of
 * failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncResponse extends AResponse {
	/**
	 * The only section that is not final, so it can be replaced after construction.
	 */
	public ServiceSyncBranch branch;
	public final ServiceSyncAtm atm;
	public final ServiceSyncBlockCard blockCard;
	public final ServiceSyncAds ads;
	public final ServiceSyncHelpAndFeedback helpAndFeedback;
	public final ServiceSyncImprint imprint;

	public static final String TAG = SyncResponse.class.getSimpleName();

	/**
	 * The parameters come in a different order from the fields, but Jackson matches them by
	 * property name; a section missing from the JSON is passed as null.
	 */
	@JsonCreator
	@JsonIgnoreProperties(ignoreUnknown = true)
	public SyncResponse(@JsonProperty("result") Result result,
			@JsonProperty("branch") ServiceSyncBranch branch,
			@JsonProperty("atm") ServiceSyncAtm atm,
			@JsonProperty("blockCard") ServiceSyncBlockCard blockCard,
			@JsonProperty("imprint") ServiceSyncImprint imprint,
			@JsonProperty("ads") ServiceSyncAds ads,
			@JsonProperty("helpAndFeedback") ServiceSyncHelpAndFeedback helpAndFeedback) {
		super(result);
		this.atm = atm;
		this.branch = branch;
		this.blockCard = blockCard;
		this.ads = ads;
		this.helpAndFeedback = helpAndFeedback;
		this.imprint = imprint;
	}

	/**
	 * The getters return the sections as deserialized, so each may be null when the server left
	 * that section out.
	 */
	public ServiceSyncAds getAds() {
		return ads;
	}

	public ServiceSyncAtm getAtm() {
		return atm;
	}

	public ServiceSyncBlockCard getBlockCard() {
		return blockCard;
	}

	public ServiceSyncBranch getBranch() {
		return branch;
	}

	public ServiceSyncHelpAndFeedback getHelpAndFeedback() {
		return helpAndFeedback;
	}

	public ServiceSyncImprint getImprint() {
		return imprint;
	}
}
