/*
 * Holds one statement category's id, name, integer color and icon string.
 */
package at.melnemex.mbanking.models.pfm

data class StatementCategory(
     val categoryId: String,
     val categoryName: String,
     val color: Int,
     val icon: String
    )
