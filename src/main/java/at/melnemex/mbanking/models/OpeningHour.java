package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One opening period of a Branch (day, start and end time such as "0800"), persisted by ORMLite
 * and tied to its Branch through a foreign-key column. The id is generated on insert.
 */
@DatabaseTable
public class OpeningHour {

    @DatabaseField(generatedId = true)
    long id;

    @DatabaseField
    private String day;

    @DatabaseField
    private String start;

    @DatabaseField
    private String end;

    @DatabaseField(foreign = true)
    private Branch branch;

    /**
     * No-arg constructor for ORMLite.
     */
    public OpeningHour() {
        this.day = new String();
        this.start = new String();
        this.end = new String();
    }

    public OpeningHour(String day, String start, String end) {
        this.day = day;
        this.start = start;
        this.end = end;
    }

    public Branch getBranch() {
        return branch;
    }

    public String getDay() {
        return day;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }
}
