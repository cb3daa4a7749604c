/*
 * Converts three public render enums to their DTO counterparts by matching constant names, not
 * positions. valueOf throws IllegalArgumentException when the DTO enum has no constant of the same
 * name. Any public constant that is added or renamed therefore needs an identically named DTO
 * constant.
 */
@file:JvmName("RenderTypeDtosKt")

package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderLayoutType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRendererCustomContentType

fun BCUiRenderType.toDto():  RenderTypesDto = RenderTypesDto.valueOf(name)

/**
 * For example, a public constant named DEFAULT_LAYOUT becomes RenderLayoutTypesDto.DEFAULT_LAYOUT,
 * which Gson then writes as "defaultRenderLayout".
 */
fun BCUiRenderLayoutType.toDto():  RenderLayoutTypesDto = RenderLayoutTypesDto.valueOf(name)

fun BCUiRendererCustomContentType.toDto():  RendererCustomContentTypesDto = RendererCustomContentTypesDto.valueOf(name)
