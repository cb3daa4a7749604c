/*
 * One category's income, expense and difference as exact BigDecimal values, used as the child
 * entries of CategorizationUiServiceCategoryParentSum. It is a mutable Gson-mapped bean: chained
 * methods set a field and return this, and plain setters do the same without chaining. equals,
 * hashCode and toString cover all four fields.
 */
package at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public class CategorizationUiServiceCategorySum implements Serializable {
    /**
     * Not referenced by the annotations below, which repeat the same strings; a key rename must
     * change both places.
     */
    public static final String SERIALIZED_NAME_CATEGORY = "category";
    public static final String SERIALIZED_NAME_DIFFERENCE = "difference";
    public static final String SERIALIZED_NAME_EXPENSE = "expense";
    public static final String SERIALIZED_NAME_INCOME = "income";
    private static final long serialVersionUID = 1;
    @SerializedName("category")
    private CategorizationUiServiceMappingCategory category;
    /**
     * Stored as given; no code here derives it from income and expense.
     */
    @SerializedName("difference")
    private BigDecimal difference;
    @SerializedName("expense")
    private BigDecimal expense;
    @SerializedName("income")
    private BigDecimal income;

    /**
     * Lets the nested category's multi-line toString sit indented under the category line; a null
     * field prints as the word null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public CategorizationUiServiceCategorySum category(CategorizationUiServiceMappingCategory category) {
        this.category = category;
        return this;
    }

    /**
     * Hands back this so calls chain, e.g. new
     * CategorizationUiServiceCategorySum().income(i).expense(e).difference(d).
     */
    public CategorizationUiServiceCategorySum difference(BigDecimal difference) {
        this.difference = difference;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategorizationUiServiceCategorySum categorizationUiServiceCategorySum = (CategorizationUiServiceCategorySum) o;
        // BigDecimal.equals also compares scale, so an income of 5 and an income of 5.00 make two
        // sums unequal, though compareTo would treat them as the same.
        return Objects.equals(this.category, categorizationUiServiceCategorySum.category) && Objects.equals(this.difference, categorizationUiServiceCategorySum.difference) && Objects.equals(this.income, categorizationUiServiceCategorySum.income) && Objects.equals(this.expense, categorizationUiServiceCategorySum.expense);
    }

    public CategorizationUiServiceCategorySum expense(BigDecimal expense) {
        this.expense = expense;
        return this;
    }

    public CategorizationUiServiceMappingCategory getCategory() {
        return this.category;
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
        // Hashes the same four fields equals compares, so equal sums always get equal hashes.
        return Objects.hash(this.category, this.difference, this.income, this.expense);
    }

    public CategorizationUiServiceCategorySum income(BigDecimal income) {
        this.income = income;
        return this;
    }

    public void setCategory(CategorizationUiServiceMappingCategory category) {
        this.category = category;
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
        sb.append("class CategorizationUiServiceCategorySum {\n");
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
        sb.append("}");
        return sb.toString();
    }
}
