package at.melnemex.mbanking.services.backend

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.reflect.KClass

/**
 * Used for polymorphic json serialization.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonSubtype(val clazz: KClass<*>, val name: String)
