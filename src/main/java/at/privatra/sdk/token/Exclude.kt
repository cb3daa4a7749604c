package at.privatra.sdk.token

/**
 * Marks a field that Gson leaves out when writing JSON (see the exclusion strategy of gson).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
