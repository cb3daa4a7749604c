/*
 * Carries an error id and description bound from JSON by Jackson and turns them into the models
 * Error type; the fully qualified name keeps it apart from java.lang.Error.
 */
package at.melnemex.mbanking.service.serviceentity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ServiceError 
{
	private int errorId;
	private String errorDescription;

	@JsonCreator
    public ServiceError(
    		@JsonProperty("errorId") int errorId, 
    		@JsonProperty("errorDescription") String errorDescription
    ) 
    {
	    this.errorId = errorId;
	    this.errorDescription = errorDescription;
    }
	
	public at.melnemex.mbanking.models.Error getError()
	{
		return new at.melnemex.mbanking.models.Error(this.errorId, this.errorDescription);
	}
}
