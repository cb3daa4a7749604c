package at.melnemex.mbanking.services.backend.model.responses;

/**
 * The user's data as encrypted by the backend.
 */
public class EncryptUserDataResponse extends AbstractResponse {

    private String encryptedData;

    public String getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

}
