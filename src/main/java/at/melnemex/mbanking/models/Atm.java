/*
 * Represents a cash machine stored in the Atm table and shown as a point of interest with a
 * location, an address and a distance from a base location. The numeric id is kept apart from the
 * string uid and must be set through setNumericId; the search text is rebuilt from the address on
 * each call. MapAtm maps the same table but declares only uid and coordinates, giving a lighter
 * row for map clustering whose numeric id comes from parsing the uid.
 */
package at.melnemex.mbanking.models;

import at.rise.libfinder.ClusterItem;
import at.melnemex.mbanking.interfaces.PoiType;
import at.melnemex.mbanking.interfaces.PointOfInterest;

import com.google.android.gms.maps.model.LatLng;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Atm")
public class Atm implements PointOfInterest {

    @DatabaseField(id = true)
    private final String uid;
    @DatabaseField
    private final String street;
    @DatabaseField
    private final String number;
    @DatabaseField
    private final String postcode;
    @DatabaseField
    private final String city;
    @DatabaseField(index = true)
    public final double lat;
    @DatabaseField(index = true)
    public final double lng;

    /**
     * Numeric id returned by both getHashId and getNumericId; it is not a table column and stays 0
     * until setNumericId is called.
     */
    public long nId;
    /**
     * distance from base location (or -1 if not known)
     */
    private long distance = -1;

    /**
     * Every text field empty and both coordinates 0.
     */
    public Atm() {
        uid = new String();
        street = new String();
        number = new String();
        postcode = new String();
        city = new String();
        lat = 0.0f;
        lng = 0.0f;
    }

    public Atm(String uid, String street, String number, String city, String postcode, double lat, double lng) {
        this.uid = uid;
        this.street = street;
        this.number = number;
        this.postcode = postcode;
        this.city = city;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Joins the address parts without separators and lowercases them, so street "Ring", number
     * "5", postcode "1010" and city "Town" give "ring51010town".
     */
    public String createSearchText() {
        return (street + number + postcode + city).toLowerCase();
    }

    public String getCity() {
        return city;
    }

    @Override
    public long getDistance() {
        return distance;
    }

    public long getHashId() {
        return nId;
    }

    public double getLat() {
        return lat;
    }

    @Override
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    public double getLng() {
        return lng;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public long getNumericId() {
        return nId;
    }

    @Override
    public PoiType getPoIType() {
        return PoiType.ATM;
    }

    public String getPostcode() {
        return postcode;
    }

    @Override
    public String getSearchText() {
        return createSearchText();
    }

    public String getStreet() {
        return street;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setNumericId(long nId) {
        this.nId = nId;
    }

    @DatabaseTable(tableName = "Atm")
    public static class MapAtm implements ClusterItem {

        @DatabaseField(id = true)
        public final String uid = null;

        @DatabaseField(index = true)
        public final double lat;
        @DatabaseField(index = true)
        public final double lng;

        /**
         * numeric id, parsed from the uid by postProcess
         */
        public long id = 0;

        public MapAtm() {
            lat = 0.0;
            lng = 0.0;
        }

        @Override
        public long getNodeId() {
            return id;
        }

        @Override
        public double getNodeLatitude() {
            return lat;
        }

        @Override
        public double getNodeLongitude() {
            return lng;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Must run before getNodeId is relied on, since id stays 0 until then; a uid that is not a
         * decimal long makes parseLong throw NumberFormatException.
         */
        public void postProcess() {
            id = Long.parseLong(uid);
        }
    }
}
