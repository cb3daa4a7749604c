/*
 * Holds a single mutable int resource id; the class cannot be instantiated.
 */
package coil.base;

public final class R$id {
    public static int coil_request_manager = 2131362094;

    private R$id() {
    }
}
