/*
 * Represents a bank branch stored as an ORMLite row keyed by its string id. It holds address,
 * contact and bank data, coordinates, and lazily loaded opening hours, employees and facilities.
 * As a point of interest it reports its location, a lowercase search text and a distance that
 * callers set. Telephone numbers are joined into one column on construction and split again when
 * read. toMapBranch reduces a branch to a small cluster item carrying the id, a caller-supplied
 * numeric id and the coordinates.
 */
package at.melnemex.mbanking.models;

import android.text.TextUtils;

import at.rise.libfinder.ClusterItem;
import at.melnemex.mbanking.interfaces.PoiType;
import at.melnemex.mbanking.interfaces.PointOfInterest;

import com.google.android.gms.maps.model.LatLng;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.LinkedList;

@DatabaseTable
public class Branch implements PointOfInterest {

    /**
     * Lazy foreign collections: ORMLite fills them from child rows on access rather than with the
     * branch row. The full constructor and the setters replace them with the collections given.
     */
    @ForeignCollectionField(eager = false)
    private Collection<OpeningHour> openingHours = new LinkedList<>();

    @ForeignCollectionField(eager = false)
    private Collection<Employee> employees = new LinkedList<>();

    @ForeignCollectionField(eager = false)
    private Collection<Facility> facilities = new LinkedList<>();

    /**
     * distance from base location (or -1 if not known)
     */
    private long distance = -1;

    @DatabaseField(id = true, index = true)
    private String id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String address;

    @DatabaseField
    private String zip;

    @DatabaseField
    private String city;

    @DatabaseField
    private String fax;

    @DatabaseField
    private String email;

    @DatabaseField
    private String bankCode;

    @DatabaseField
    private String bic;

    @DatabaseField(index = true)
    private final double lat;
    @DatabaseField(index = true)
    private final double lon;

    @DatabaseField
    private String additionalInfo;

    @DatabaseField
    private String selfServiceInfo;

    /**
     * Numeric id for getNumericId, kept apart from the string id; it is not a table column and
     * stays 0 until setNumericId is called.
     */
    public long nid;

    /**
     * telephone numbers joined with "|"
     */
    @DatabaseField
    private String telephone;

    /**
     * Takes the telephone numbers as an array and keeps the three collections as given, without
     * copying them.
     */
    public Branch(String id, String name, String address, String zip, String city, String[] telephones, String fax, String email, String bankCode, String bic, double lat, double lon, String additionalInfo, String selfServiceInfo, Collection<OpeningHour> openingHours, Collection<Employee> employees, Collection<Facility> facilities) {

        this.id = id;
        this.name = name;
        this.address = address;
        this.zip = zip;
        this.city = city;

        // Joined with a bar so all numbers fit one column; for example {"01 234", "05 678"}
        // becomes "01 234|05 678", and a number that itself contains a bar would later split into
        // two.
        String SEPARATOR = "|";
        telephone = TextUtils.join(SEPARATOR, telephones);

        this.fax = fax;
        this.email = email;
        this.bankCode = bankCode;
        this.bic = bic;
        this.lat = lat;
        this.lon = lon;
        this.additionalInfo = additionalInfo;
        this.selfServiceInfo = selfServiceInfo;
        this.openingHours = openingHours;
        this.employees = employees;
        this.facilities = facilities;
    }

    /**
     * Leaves telephone null and the three collections as empty lists; every other text field is
     * empty and both coordinates are 0.
     */
    public Branch() {
        this.id = new String();
        this.name = new String();
        this.address = new String();
        this.zip = new String();
        this.city = new String();

        this.fax = new String();
        this.email = new String();
        this.bankCode = new String();
        this.bic = new String();

        this.lat = 0.0f;
        this.lon = 0.0f;

        this.additionalInfo = new String();
        this.selfServiceInfo = new String();
    }

    /**
     * Concatenates without separators, so name "Main", address "Ring 1", zip "1010", city "Town"
     * and bank code "12000" give "mainring 11010town12000"; a null field adds the text null.
     */
    public String createSearchText() {
        return (name + address + zip + city + bankCode).toLowerCase();
    }

    public String getAdditionalInfo() {
        return this.additionalInfo;
    }

    public String getAddress() {
        return this.address;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBic() {
        return this.bic;
    }

    public String getCity() {
        return this.city;
    }

    @Override
    public long getDistance() {
        return distance;
    }

    public String getEmail() {
        return this.email;
    }

    public Collection<Employee> getEmployees() {
        return this.employees;
    }

    public Collection<Facility> getFacilities() {
        return this.facilities;
    }

    public String getFax() {
        return this.fax;
    }

    public double getLat() {
        return lat;
    }

    @Override
    public LatLng getLatLng() {
        return new LatLng(lat, lon);
    }

    public double getLng() {
        return lon;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public long getNumericId() {
        return nid;
    }

    public Collection<OpeningHour> getOpeningHours() {
        return this.openingHours;
    }

    @Override
    public PoiType getPoIType() {
        return PoiType.BRANCH;
    }

    @Override
    public String getSearchText() {
        return createSearchText();
    }

    public String getSelfServiceInfo() {
        return this.selfServiceInfo;
    }

    public String[] getTelephone() {
        // The bar is escaped because split takes a regex. "01|02" gives two numbers, trailing
        // empty parts are dropped, and an empty string gives one empty element. telephone must be
        // set first, since the no-arg constructor leaves it null and split would then throw
        // NullPointerException.
        return telephone.split("\\|");
    }

    @Override
    public String getUid() {
        return id;
    }

    public String getZip() {
        return this.zip;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployees(Collection<Employee> employees) {
        this.employees = employees;
    }

    public void setFacilities(Collection<Facility> facilities) {
        this.facilities = facilities;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumericId(long nid) {
        this.nid = nid;
    }

    public void setOpeningHours(Collection<OpeningHour> openingHours) {
        this.openingHours = openingHours;
    }

    public void setSelfServiceInfo(String selfServiceInfo) {
        this.selfServiceInfo = selfServiceInfo;
    }

    /**
     * Takes the already joined form, with numbers separated by a bar, as getTelephone expects.
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Uses the passed numericId, not the nid field, as the cluster node id.
     */
    public MapBranch toMapBranch(long numericId) {
        return new MapBranch(id, numericId, lat, lon);
    }

    /**
     * Immutable holder of id, numeric id and coordinates, exposed to clustering through the
     * ClusterItem methods.
     */
    public static class MapBranch implements ClusterItem {

        public static final String TAG = "MapBranch";

        public final String id;
        public final long nid;
        public final double lat;
        public final double lng;

        public MapBranch(String id, long nid, double lat, double lng) {
            this.id = id;
            this.nid = nid;
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public long getNodeId() {
            return nid;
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
            return id;
        }
    }
}
