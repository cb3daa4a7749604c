/*
 * Holds a named contact with its phone entries and converts the pair into a BlockCardContact
 * model, converting each phone entry along the way. It is filled either by the two-argument
 * constructor or by the no-argument constructor plus setters.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.BlockCardContact;
import at.melnemex.mbanking.models.BlockCardContactPhoneEntry;

public class ServiceSyncBlockCardContact {
    private String name;
    private ServiceSyncBlockCardContactPhoneEntry entries[];

    public ServiceSyncBlockCardContact() {
    }

    public ServiceSyncBlockCardContact(String name, ServiceSyncBlockCardContactPhoneEntry[] entries) {
        this.name = name;
        this.entries = entries;
    }

    public BlockCardContact getBlockCardContact() {
        // entries must be set before this call, because its length sizes the target array; the
        // loop keeps the index order of the source entries.
        BlockCardContactPhoneEntry targetEntries[] = new BlockCardContactPhoneEntry[entries.length];
        for (int i = 0; i < entries.length; i++) {
            targetEntries[i] = entries[i].getBlockCardContactPhoneEntry();
        }
        return new BlockCardContact(name, targetEntries);
    }

    public ServiceSyncBlockCardContactPhoneEntry[] getEntries() {
        return entries;
    }

    public String getName() {
        return name;
    }

    public void setEntries(ServiceSyncBlockCardContactPhoneEntry entries[]) {
        this.entries = entries;
    }

    public void setName(String name) {
        this.name = name;
    }
}
