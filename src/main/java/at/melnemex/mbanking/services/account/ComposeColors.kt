package at.melnemex.mbanking.services.account

import androidx.compose.ui.graphics.Color

/**
 * Boxes a packed Compose colour, for the Java composable lambdas that must return one as an
 * Object (Java code cannot call Color's box-impl).
 */
fun boxColor(value: Long): Any = Color(value.toULong())
