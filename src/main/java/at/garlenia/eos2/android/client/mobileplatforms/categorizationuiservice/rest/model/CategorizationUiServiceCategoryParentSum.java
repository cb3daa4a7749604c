/*
 * Amounts for one parent category, plus the same figures for each of its child categories, as read
 * by Gson from the category sums response. Each entry pairs a category with income, expense and
 * difference as BigDecimal, and the child list holds CategorizationUiServiceCategorySum objects.
 * Fields change through plain setters or through chained methods that return this. equals,
 * hashCode and toString cover all five fields, including the child list.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CategorizationUiServiceCategoryParentSum implements Serializable {
    /**
     * Not referenced by the annotations below, which repeat the same strings; a key rename must
     * change both places.
     */
    public static final String SERIALIZED_NAME_CATEGORY = "category";
    public static final String SERIALIZED_NAME_CATEGORY_CHILD_SUM = "categoryChildSum";
    public static final String SERIALIZED_NAME_DIFFERENCE = "difference";
    public static final String SERIALIZED_NAME_EXPENSE = "expense";
    public static final String SERIALIZED_NAME_INCOME = "income";
    private static final long serialVersionUID = 1;
    @SerializedName("category")
    private CategorizationUiServiceMappingCategory category;
    @SerializedName("categoryChildSum")
    private List<CategorizationUiServiceCategorySum> categoryChildSum = new ArrayList<>();
    @SerializedName("difference")
    private BigDecimal difference;
    @SerializedName("expense")
    private BigDecimal expense;
    @SerializedName("income")
    private BigDecimal income;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Appends to whatever list is current, which may be a list handed in by a caller; if that list
     * is unmodifiable, this throws UnsupportedOperationException.
     */
    public CategorizationUiServiceCategoryParentSum addCategoryChildSumItem(CategorizationUiServiceCategorySum categoryChildSumItem) {
        this.categoryChildSum.add(categoryChildSumItem);
        return this;
    }

    public CategorizationUiServiceCategoryParentSum category(CategorizationUiServiceMappingCategory category) {
        this.category = category;
        return this;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made by either side are seen by
     * the other.
     */
    public CategorizationUiServiceCategoryParentSum categoryChildSum(List<CategorizationUiServiceCategorySum> categoryChildSum) {
        this.categoryChildSum = categoryChildSum;
        return this;
    }

    public CategorizationUiServiceCategoryParentSum difference(BigDecimal difference) {
        this.difference = difference;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategorizationUiServiceCategoryParentSum categorizationUiServiceCategoryParentSum = (CategorizationUiServiceCategoryParentSum) o;
        // BigDecimal.equals also compares scale, so amounts of 10.0 and 10.00 make two sums
        // unequal; the child lists must match element by element and in the same order.
        return Objects.equals(this.category, categorizationUiServiceCategoryParentSum.category) && Objects.equals(this.difference, categorizationUiServiceCategoryParentSum.difference) && Objects.equals(this.income, categorizationUiServiceCategoryParentSum.income) && Objects.equals(this.expense, categorizationUiServiceCategoryParentSum.expense) && Objects.equals(this.categoryChildSum, categorizationUiServiceCategoryParentSum.categoryChildSum);
    }

    public CategorizationUiServiceCategoryParentSum expense(BigDecimal expense) {
        this.expense = expense;
        return this;
    }

    public CategorizationUiServiceMappingCategory getCategory() {
        return this.category;
    }

    /**
     * Hands out the live list; changing it changes this object.
     */
    public List<CategorizationUiServiceCategorySum> getCategoryChildSum() {
        return this.categoryChildSum;
    }

    public BigDecimal getDifference() {
        return this.difference;
    }

    public BigDecimal getExpense() {
        return this.expense;
    }

    public BigDecimal getIncome() {
        return this.income;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals; BigDecimal's hashCode also depends on scale, so
        // hashing stays consistent with that rule.
        return Objects.hash(this.category, this.difference, this.income, this.expense, this.categoryChildSum);
    }

    public CategorizationUiServiceCategoryParentSum income(BigDecimal income) {
        this.income = income;
        return this;
    }

    public void setCategory(CategorizationUiServiceMappingCategory category) {
        this.category = category;
    }

    public void setCategoryChildSum(List<CategorizationUiServiceCategorySum> categoryChildSum) {
        this.categoryChildSum = categoryChildSum;
    }

    public void setDifference(BigDecimal difference) {
        this.difference = difference;
    }

    public void setExpense(BigDecimal expense) {
        this.expense = expense;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CategorizationUiServiceCategoryParentSum {\n");
        sb.append("    category: ");
        sb.append(toIndentedString(this.category));
        sb.append("\n");
        sb.append("    difference: ");
        sb.append(toIndentedString(this.difference));
        sb.append("\n");
        sb.append("    income: ");
        sb.append(toIndentedString(this.income));
        sb.append("\n");
        sb.append("    expense: ");
        sb.append(toIndentedString(this.expense));
        sb.append("\n");
        sb.append("    categoryChildSum: ");
        // The child list prints through List.toString, and toIndentedString pushes each child's
        // inner lines four spaces further in.
        sb.append(toIndentedString(this.categoryChildSum));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
