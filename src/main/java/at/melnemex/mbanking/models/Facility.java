/*
 * Stores one key/value detail of a Branch as an ORMLite row, linked to that Branch through a
 * foreign id column.
 */
package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Facility {

    /**
     * Assigned by the database on insert.
     */
    @DatabaseField(generatedId = true)
    long id;

    @DatabaseField
    private String facilityKey;

    @DatabaseField
    private String facilityValue;

    @DatabaseField(foreign = true)
    private Branch branch;

    /**
     * Needed by ORMLite to build rows; both texts start empty rather than null.
     */
    public Facility() {
        this.facilityKey = new String();
        this.facilityValue = new String();
    }

    /**
     * branch stays null until setBranch is called, so a row built this way has no branch link
     * before that.
     */
    public Facility(String facilityKey, String facilityValue) {
        this.facilityKey = facilityKey;
        this.facilityValue = facilityValue;
    }

    public Branch getBranch() {
        return branch;
    }

    public String getFacilityKey() {
        return facilityKey;
    }

    public String getFacilityValue() {
        return facilityValue;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    public void setFacilityKey(String facilityKey) {
        this.facilityKey = facilityKey;
    }

    public void setFacilityValue(String facilityValue) {
        this.facilityValue = facilityValue;
    }
}
