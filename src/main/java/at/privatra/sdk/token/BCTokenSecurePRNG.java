package at.privatra.sdk.token;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.SecureRandomSpi;

/**
 * Random bytes for keys, salts and IVs, read straight from the Linux random device chosen by
 * {@link BCRandomMode}.
 */
public final class BCTokenSecurePRNG {
    private BCTokenSecurePRNG() {
    }

    public static class LinuxPRNGSecureRandom extends SecureRandomSpi {
        private final File device;

        public LinuxPRNGSecureRandom(BCRandomMode mode) {
            this.device = new File((mode != null ? mode : BCRandomMode.URANDOM).getDevicePath());
        }

        @Override
        protected void engineSetSeed(byte[] bytes) {
            // The kernel device seeds itself.
        }

        @Override
        public void engineNextBytes(byte[] bytes) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(device))) {
                in.readFully(bytes);
            } catch (IOException e) {
                throw new SecurityException("Failed to read from " + device, e);
            }
        }

        @Override
        protected byte[] engineGenerateSeed(int size) {
            byte[] seed = new byte[size];
            engineNextBytes(seed);
            return seed;
        }
    }
}
