/*
 * Background task that checks a PIN or fingerprint against the session and then updates SDK state.
 * On success it clears the failed-unlock count, restores the SDK host, restarts the web socket and
 * starts certificate migration. It also migrates mode 1 storage to mode 2 using the PIN and
 * records the unlock type. On failure it locks the SDK and increments a persisted failure count;
 * from the fifth failure on, it deletes the wallet remotely when online or resets local data
 * otherwise. A true result reaches onResult, and false reaches onError as
 * BCTokenSDKLockedException.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCNetworkUtil;

import java.util.Arrays;

public final class UnlockTask extends BCBackgroundTask<Void, Void, Boolean> {

    public final BCTokenSdkManager manager;

    public final byte[] pin;

    public final boolean useFingerprint;

    public final boolean touchId;

    public final BCTokenManager.BCTokenResultCallback<Boolean> resultCallback;

    public UnlockTask(final BCTokenSdkManager manager, final byte[] pin, final boolean useFingerprint, final boolean touchId, final BCTokenManager.BCTokenResultCallback<Boolean> resultCallback) {
        this.manager = manager;
        this.pin = pin;
        this.useFingerprint = useFingerprint;
        this.touchId = touchId;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Boolean handleBackground(final Void... voids) throws BCTokenSDKLockedException {
        if (manager.sessionData.unlock(pin, useFingerprint)) {
            manager.sessionData.keyManager.ensureKey();
            try {
                manager.sessionData.storage.storage.putInt(0, TokenPreferences.KEY_NUM_OF_FAILED_UNLOCKS);
            } catch (final TokenSdkException e) {
                BCLog.e("BCTokenSharedPreferencesManager", "Failed to put NUM OF FAILED UNLOCKS to shared preferences!");
            }
            // keyGeneration caches the failure count in memory; a negative value means it has not
            // yet been read from storage.
            manager.sessionData.keyGeneration = 0;
            //Update the rest client to use the correct sdk Host
            manager.sessionData.checkUnlocked();
            if (manager.sessionData.sdkHost == null) {
                manager.sessionData.sdkHost = manager.sessionData.storage.storage.getStringWithKey(manager.sessionData.secret, "KEY_SDK_HOST");
            }
            manager.restClient.sdkHost = manager.sessionData.sdkHost;
            BCTokenSdkManager.restartWebSocket(manager);
            new CertificateMigrationTask(manager).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR());

            // storage mode 1 is migrated to mode 2 with the entered pin
            final TokenPreferences preferences = manager.preferences;
            // If rekeying throws, storageMode stays 1 and the next successful unlock tries the
            // migration again.
            if (preferences.storageMode == 1) {
                try {
                    preferences.storage.rekeyStorage(pin, Arrays.asList(TokenPreferences.preferenceKeys));
                    preferences.storageMode = 2;
                } catch (final Exception e) {
                    BCLog.e("BCTokenSharedPreferencesManager", "migrating security failed", e);
                }
            }

            // The touchId flag wins over PIN length; a PIN length other than 4, 6 or 8 leaves
            // unlockType as it was.
            if (touchId) {
                manager.sessionData.unlockType = BCUnlockType.BCUnlockTypeTouchId;
            } else if (pin.length == 4) {
                manager.sessionData.unlockType = BCUnlockType.BCUnlockTypePin4;
            } else if (pin.length == 6) {
                manager.sessionData.unlockType = BCUnlockType.BCUnlockTypePin6;
            } else if (pin.length == 8) {
                manager.sessionData.unlockType = BCUnlockType.BCUnlockTypePin8;
            }

            return true;
        } else {
            manager.sessionData.lockSdk(false);
            // Example: with keyGeneration at -1 and 3 stored failures, 3 is loaded and this
            // attempt becomes 4. That count is stored and cached, so the next failure reaches 5.
            if (manager.sessionData.keyGeneration < 0) {
                manager.sessionData.keyGeneration = manager.sessionData.storage.storage.getInt(0, TokenPreferences.KEY_NUM_OF_FAILED_UNLOCKS);
            }
            final int failedUnlocks = manager.sessionData.keyGeneration + 1;
            try {
                manager.sessionData.storage.storage.putInt(failedUnlocks, TokenPreferences.KEY_NUM_OF_FAILED_UNLOCKS);
            } catch (final TokenSdkException e) {
                BCLog.e("BCTokenSharedPreferencesManager", "Failed to put NUM OF FAILED UNLOCKS to shared preferences!");
            }
            manager.sessionData.keyGeneration = failedUnlocks;

            // Each failure at five or more triggers the delete or reset again.
            if (failedUnlocks >= 5) {
                if (BCNetworkUtil.INSTANCE.isNetworkConnected(manager.context)) {
                    new WalletDeleteTask(manager, true, true).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR());
                } else {
                    manager.resetLocal(true, true);
                }
            }

            return false;
        }
    }

    @Override
    public final void handleResult(final Boolean result) {
        // A failed unlock is reported as an error, never as onResult(false).
        if (result) {
            resultCallback.onResult(Boolean.TRUE);
        } else {
            resultCallback.onError(new BCTokenSDKLockedException());
        }
    }

    @Override
    public final void handleError(final Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        ErrorCallbacks.notifyError(resultCallback);
    }
}
