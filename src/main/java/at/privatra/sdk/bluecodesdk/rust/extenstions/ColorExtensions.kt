/*
 * Gives an opaque color such as 0xFFAA0033 as "aa0033".
 */
package at.privatra.sdk.bluecodesdk.rust.extenstions

import androidx.annotation.ColorInt

fun @receiver:ColorInt Int.toHexColorStringWithoutAlpha(): String = Integer
    .toHexString(this)
    .substring(2)
