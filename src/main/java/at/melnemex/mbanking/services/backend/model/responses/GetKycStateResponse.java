/*
 * Reports a KycStateType together with a transaction-blocked flag and a validity value.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.models.KycStateType;

/**
 * GetKycStateResponse
 */
public class GetKycStateResponse extends AbstractResponse {


    /**
     * Reference type, null until setKycStateType is called.
     */
    private KycStateType kycStateType;

    /**
     * Primitive, so it reads false when never set.
     */
    private boolean transactionBlocked;

    /**
     * Primitive long, so it reads 0 rather than null when never set, and a caller cannot tell an
     * unset value from an explicit 0.
     */
    private long validUntil;


    /*
     ********************************
     * PUBLIC
     ********************************
     */



    public KycStateType getKycStateType() {
        return kycStateType;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public boolean isTransactionBlocked() {
        return transactionBlocked;
    }

    public void setKycStateType(KycStateType kycStateType) {
        this.kycStateType = kycStateType;
    }

    public void setTransactionBlocked(boolean transactionBlocked) {
        this.transactionBlocked = transactionBlocked;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }
}
