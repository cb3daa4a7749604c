/*
 * Equality, hashCode and copy cover only name and url; documentName, documentType and updatable
 * sit outside the constructor and change only through the three setters.
 */
package at.melnemex.mbanking.models

data class BigDataSettingsDocument (var name: String? = null, var url: String? = null) {
    var documentName: String? = null
        private set
    var documentType: String? = null
        private set
    var updatable: Boolean = false
        private set

    fun setDocumentName(documentName: String?) { this.documentName = documentName }
    fun setDocumentType(documentType: String?) { this.documentType = documentType }
    fun setUpdatable(updatable: Boolean) { this.updatable = updatable }
}
