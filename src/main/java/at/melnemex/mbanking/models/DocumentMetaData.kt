/*
 * Describes a document by type and title; new instances start check-required but unchecked.
 */
package at.melnemex.mbanking.models

data class DocumentMetaData(
    var type: String,
    var title: String,
    var checkRequired: Boolean = true,
    var checked: Boolean = false
)
