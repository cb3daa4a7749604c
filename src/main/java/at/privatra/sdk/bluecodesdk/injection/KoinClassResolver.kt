/*
 * Turns a Java Class into its KClass, ignoring the scope, parameters and both name arguments.
 */
package at.privatra.sdk.bluecodesdk.injection

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object KoinClassResolver {
    @Suppress("UNUSED_PARAMETER")
    fun resolveKClass(scope: Scope, scopeName: String, parameters: ParametersHolder, parametersName: String, type: Class<Any>): KClass<Any> = type.kotlin
}
