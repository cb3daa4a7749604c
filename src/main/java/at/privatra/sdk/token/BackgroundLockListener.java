/*
 * Locks the token SDK whenever the app moves to the background, acting as a listener for
 * foreground and background changes. Only the background transition does any work.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.token.libraries.com.sjl.util.Lib__Foreground;

public final class BackgroundLockListener implements Lib__Foreground.Listener {

    public final BCTokenSdkManager manager;

    public BackgroundLockListener(BCTokenSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBecameForeground() {
        //nothing to do
    }

    @Override
    public void onBecameBackground() {
        BCTokenSdkManager sdkManager = manager;
        // A session still in the SDK_NEW state is left alone; a session in any other state is
        // locked.
        if (sdkManager.sessionData.getSdkState() != BCSdkState.SDK_NEW) {
            try {
                sdkManager.lock();
                BCLog.e("BCTokenManager", "Successfully locked token sdk when app goes to background.");
            } catch (BCTokenException e) {
                BCLog.e("BCTokenManager", "Failed to lock token sdk when app goes to background.");
            }
        }
    }
}
