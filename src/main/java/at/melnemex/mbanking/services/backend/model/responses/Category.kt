/*
 * A category has a required ID, and its name, color and icon default to null.
 */
package at.melnemex.mbanking.services.backend.model.responses

data class Category(
    val categoryId: String,
    val categoryName: String? = null,
    val color: String? = null,
    val icon: String? = null
)
