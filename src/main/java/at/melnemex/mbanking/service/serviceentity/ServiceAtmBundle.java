/*
 * Holds an ATM table as one header row and a grid of string rows. getAtms turns each row into an
 * Atm model by position; the header is never read during conversion.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Atm;

import java.util.ArrayList;

public class ServiceAtmBundle {
    public String[] header;
    public String[][] rows;

    /**
     * Leaves header and rows null, so getAtms throws NullPointerException until rows has been set.
     */
    public ServiceAtmBundle() {

    }

    public ServiceAtmBundle(String[] header, String[][] rows) {
        this.header = header;
        this.rows = rows;
    }

    /**
     * Each row needs at least seven columns. Columns 0 to 4 pass through as strings, and columns 5
     * and 6 are parsed as floats, so "48.2" becomes 48.2f. A shorter row throws
     * ArrayIndexOutOfBoundsException and non-numeric text throws NumberFormatException, with no
     * partial list returned. Extra columns are ignored.
     */
    public ArrayList<Atm> getAtms() {
        ArrayList<Atm> atms = new ArrayList<Atm>(rows.length);
        for (String[] row: rows) {
            atms.add(new Atm(row[0], row[1], row[2], row[3], row[4],
                    Float.parseFloat(row[5]), Float.parseFloat(row[6])));
        }
        return(atms);

    }

    public String[] getHeader() {
        return header;
    }

    public String[][] getRows() {
        return rows;
    }

    public void setHeader(String[] header) {
        this.header = header;
    }

    public void setRows(String[][] rows) {
        this.rows = rows;
    }
}
