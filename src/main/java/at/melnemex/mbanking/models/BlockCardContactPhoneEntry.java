/*
 * Represents one labeled group of phone numbers under a BlockCardContact, stored as an ORMLite row
 * that points back to its contact.
 */
package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class BlockCardContactPhoneEntry {

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private BlockCardContact blockCardContact;

    @DatabaseField
    private String label;

    /**
     * The whole array is serialized into a single column rather than stored as separate rows.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String[] phoneNumber;

    public BlockCardContactPhoneEntry(String label, String[] phoneNumber) {
        this.label = label;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Leaves phoneNumber null and only the label empty.
     */
    public BlockCardContactPhoneEntry() {
        this.label = new String();
    }

    public BlockCardContact getBlockCardContact() {
        return this.blockCardContact;
    }

    public String getLabel() {
        return this.label;
    }

    public String[] getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setBlockCardContact(BlockCardContact blockCardContact) {
        this.blockCardContact = blockCardContact;
    }
}
