package at.privatra.sdk.token;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

/**
 * Device specific bytes built from the build fingerprint and, where readable, the serial number.
 */
public abstract class DeviceSeed {

    /**
     * Holds the UTF-8 bytes of the fingerprint followed by the serial, with either part left out
     * when null. Computed once when the class loads and fixed for the process.
     */
    public static final byte[] deviceSeed;

    static
    {
        final StringBuilder deviceSeedBuilder = new StringBuilder();

        final String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            deviceSeedBuilder.append(fingerprint);
        }

        // the serial is read via reflection, any failure leaves it out
        String serial = null;
        try {
            // Reading SERIAL by reflection means any exception leaves the serial out instead of
            // failing class loading.
            @SuppressWarnings("JavaReflectionMemberAccess") final Field field = android.os.Build.class.getField("SERIAL");
            serial = (String) field.get(null);
        } catch (final Exception e) {
            // no need to do anything, serial will just be null
        }
        if (serial != null) {
            deviceSeedBuilder.append(serial);
        }

        final byte[] seed;
        try {
            seed = deviceSeedBuilder.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new RuntimeException("UTF-8 encoding not supported");
        }

        deviceSeed = seed;
    }
}
