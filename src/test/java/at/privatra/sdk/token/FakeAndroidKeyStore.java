package at.privatra.sdk.token;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/** The device key store as the SDK reads it: one RSA pair under every alias, held in memory. */
public final class FakeAndroidKeyStore extends KeyStoreSpi {
    private static KeyPair pair;
    private static Certificate certificate;

    /** Registers the store as provider "AndroidKeyStore" with a new pair. */
    public static void install() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=test");
        certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
                new Date(0L), new Date(System.currentTimeMillis() + 86_400_000L), name, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        Security.removeProvider("AndroidKeyStore");
        Provider provider = new Provider("AndroidKeyStore", "1", "test") { };
        provider.put("KeyStore.AndroidKeyStore", FakeAndroidKeyStore.class.getName());
        Security.addProvider(provider);
    }

    @Override public Key engineGetKey(String alias, char[] password) { return pair.getPrivate(); }
    @Override public Certificate engineGetCertificate(String alias) { return certificate; }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return new Certificate[] {certificate}; }
    @Override public boolean engineContainsAlias(String alias) { return true; }
    @Override public boolean engineIsKeyEntry(String alias) { return true; }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public Date engineGetCreationDate(String alias) { return null; }
    @Override public Enumeration<String> engineAliases() { return Collections.emptyEnumeration(); }
    @Override public int engineSize() { return 1; }
    @Override public void engineLoad(InputStream stream, char[] password) { }
    @Override public void engineStore(OutputStream stream, char[] password) { }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
    @Override public void engineDeleteEntry(String alias) { }
}
