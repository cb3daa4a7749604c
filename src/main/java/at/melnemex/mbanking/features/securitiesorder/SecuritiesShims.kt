@file:JvmName("SecuritiesShims")

package at.melnemex.mbanking.features.securitiesorder

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.component.containers.HeaderSubContainer

/*
 * Modifier.height and HeaderSubContainer under names that Java can call: their own JVM names
 * carry the mangling of the Dp and Color value classes. Heights pass as dp in a Float. The
 * securities screens' compiled Compose in Java calls these.
 */

fun heightDp(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** HeaderSubContainer with its defaults: the title above the content. */
@Composable
fun headerSubContainer(title: String, composableContent: @Composable ColumnScope.() -> Unit) =
    HeaderSubContainer(title = title, composableContent = composableContent)
