/*
 * Splash event holding one show flag with value semantics: equality and hashing use only that
 * flag, so two instances built with true compare equal and hash alike, while one built with false
 * differs; toString renders OnShowCameraPermissionDialog(show=true).
 */
package at.melnemex.mbanking.features.splash;

public final class OnShowCameraPermissionDialog extends SplashEvent {
    public final boolean show;

    public OnShowCameraPermissionDialog(boolean z) {
        this.show = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnShowCameraPermissionDialog)) {
            return false;
        }
        OnShowCameraPermissionDialog onShowCameraPermissionDialog = (OnShowCameraPermissionDialog) obj;
        return this.show == onShowCameraPermissionDialog.show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "OnShowCameraPermissionDialog(show=" + this.show + ")";
    }
}
