/*
 * Holds an adviser record bound from JSON by Jackson: name, telephone entries, e-mail, branch id
 * and image. validate collects one error per failing field without throwing, and getAdviser builds
 * the Adviser model from the raw values.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.helpers.ValidationErrors;
import at.melnemex.mbanking.models.Adviser;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ServiceAdviser 
{
	public static final String TAG = "ServiceAdviser";
	
	private String name;
	private String [] telephone;
	private String eMail;
	private String branchId;
	private String image;	

	@JsonCreator
    public ServiceAdviser(
    		@JsonProperty("name") String name, 
    		@JsonProperty("telephone") String [] telephone, 
    		@JsonProperty("eMail") String eMail,
    		@JsonProperty("branchId") String branchId,
    		@JsonProperty("image") String image
    ) 
    {
	    this.name = name;
        this.telephone = telephone;
        this.eMail = eMail;
        this.branchId = branchId;
        this.image = image;
    }
	
	public Adviser getAdviser()
	{
	    // A null telephone array stays null; otherwise Arrays.asList gives a fixed-size list
	    // backed by the same array. The last model argument is always passed as null.
	    return new Adviser(this.name, this.telephone == null ? null : java.util.Arrays.asList(this.telephone), this.eMail, this.branchId, this.image, null);
	}
	
	/**
	 * An empty list means every check passed. Only name, telephone and eMail are checked; branchId
	 * and image may be anything, including null. Telephone must hold exactly two entries, both
	 * non-null and non-blank, and each failing stage skips the deeper checks. For example, {"123"}
	 * yields only the length error, and {"123", " "} yields only the empty-fields error.
	 */
	public ArrayList<Throwable> validate()
	{
		ArrayList<Throwable> errors = new ArrayList<Throwable>();
		String message;
		
		if (this.name == null) {
			message = "Adviser name null but not optional.";
			errors.add(ValidationErrors.create(message));
		} else {
			if (this.name.trim().equals("")) {
				message = "Adviser name is an empty string - but it's not optional.";
				errors.add(ValidationErrors.create(message));
			}
		}		
		
		if (this.telephone == null) {
			message = "Adviser telephone null but not optional.";
			errors.add(ValidationErrors.create(message));
		} else {
			if (this.telephone.length != 2) {
				message = "Adviser telephone must be an array of length 2.";
				errors.add(ValidationErrors.create(message));
			} else {
				if (this.telephone[0] == null || this.telephone[1] == null) {
					message = "Adviser telephone array has null fields.";
					errors.add(ValidationErrors.create(message));
				} else {
					if (this.telephone[0].trim().equals("") || this.telephone[1].trim().equals("")) {
						message = "Adviser telephone array has empty fields.";
						errors.add(ValidationErrors.create(message));
					}
				}
			}
		}			

		if (this.eMail == null) {
			message = "Adviser email is null but not optional.";
			errors.add(ValidationErrors.create(message));
		} else {
			if (this.eMail.trim().equals("")) {
				message = "Adviser email is empty but not optional.";
				errors.add(ValidationErrors.create(message));
			}
		}
		
		return errors;
	}
}
