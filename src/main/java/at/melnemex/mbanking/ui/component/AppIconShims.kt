@file:JvmName("AppIconShims")

package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/*
 * Material's Icon and Modifier.size under names that Java can call: their own JVM names carry
 * the mangling of the Color and Dp value classes. Colors pass as their packed Long value and
 * sizes as dp in a Float. AppIcons (compiled Compose in Java) calls these.
 */

@Composable
fun iconVector(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = Color.Unspecified.value.toLong()) {
    Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}

@Composable
fun iconPainter(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = Color.Unspecified.value.toLong()) {
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}

fun sizeDp(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()
