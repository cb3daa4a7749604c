/*
 * Builds a c_2 from the bean definition, hands it to the module through a, and returns that same
 * instance.
 */
package at.privatra.sdk.bluecodesdk.injection

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.c_2
import org.koin.core.module.Module

fun <T : Any> registerFactory(
    beanDefinition: BeanDefinition<T>,
    module: Module
): c_2<T> {
    val instanceFactory = c_2(beanDefinition)
    module.a(instanceFactory)
    return instanceFactory
}
