/*
 * Carries notification contact data as fifteen independent String fields: a legal form, name parts
 * and title, e-mail and mobile number, and a postal address split into street, house number,
 * stairs, floor, door, zip code, city, country and country code. Every field starts null and has a
 * plain getter and setter. No field is checked, trimmed or derived from another; for example,
 * setting the country does not fill in the country code.
 */
package at.melnemex.mbanking.services.backend.model.responses;

/**
 * GetContactDataAgreementResponse
 * response for contact data
 */
public class GetContactDataAgreementResponse extends AbstractResponse {


    /**
     * Stands apart from the notification fields and is stored and returned exactly as given.
     */
    private String legalForm;
    private String notificationCity;
    /**
     * Country and country code have no link between them, so a caller that changes one must set
     * the other itself to keep them consistent.
     */
    private String notificationCountry;
    private String notificationCountryCode;
    /**
     * Door, floor, stairs, house number and street are kept separately, so a caller building one
     * address line must join them and skip those left null.
     */
    private String notificationDoor;
    /**
     * Kept as raw strings with no format check, so e-mail and mobile phone values come back
     * exactly as they were set.
     */
    private String notificationEmail;
    /**
     * First name, last name and title are separate fields, and this class never combines them into
     * a full name.
     */
    private String notificationFirstName;
    private String notificationFloor;
    private String notificationHouseNumber;
    private String notificationLastName;
    private String notificationMobilePhone;
    private String notificationStairs;
    private String notificationStreet;
    private String notificationTitle;
    /**
     * Held as a String, so leading zeros and letters in the zip code are kept as set.
     */
    private String notificationZipCode;

    /*
     ********************************
     * PUBLIC
     ********************************
     */

    public String getLegalForm() {
        return legalForm;
    }

    public String getNotificationCity() {
        return notificationCity;
    }

    public String getNotificationCountry() {
        return notificationCountry;
    }

    public String getNotificationCountryCode() {
        return notificationCountryCode;
    }

    public String getNotificationDoor() {
        return notificationDoor;
    }

    public String getNotificationEmail() {
        return notificationEmail;
    }

    public String getNotificationFirstName() {
        return notificationFirstName;
    }

    public String getNotificationFloor() {
        return notificationFloor;
    }

    public String getNotificationHouseNumber() {
        return notificationHouseNumber;
    }

    public String getNotificationLastName() {
        return notificationLastName;
    }

    public String getNotificationMobilePhone() {
        return notificationMobilePhone;
    }

    public String getNotificationStairs() {
        return notificationStairs;
    }

    public String getNotificationStreet() {
        return notificationStreet;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationZipCode() {
        return notificationZipCode;
    }


    public void setLegalForm(String legalForm) {
        this.legalForm = legalForm;
    }

    public void setNotificationCity(String notificationCity) {
        this.notificationCity = notificationCity;
    }

    public void setNotificationCountry(String notificationCountry) {
        this.notificationCountry = notificationCountry;
    }

    public void setNotificationCountryCode(String notificationCountryCode) {
        this.notificationCountryCode = notificationCountryCode;
    }

    public void setNotificationDoor(String notificationDoor) {
        this.notificationDoor = notificationDoor;
    }

    public void setNotificationEmail(String notificationEmail) {
        this.notificationEmail = notificationEmail;
    }

    public void setNotificationFirstName(String notificationFirstName) {
        this.notificationFirstName = notificationFirstName;
    }

    public void setNotificationFloor(String notificationFloor) {
        this.notificationFloor = notificationFloor;
    }

    public void setNotificationHouseNumber(String notificationHouseNumber) {
        this.notificationHouseNumber = notificationHouseNumber;
    }

    public void setNotificationLastName(String notificationLastName) {
        this.notificationLastName = notificationLastName;
    }

    public void setNotificationMobilePhone(String notificationMobilePhone) {
        this.notificationMobilePhone = notificationMobilePhone;
    }

    public void setNotificationStairs(String notificationStairs) {
        this.notificationStairs = notificationStairs;
    }

    public void setNotificationStreet(String notificationStreet) {
        this.notificationStreet = notificationStreet;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setNotificationZipCode(String notificationZipCode) {
        this.notificationZipCode = notificationZipCode;
    }



}
