/*
 * Wraps a key/value pair and converts it to a Facility model; each getFacility call builds a new
 * Facility from the two stored strings.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Facility;

public class ServiceFacility {
    private final String facilityKey;
    private final String facilityValue;

    public ServiceFacility(String facilityKey, String facilityValue) {
        this.facilityKey = facilityKey;
        this.facilityValue = facilityValue;
    }

    public Facility getFacility() {
        return new Facility(facilityKey, facilityValue);
    }
}
