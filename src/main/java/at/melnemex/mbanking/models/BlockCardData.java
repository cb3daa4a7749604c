/*
 * Groups the card-blocking contacts for one country under a database-generated id. Its contacts
 * field is the eager foreign collection that BlockCardContact rows join through their parent key.
 */
package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;

@DatabaseTable
public class BlockCardData {

    @DatabaseField(generatedId = true)
    long id;

    @DatabaseField
    private String country;

    /**
     * Not final because both constructors and setContacts replace it.
     */
    @SuppressWarnings("CanBeFinal")
    @ForeignCollectionField(eager = true)
    private Collection<BlockCardContact> contacts = new LinkedList<>();

    public BlockCardData() {
        this.country = new String();
    }

    public BlockCardData(String country, BlockCardContact[] contacts) {
        this.country = country;

        // Arrays.asList gives a fixed-size list backed by the array, so adding to or removing from
        // getContacts afterwards throws UnsupportedOperationException.
        this.contacts = Arrays.asList(contacts);
    }

    public BlockCardData(String country, Collection<BlockCardContact> contacts) {
        this.country = country;

        this.contacts = contacts;
    }

    public Collection<BlockCardContact> getContacts() {
        return this.contacts;
    }

    public String getCountry() {
        return this.country;
    }

    public long getId() {
        return id;
    }

    public void setContacts(Collection<BlockCardContact> contacts) {
        this.contacts = contacts;
    }

    public void setId(long id) {
        this.id = id;
    }
}
