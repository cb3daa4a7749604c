/*
 * Holds two raw resource IDs, opened as streams through Resources.openRawResource.
 */
package at.melnemex.mbanking;

public final class R$raw {
    public static int html_licence_android = 2131886083;
    public static int predeployed_db = 2131886084;

    private R$raw() {
    }
}
