/*
 * Carries an employee's details as final fields and turns them into an Employee model on demand;
 * each call to getEmployee builds a fresh Employee from the same stored values.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Employee;

public class ServiceEmployee {
    private final String employeeFirstName;
    private final String employeeLastName;
    private final String employeeTitle;
    private final String employeeFunction;
    private final String employeeMail;
    /**
     * The array reference is stored as passed, with no copy made here, so the same array goes to
     * the Employee constructor on every getEmployee call.
     */
    private final String[] employeePhone;
    private final String employeeImageUrl;

    public ServiceEmployee(String employeeFirstName, String employeeLastName, String employeeTitle, String employeeFunction, String employeeMail, String[] employeePhone, String employeeImageUrl) {
        this.employeeFirstName = employeeFirstName;
        this.employeeLastName = employeeLastName;
        this.employeeTitle = employeeTitle;
        this.employeeFunction = employeeFunction;
        this.employeeMail = employeeMail;
        this.employeePhone = employeePhone;
        this.employeeImageUrl = employeeImageUrl;
    }

    public Employee getEmployee() {
        return new Employee(employeeFirstName,employeeLastName,employeeTitle,employeeFunction,employeeMail,employeePhone,employeeImageUrl);
    }
}
