/*
 * Holds one URL string, fixed at construction since the field is final.
 */
package at.melnemex.mbanking.features.impressum;

public final class ImprintLinkData {
    public final String url;

    public ImprintLinkData(String url) {
        this.url = url;
    }
}
