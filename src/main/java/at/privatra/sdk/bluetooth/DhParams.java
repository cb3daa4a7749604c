/*
 * Supplies a fixed generator, 2, and a fixed large prime parsed from hexadecimal, both as
 * BigInteger. generator and prime ignore their argument. Each one first calls its checked helper
 * with 1, which returns normally, and then builds the value itself.
 */
package at.privatra.sdk.bluetooth;

import java.math.BigInteger;

public final class DhParams {
    public static final BigInteger generator(int i) {
        generatorAsLong(1);
        return BigInteger.valueOf(2L);
    }

    public static final BigInteger prime(int i) {
        primeHex(1);
        return new BigInteger("FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7EDEE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD961C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA237327FFFFFFFFFFFFFFFF", 16);
    }

    public static long generatorAsLong(int i) {
        // Any argument other than 1 reaches throw null, which raises NullPointerException;
        // primeHex behaves the same way.
        if (i != 1) {
            throw null;
        }
        return 2L;
    }

    public static String primeHex(int i) {
        if (i != 1) {
            throw null;
        }
        return "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7EDEE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD961C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA237327FFFFFFFFFFFFFFFF";
    }
}
