package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks the backend to encrypt the user's data: the user (the device id) and the password (the signature).
 */
public class EncryptUserDataRequest {

    private String user;
    private String password;

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
