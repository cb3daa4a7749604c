/*
 * Holds one branch as received from the service: contact data as strings, coordinates as text, and
 * nested arrays of opening hours, employees and facilities. getBranch turns this into a Branch
 * model. It converts each nested item through its own service type's conversion method, collects
 * the results into linked lists and parses the coordinates. Conversion can end three ways: a full
 * Branch, null when parsing or construction fails, or an exception escaping when a nested array is
 * null.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Branch;
import at.melnemex.mbanking.models.Employee;
import at.melnemex.mbanking.models.Facility;
import at.melnemex.mbanking.models.OpeningHour;

import java.util.LinkedList;

public class ServiceBranch {
    protected static final String TAG = "ServiceBranch";

    private String id;
    private String name;
    private String address;
    private String zip;
    private String city;
    private String[] telephone;
    private String fax;
    private String email;
    private String bankCode;
    private String bic;
    /**
     * Latitude and longitude stay as text here and are parsed to double only inside getBranch, so
     * an invalid value is stored without complaint and surfaces later as a null Branch.
     */
    private String lat;
    private String lon;
    private String additionalInfo;
    private String selfServiceInfo;
    /**
     * These three arrays are iterated directly by getBranch, so each must be non-null before
     * conversion, although an empty array is fine and gives an empty list.
     */
    private ServiceOpeningHour[] openingHours;
    private ServiceEmployee[] employees;
    private ServiceFacility[] facilities;

    /**
     * Leaves every field null, so getBranch throws NullPointerException at its first loop until
     * openingHours, employees and facilities are all set.
     */
    public ServiceBranch() {

    }

    public ServiceBranch(String id, String name, String address, String zip, String city, String[] telephone, String fax, String email, String bankCode, String bic, String lat, String lon, String additionalInfo, String selfServiceInfo, ServiceOpeningHour[] openingHours, ServiceEmployee[] employees, ServiceFacility[] facilities) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.zip = zip;
        this.city = city;
        this.telephone = telephone;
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

    public String getAdditionalInfo() {
        return additionalInfo;
    }


    public String getAddress() {
        return address;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBic() {
        return bic;
    }

    /**
     * Converts nested items first, keeping the array order in each LinkedList, and then builds the
     * Branch with the parsed coordinates. String fields and the telephone array are handed over as
     * stored.
     */
    public Branch getBranch() {
        LinkedList<OpeningHour> openingHours = new LinkedList<OpeningHour>();
        // The three loops run before the try block, so a null array, or a nested conversion that
        // throws, escapes to the caller instead of producing null.
        for (ServiceOpeningHour oh: this.openingHours) {
            openingHours.add(oh.getOpeningHour());
        }
        LinkedList<Employee> employees = new LinkedList<Employee>();
        for (ServiceEmployee em: this.employees) {
            employees.add(em.getEmployee());
        }
        LinkedList<Facility> facilities = new LinkedList<Facility>();
        for (ServiceFacility fa: this.facilities) {
            facilities.add(fa.getFacility());
        }
        // Parsing happens inside the try. For example, lat "48.21" becomes 48.21, while null,
        // empty or non-numeric text such as "48,21" makes parseDouble throw, and the whole method
        // then returns null. Any exception raised by the Branch constructor is caught the same
        // way, so callers must handle a null result.
        try {
            return new Branch(this.id, this.name, this.address, this.zip, this.city, this.telephone, this.fax, this.email, this.bankCode, this.bic, Double.parseDouble(lat), Double.parseDouble(lon), this.additionalInfo, this.selfServiceInfo, openingHours, employees, facilities);
        }
        catch (Exception ex) {
            return null;
        }
    }


    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the stored array itself, so changes to its elements by the caller affect a later
     * getBranch.
     */
    public ServiceEmployee[] getEmployees() {
        return employees;
    }

    public ServiceFacility[] getFacilities() {
        return facilities;
    }

    public String getFax() {
        return fax;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public ServiceOpeningHour[] getOpeningHours() {
        return openingHours;
    }

    public String getSelfServiceInfo() {
        return selfServiceInfo;
    }

    /**
     * Returns the stored array itself, and getBranch passes that same array into the Branch model.
     */
    public String[] getTelephone() {
        return telephone;
    }

    public String getZip() {
        return zip;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployees(ServiceEmployee[] employees) {
        this.employees = employees;
    }

    public void setFacilities(ServiceFacility[] facilities) {
        this.facilities = facilities;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningHours(ServiceOpeningHour[] openingHours) {
        this.openingHours = openingHours;
    }

    public void setSelfServiceInfo(String selfServiceInfo) {
        this.selfServiceInfo = selfServiceInfo;
    }

    public void setTelephone(String[] telephone) {
        this.telephone = telephone;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}
