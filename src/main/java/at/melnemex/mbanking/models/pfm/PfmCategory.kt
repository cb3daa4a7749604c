/*
 * A category with id, name, type, colour, icon, custom flag and optional parent, holding child
 * categories and an overridable display name.
 */
package at.melnemex.mbanking.models.pfm

class PfmCategory(
    override var categoryId: String = "",
    override var categoryName: String = "",
    override var categoryType: String = "",
    override var categoryColor: Int = 0,
    override var categoryIcon: String = "",
    var custom: Boolean = false,
    var parentCategoryId: String?
) : AbstractPfmCategory() {

    /**
     * Falls back to categoryName until set, e.g. "Food" until displayName = "Groceries".
     */
    var displayName: String
        get() = this._displayName ?: this.categoryName
        set(value) {_displayName = value}

    private var _displayName: String? = null
    val children = mutableListOf<PfmCategory>()
}
