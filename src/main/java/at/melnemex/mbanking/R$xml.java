/*
 * Holds the ID of a single XML resource, read through Android's Resources API.
 */
package at.melnemex.mbanking;

public final class R$xml {
    public static int provider_paths = 2132148225;

    private R$xml() {
    }
}
