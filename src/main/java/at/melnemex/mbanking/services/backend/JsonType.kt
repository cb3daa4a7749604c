/*
 * Runtime-visible annotation on classes that names a discriminator property and its subtypes.
 */
package at.melnemex.mbanking.services.backend

@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonType(
    val property: String,
    val subtypes: Array<JsonSubtype>
)
