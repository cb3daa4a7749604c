/*
 * Declares the mutable id, name, color, type and icon that each concrete PFM category must supply,
 * with no storage of its own.
 */
package at.melnemex.mbanking.models.pfm

abstract class AbstractPfmCategory {
    abstract var categoryId: String
    abstract var categoryName: String
    abstract var categoryColor: Int
    abstract var categoryType: String
    abstract var categoryIcon: String
}
