/*
 * Holds a label with its list of phone numbers and converts them into a BlockCardContactPhoneEntry
 * model.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.BlockCardContactPhoneEntry;

public class ServiceSyncBlockCardContactPhoneEntry {
    private String label;
    /**
     * A single label can carry several numbers; the array reference is stored and passed on to the
     * model as is, with no copy made here.
     */
    private String phoneNumber[];

    public ServiceSyncBlockCardContactPhoneEntry() {
    }

    public ServiceSyncBlockCardContactPhoneEntry(String label, String phoneNumber[]) {
        this.label = label;
        this.phoneNumber = phoneNumber;
    }

    public BlockCardContactPhoneEntry getBlockCardContactPhoneEntry() {
        return new BlockCardContactPhoneEntry(label, phoneNumber);
    }

    public String getLabel() {
        return label;
    }

    public String[] getPhoneNumber() {
        return phoneNumber;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPhoneNumber(String[] phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
