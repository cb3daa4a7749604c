/*
 * Holds a country and its block card contacts, and builds a BlockCardData model by converting
 * every contact through ServiceSyncBlockCardContact; ServiceSyncBlockCard calls getBlockCardData
 * on each element of its array.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.BlockCardContact;
import at.melnemex.mbanking.models.BlockCardData;

public class ServiceSyncBlockCardData {
    private String country;
    private ServiceSyncBlockCardContact contacts[];

    public ServiceSyncBlockCardData() {
    }

    public ServiceSyncBlockCardData(String country, ServiceSyncBlockCardContact contacts[]) {
        this.country = country;
        this.contacts = contacts;
    }

    public BlockCardContact[] getBlockCardContacts() {
        // contacts must be non-null, and each contact must have its entries set, because the
        // conversion reads both lengths; a new array is built on every call.
        BlockCardContact targetContacts[] = new BlockCardContact[contacts.length];
        int i = 0;
        for(ServiceSyncBlockCardContact contact : contacts) {
            targetContacts[i++] = contact.getBlockCardContact();
        }
        return targetContacts;
    }
    public BlockCardData getBlockCardData() {
        return new BlockCardData(country, getBlockCardContacts());
    }

    public ServiceSyncBlockCardContact[] getContacts() {
        return contacts;
    }

    public String getCountry() {
        return country;
    }

    public void setContacts(ServiceSyncBlockCardContact contacts[]) {
        this.contacts = contacts;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
