/*
 * Builds a PEM-encoded PKCS#10 certificate signing request for the key pair held by a
 * TokenSecureKeyStore and returns it as a string. The subject is normally a freshly generated
 * 64-character string: random alphabet characters followed by a random UUID. When the
 * AndroidKeyStore already holds a certificate under the SDK alias, that certificate's subject is
 * reused instead. The request is signed with the store's private key, using SHA-256 with ECDSA or
 * RSA depending on the key type.
 */
package at.privatra.sdk.token;

import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.util.io.pem.PemObject;

import java.io.IOException;
import java.io.StringWriter;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Random;
import java.util.UUID;

import javax.security.auth.x500.X500Principal;

public abstract class CsrGenerator {

    /**
     * Characters to use for the generation of the subject CN
     */
    public static final char alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456879@$%^&*()!{}[]"
            .toCharArray();

    @SuppressWarnings("SameParameterValue")
    public static String generateCsr(final TokenSecureKeyStore keyStore) throws BCTokenMessageException, OperatorCreationException, IOException {
        final String walletId = UUID.randomUUID().toString();

        final int maxLength = 64;
        // A UUID string is 36 characters, so this is 64 - (36 + 3) = 25 random characters. "CN="
        // plus 25 plus 36 then gives a 64-character subject string.
        final int neededLength = maxLength - (walletId.length() + 3); // we need length for walletId (length+"CN=") and random part

        // the plain generator is reseeded from the secure one every 10 characters
        final Random seedGenerator = new SecureRandom();
        final Random randomGenerator = new Random();

        // generate a reasonably random string to use as the common name (CN) of the certificate.
        final char[] commonName = new char[neededLength];
        for (int i = 0; i < commonName.length; i++) {
            // Reseeds at i = 0, 10 and 20 for the 25 characters, so each run of up to ten
            // characters comes from one SecureRandom seed.
            if (i % 10 == 0) {
                randomGenerator.setSeed(seedGenerator.nextLong());
            }

            commonName[i] = alphabet[randomGenerator.nextInt(alphabet.length)];
        }

        // format used to match x.500
        final String subjectString = StringFormatter.format("CN=", new String(commonName), walletId);
        X500Principal subject = new X500Principal(subjectString);

        // reuse the subject of an existing certificate if there is one
        try {
            // Any exception in this block, including the null certificate returned when the alias
            // is absent, ends in the outer catch and leaves the generated subject in place.
            try {
                final KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
                androidKeyStore.load(null);
                subject = (X500Principal) ((X509Certificate) androidKeyStore.getCertificate("at.privatra.sdk.token.BC_TOKEN_X-SIGNED"))
                        .getSubjectDN();
            } catch (Exception e) {
                throw new BCTokenMessageException("Token SDK: Failed to get subject DN.", e);
            }
        } catch (Exception ignored) {

        }

        PublicKey publicKey = keyStore.getPublicKey();
        final PKCS10CertificationRequestBuilder builder = new JcaPKCS10CertificationRequestBuilder(
                subject, publicKey);

        // The signature algorithm has to match the private key type, or building the content
        // signer fails.
        final String requestSignatureAlgorithm = keyStore.usesEcCertificate() ? "SHA256withECDSA" : "SHA256withRSA";

        final PKCS10CertificationRequest certificationRequest =
                builder.build(new JcaContentSignerBuilder(requestSignatureAlgorithm).build(keyStore.getPrivateKey()));

        final PemObject modifiedPem = new PemObject("CERTIFICATE REQUEST", certificationRequest.getEncoded());
        final StringWriter pemStringWriter = new StringWriter();
        final JcaPEMWriter pemWriter = new JcaPEMWriter(pemStringWriter);
        pemWriter.writeObject(modifiedPem);
        // Closing flushes the buffered PEM writer; reading the StringWriter before this could
        // return incomplete text.
        pemWriter.close();
        pemStringWriter.close();

        final String csr = pemStringWriter.toString();
        BCLog.d("BCTokenHttpsCertificateUtil", "CSR base64: " + csr);

        return csr;
    }
}
