package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks the backend to check one IBAN.
 */
public class CheckIbanRequest {

    private String iban;

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

}
