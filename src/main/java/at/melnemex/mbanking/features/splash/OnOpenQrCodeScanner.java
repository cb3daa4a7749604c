/*
 * Splash event holding one active flag with value semantics: equality and hashing depend only on
 * that flag, so two instances built with true are equal and share Boolean.hashCode(true), and
 * toString renders OnOpenQrCodeScanner(active=true).
 */
package at.melnemex.mbanking.features.splash;

public final class OnOpenQrCodeScanner extends SplashEvent {
    public final boolean active;

    public OnOpenQrCodeScanner(boolean z) {
        this.active = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnOpenQrCodeScanner)) {
            return false;
        }
        OnOpenQrCodeScanner onOpenQrCodeScanner = (OnOpenQrCodeScanner) obj;
        return this.active == onOpenQrCodeScanner.active;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.active);
    }

    @Override
    public final String toString() {
        return "OnOpenQrCodeScanner(active=" + this.active + ")";
    }
}
