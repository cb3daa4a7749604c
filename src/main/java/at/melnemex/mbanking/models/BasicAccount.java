package at.melnemex.mbanking.models;

/**
 * A plain bank account: an AAccount with nothing beyond its fields.
 */
public class BasicAccount extends AAccount {

    public BasicAccount() {
        super();
    }
}
