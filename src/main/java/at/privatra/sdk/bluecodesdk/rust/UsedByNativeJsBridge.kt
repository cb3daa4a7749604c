package at.privatra.sdk.bluecodesdk.rust

/**
 * Marks members that native code of the bridge calls or looks up by name, so they must keep their
 * names and signatures.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR)
annotation class UsedByNativeJsBridge
