/*
 * Stand-in for the native library "native_js_bridge" that NativeJsBridge (at.privatra.sdk.bluecodesdk.rust)
 * loads with System.loadLibrary. The real library (the payment SDK's web view container core) is not
 * available, so this one only lets the Kotlin calls run: createNativeJsBridge hands out a new handle
 * for each bridge, every other call is accepted and does nothing, and no events are sent back.
 * Built with the machine's gcc into libnative_js_bridge.so (see the build).
 */
#include <jni.h>

static jlong next_handle = 0;

/* The functions are @JvmStatic members of NativeJsBridge's companion object, so the JVM binds them
 * as static native methods of at.privatra.sdk.bluecodesdk.rust.NativeJsBridge. */
#define NJB(name) Java_at_privatra_sdk_bluecodesdk_rust_NativeJsBridge_##name

JNIEXPORT jlong JNICALL NJB(createNativeJsBridge)(JNIEnv *env, jclass clazz, jobject context) {
    (void) env; (void) clazz; (void) context;
    return ++next_handle;
}

JNIEXPORT void JNICALL NJB(disposeBridge)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(navigateToPinView)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(navigateToPaymentView)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(setInitialised)(JNIEnv *env, jclass clazz, jlong bridge, jboolean initialised) {
}

JNIEXPORT void JNICALL NJB(resetPrivatraSuccessful)(JNIEnv *env, jclass clazz, jlong bridge, jboolean data) {
}

JNIEXPORT void JNICALL NJB(resetPrivatraForSecurityReasonSuccessful)(JNIEnv *env, jclass clazz, jlong bridge, jboolean data) {
}

JNIEXPORT void JNICALL NJB(hasOnboardedCards)(JNIEnv *env, jclass clazz, jlong bridge, jboolean value) {
}

JNIEXPORT void JNICALL NJB(setOfflineCards)(JNIEnv *env, jclass clazz, jlong bridge, jstring cards) {
}

JNIEXPORT void JNICALL NJB(setOnlineCards)(JNIEnv *env, jclass clazz, jlong bridge, jstring cards) {
}

JNIEXPORT void JNICALL NJB(failedToFetchOnlineCards)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(hasPaymentViewExpired)(JNIEnv *env, jclass clazz, jlong bridge, jboolean data) {
}

JNIEXPORT void JNICALL NJB(setupPinComplete)(JNIEnv *env, jclass clazz, jlong bridge, jstring sdkState) {
}

JNIEXPORT void JNICALL NJB(setupPinFailed)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(authorisationInProgress)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(authorisationCanceled)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(authorisationFailed)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(authorisationSuccessful)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(authorisationDeclined)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(authorisationConfirmationRequest)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(paymentInProgress)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(paymentCanceled)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(paymentFailed)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(paymentSuccessful)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(unlockSuccessful)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(unlockFailed)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(isActionAuthorized)(JNIEnv *env, jclass clazz, jlong bridge, jboolean value) {
}

JNIEXPORT void JNICALL NJB(authorizeAction)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setPrivatraRenderer)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setPrivatraRendererCustomContent)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setVasFullscreen)(JNIEnv *env, jclass clazz, jlong bridge, jboolean value) {
}

JNIEXPORT void JNICALL NJB(vasDidMount)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(didFindVendingMachine)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(didConnectToVendingMachine)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(didDisconnectFromVendingMachine)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(didReceiveVendingMachineError)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(didReceiveVendingMachinePaymentRequest)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(didReceiveVendingMachinePaymentResult)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(initialiseVasPayment)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(dispose)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(getLegalConfigFailed)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(setSettings)(JNIEnv *env, jclass clazz, jlong bridge, jstring settings) {
}

JNIEXPORT void JNICALL NJB(setTutorial)(JNIEnv *env, jclass clazz, jlong bridge, jstring tutorial) {
}

JNIEXPORT void JNICALL NJB(setCustomTextProvider)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setSdkHostConfig)(JNIEnv *env, jclass clazz, jlong bridge, jstring config) {
}

JNIEXPORT void JNICALL NJB(setNetworkConnectivityType)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(didReceiveRemotePushNotification)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(executeDeepLinkIfAny)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(setWelcomeConfig)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setLegalConfig)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(applyDebugState)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setDeepLink)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setDeepLinkResult)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setSettingsDeepLink)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(requestStartBluebuy)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(setCustomTheme)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(applicationWillEnterBackground)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(applicationDidEnterForeground)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(onboardingWillClose)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(settingsWillClose)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(bottomsheetClosed)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(bottomsheetOpened)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(didSetSettingsDeepLink)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(tokenBurned)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(paymentConfirmation)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setMerchantTokenRequest)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setMerchantTokenConfirmationResult)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setMerchantTokenState)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setQrCodeProcessingResult)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setQrCodeContent)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(requestOpenQrcodeScanner)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(setRequestedPermissionResult)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(requestSdkUnlockFromVas)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(setCurrentCardIndex)(JNIEnv *env, jclass clazz, jlong bridge, jstring index) {
}

JNIEXPORT void JNICALL NJB(setCurrentLocation)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(requestOpenSettings)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(requestCanPay)(JNIEnv *env, jclass clazz, jlong bridge) {
}

JNIEXPORT void JNICALL NJB(setNewPinResult)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setExtendedCustomTextProvider)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setCustomLoadingProvider)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setCustomLayoutProvider)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setComponentLayoutPosition)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setTutorialVisibility)(JNIEnv *env, jclass clazz, jlong bridge, jboolean visibility) {
}

JNIEXPORT void JNICALL NJB(setCustomSettings)(JNIEnv *env, jclass clazz, jlong bridge, jstring customSettings) {
}

JNIEXPORT void JNICALL NJB(setSdkUnlocked)(JNIEnv *env, jclass clazz, jlong bridge, jboolean isUnlocked) {
}

JNIEXPORT void JNICALL NJB(bridgeDidReceiveWebviewEvent)(JNIEnv *env, jclass clazz, jlong bridge, jstring data) {
}

JNIEXPORT void JNICALL NJB(setResumeOnboarding)(JNIEnv *env, jclass clazz, jlong bridge, jboolean value) {
}

JNIEXPORT void JNICALL NJB(setResumeMiniApp)(JNIEnv *env, jclass clazz, jlong bridge, jboolean value) {
}
