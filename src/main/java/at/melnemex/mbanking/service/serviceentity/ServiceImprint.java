/*
 * Mutable holder for a country and its content text that converts to an Imprint model. Its fields
 * are filled either through the two-argument constructor or through the no-argument constructor
 * followed by the setters.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Imprint;

public class ServiceImprint {
    protected static final String TAG = "ServiceBranch";
    
    private String country;
    private String content;

    public ServiceImprint() {
    }

    public ServiceImprint(String country, String content) {
        this.country = country;
        this.content = content;
    }
    
    public Imprint getImprint() {
    	return new Imprint(country,content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
