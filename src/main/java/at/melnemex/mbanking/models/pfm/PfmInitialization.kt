package at.melnemex.mbanking.models.pfm

import at.melnemex.mbanking.models.DocumentMetaData

/**
 * Holds document metadata and an optional checkbox flag, which is null by default.
 */
data class PfmInitialization(val documents: List<DocumentMetaData> = mutableListOf(), val showDefaultCheckbox: Boolean? = null)
