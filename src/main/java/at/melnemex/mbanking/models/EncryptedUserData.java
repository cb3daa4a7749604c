package at.melnemex.mbanking.models;

/**
 * The user data that the backend encrypted for this device; the app keeps it in its preferences.
 */
public class EncryptedUserData {

    private String encryptedData;

    public String getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }
}
