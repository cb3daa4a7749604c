/*
 * A Document identified only by its path, which alone decides equality and hashing.
 */
package at.melnemex.mbanking.business.models

import androidx.compose.runtime.internal.StabilityInferred
import at.melnemex.mbanking.models.Document

@StabilityInferred(parameters = 1)
data class CostTransparencyDocument(val path: String) : Document()
