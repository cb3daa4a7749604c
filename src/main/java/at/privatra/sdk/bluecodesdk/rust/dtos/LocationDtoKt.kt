@file:JvmName("LocationDtoKt")

package at.privatra.sdk.bluecodesdk.rust.dtos

import android.location.Location

/**
 * Example: an accuracy of 50 m becomes 50 / 111111 ≈ 0.00045 degrees. Latitude and longitude pass
 * through unchanged.
 */
fun Location.toDto(): SetLocationDto {
  // Accuracy in metres converted to approximate degrees
  return SetLocationDto(latitude, longitude, accuracy.toDouble() / 111111)
}
