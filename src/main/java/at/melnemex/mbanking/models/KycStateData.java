/*
 * Holds a KYC state type, the date until which it is valid, and whether transactions are blocked.
 */
package at.melnemex.mbanking.models;

import java.util.Date;

public class KycStateData {
    /**
     * The defaults describe a VALID, unblocked state whose validUntil is the moment of
     * construction. A field is null only if a setter passes null.
     */
    private KycStateType kycStateType = KycStateType.VALID;
    private Date validUntil = new Date();
    private boolean transactionBlocked = false;

    public KycStateData() {
    }

    public KycStateType getKycStateType() {
        return kycStateType;
    }

    public Date getValidUntil() {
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

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }
}
