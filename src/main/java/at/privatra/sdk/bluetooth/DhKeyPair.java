/*
 * Holds a Diffie-Hellman public and private key together as one pair.
 */
package at.privatra.sdk.bluetooth;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;

public final class DhKeyPair {
    public DHPublicKey publicKey;
    public DHPrivateKey privateKey;
}
