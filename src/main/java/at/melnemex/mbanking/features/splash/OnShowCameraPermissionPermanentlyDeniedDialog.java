/*
 * Splash event carrying one flag that says whether the dialog about a permanently denied camera
 * permission should be shown. Equality, hash code and text form all come from that flag alone, so
 * two events with the same flag are equal.
 */
package at.melnemex.mbanking.features.splash;

public final class OnShowCameraPermissionPermanentlyDeniedDialog extends SplashEvent {
    public final boolean show;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnShowCameraPermissionPermanentlyDeniedDialog)) {
            return false;
        }
        return this.show == ((OnShowCameraPermissionPermanentlyDeniedDialog) other).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "OnShowCameraPermissionPermanentlyDeniedDialog(show=" + this.show + ")";
    }

    public OnShowCameraPermissionPermanentlyDeniedDialog(boolean show) {
        this.show = show;
    }
}
