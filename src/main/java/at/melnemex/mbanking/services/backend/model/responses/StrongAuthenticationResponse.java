package at.melnemex.mbanking.services.backend.model.responses;

/**
 * A started strong authentication: its transaction reference and the verification code to show.
 */
public class StrongAuthenticationResponse extends AbstractTransactionResponse {

    private String verificationCode;

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

}
