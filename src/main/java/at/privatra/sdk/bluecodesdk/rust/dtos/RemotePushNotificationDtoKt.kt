/*
 * Copies a public remote push notification's type and value, field for field, into the wire DTO.
 */
@file:JvmName("RemotePushNotificationDtoKt")

package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.public_.models.BCUiRemotePushNotification

fun BCUiRemotePushNotification.toDto(): RemotePushNotificationDto = RemotePushNotificationDto(
    notificationType = notificationType,
    value = value,
)
