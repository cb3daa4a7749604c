/*
 * Persists a staff contact as one ORMLite row holding name, title, function, mail, image link and
 * a foreign link to a Branch. Phone numbers come in as an array, are stored pipe-joined in a
 * single column, and are split back into an array on read.
 */
package at.melnemex.mbanking.models;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Employee {

    /**
     * Row key that the database assigns on insert; it is 0 before that.
     */
    @DatabaseField(generatedId = true)
    long id;

    @DatabaseField
    private String employeeFirstName;

    @DatabaseField
    private String employeeLastName;

    @DatabaseField
    private String employeeTitle;

    @DatabaseField
    private String employeeFunction;

    @DatabaseField
    private String employeeMail;

    @DatabaseField
    private String employeePhone;

    @DatabaseField
    private String employeeImageUrl;

    /**
     * Stored as the Branch's id column; ORMLite fills only that id here unless the Branch is
     * refreshed.
     */
    @DatabaseField(foreign = true)
    private Branch branch;

    /**
     * No-argument constructor for ORMLite. Every text field starts as an empty string rather than
     * null, and branch stays null.
     */
    public Employee() {
        this.employeeFirstName = new String();
        this.employeeLastName = new String();
        this.employeeTitle = new String();
        this.employeeFunction = new String();
        this.employeeMail = new String();
        this.employeePhone = new String();
        this.employeeImageUrl = new String();
    }

    public Employee(String employeeFirstName, String employeeLastName, String employeeTitle, String employeeFunction, String employeeMail, String[] phones, String employeeImageUrl) {
        this.employeeFirstName = employeeFirstName;
        this.employeeLastName = employeeLastName;
        this.employeeTitle = employeeTitle;
        this.employeeFunction = employeeFunction;
        this.employeeMail = employeeMail;
        // For example, {"111", "222"} is stored as "111|222". An empty array joins to "", and a
        // null array leaves the column null.
        if(phones != null) {
            this.employeePhone =  TextUtils.join("|",phones);
        } else {
            this.employeePhone = null;
        }
        this.employeeImageUrl = employeeImageUrl;
    }

    public Branch getBranch() {
        return branch;
    }

    public String getEmployeeFirstName() {
        return employeeFirstName;
    }

    public String getEmployeeFunction() {
        return employeeFunction;
    }

    public String getEmployeeImageUrl() {
        return employeeImageUrl;
    }

    public String getEmployeeLastName() {
        return employeeLastName;
    }

    public String getEmployeeMail() {
        return employeeMail;
    }

    public String[] getEmployeePhone() {
        // Splits on a literal pipe, escaped because split takes a regex. "111|222" gives two
        // entries, and "" gives one empty entry.
        return employeePhone == null ? null : this.employeePhone.split("\\|");
    }

    public String getEmployeeTitle() {
        return employeeTitle;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    public void setEmployeeFirstName(String employeeFirstName) {
        this.employeeFirstName = employeeFirstName;
    }

    public void setEmployeeFunction(String employeeFunction) {
        this.employeeFunction = employeeFunction;
    }

    public void setEmployeeImageUrl(String employeeImageUrl) {
        this.employeeImageUrl = employeeImageUrl;
    }

    public void setEmployeeLastName(String employeeLastName) {
        this.employeeLastName = employeeLastName;
    }

    public void setEmployeeMail(String employeeMail) {
        this.employeeMail = employeeMail;
    }

    /**
     * Takes the already joined string, unlike the constructor, which joins an array; use the
     * "111|222" form so the getter splits it correctly.
     */
    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }

    public void setEmployeeTitle(String employeeTitle) {
        this.employeeTitle = employeeTitle;
    }
}
