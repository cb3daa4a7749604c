/*
 * Represents a named contact for card blocking, stored as an ORMLite row that belongs to one
 * BlockCardData and owns its phone entries, which load eagerly with it.
 */
package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.LinkedList;

@DatabaseTable
public class BlockCardContact {

    /**
     * Column name of the foreign key that links a contact to its parent BlockCardData.
     */
    public static final String BCD_ID = "blockCardData_id";

    @DatabaseField(generatedId = true)
    long id;

    @ForeignCollectionField(eager = true)
    private Collection<BlockCardContactPhoneEntry> entries = new LinkedList<>();

    @DatabaseField(foreign = true, columnName = BCD_ID, foreignAutoRefresh = true)
    private BlockCardData blockCardData;

    @DatabaseField
    private String name;

    /**
     * Copies each array element into the entry list but does not set each entry's back-reference
     * to this contact; a null array throws NullPointerException.
     */
    public BlockCardContact(String name, BlockCardContactPhoneEntry[] entries) {
        this.name = name;

        for (BlockCardContactPhoneEntry entry : entries) {
            this.entries.add(entry);
        }
    }

    public BlockCardContact() {
        this.name = new String();
    }

    public BlockCardData getBlockCardData() {
        return this.blockCardData;
    }

    public Collection<BlockCardContactPhoneEntry> getEntries() {
        return this.entries;
    }

    public String getName() {
        return this.name;
    }

    public void setBlockCardData(BlockCardData blockCardData) {
        this.blockCardData = blockCardData;
    }
}
