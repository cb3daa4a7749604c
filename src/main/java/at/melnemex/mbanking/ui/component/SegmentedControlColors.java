/*
 * Value holder for six Compose colors: a text, a border and a toggle color each for the checked
 * and unchecked segment states. The colors are kept as packed long values and compared, hashed and
 * printed through the Color helpers, so two instances are equal exactly when all six colors match.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.ui.graphics.Color;

public final class SegmentedControlColors {
  public final long checkedBorderColor;
  public final long checkedTextColor;
  public final long checkedToggleColor;
  public final long uncheckedBorderColor;
  public final long uncheckedTextColor;
  public final long uncheckedToggleColor;

  /**
   * The parameter order (text, border, toggle, each checked then unchecked) differs from the field
   * declaration order; equals, hashCode and toString follow the parameter order.
   */
  public SegmentedControlColors(long checkedTextColor, long uncheckedTextColor, long checkedBorderColor,
      long uncheckedBorderColor, long checkedToggleColor, long uncheckedToggleColor) {
    this.checkedTextColor = checkedTextColor;
    this.uncheckedTextColor = uncheckedTextColor;
    this.checkedBorderColor = checkedBorderColor;
    this.uncheckedBorderColor = uncheckedBorderColor;
    this.checkedToggleColor = checkedToggleColor;
    this.uncheckedToggleColor = uncheckedToggleColor;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SegmentedControlColors)) {
      return false;
    }
    SegmentedControlColors segmentedControlColors = (SegmentedControlColors) obj;
    // Colors are compared one at a time, and the first mismatch returns false without looking at
    // the later ones.
    if (!Color.equals_impl0(this.checkedTextColor, segmentedControlColors.checkedTextColor)) {
      return false;
    }
    if (!Color.equals_impl0(this.uncheckedTextColor, segmentedControlColors.uncheckedTextColor)) {
      return false;
    }
    if (!Color.equals_impl0(this.checkedBorderColor, segmentedControlColors.checkedBorderColor)) {
      return false;
    }
    if (!Color.equals_impl0(this.uncheckedBorderColor, segmentedControlColors.uncheckedBorderColor)) {
      return false;
    }
    if (!Color.equals_impl0(this.checkedToggleColor, segmentedControlColors.checkedToggleColor)) {
      return false;
    }
    return Color.equals_impl0(this.uncheckedToggleColor, segmentedControlColors.uncheckedToggleColor);
  }

  @Override
  public final int hashCode() {
    // Folds the six color hashes with the multiplier 31 in constructor order, and int overflow
    // wraps; if every color hash were 1, the steps would give 32, 993, 30784, 954305 and finally
    // 29583456.
    return (((((((((Color.hashCode_impl(this.checkedTextColor) * 31) + Color.hashCode_impl(this.uncheckedTextColor)) * 31) + Color.hashCode_impl(this.checkedBorderColor)) * 31) + Color.hashCode_impl(this.uncheckedBorderColor)) * 31) + Color.hashCode_impl(this.checkedToggleColor)) * 31) + Color.hashCode_impl(this.uncheckedToggleColor);
  }

  @Override
  public final String toString() {
    long checkedText = this.checkedTextColor;
    String checkedTextString = Color.toString_impl(checkedText);
    long uncheckedText = this.uncheckedTextColor;
    String uncheckedTextString = Color.toString_impl(uncheckedText);
    long checkedBorder = this.checkedBorderColor;
    String checkedBorderString = Color.toString_impl(checkedBorder);
    long uncheckedBorder = this.uncheckedBorderColor;
    String uncheckedBorderString = Color.toString_impl(uncheckedBorder);
    long checkedToggle = this.checkedToggleColor;
    String checkedToggleString = Color.toString_impl(checkedToggle);
    long uncheckedToggle = this.uncheckedToggleColor;
    // The last color is converted inline while the other five were converted into locals above;
    // the output lists all six as name=value pairs.
    return "SegmentedControlColors(checkedTextColor=" + checkedTextString + ", uncheckedTextColor=" + uncheckedTextString + ", checkedBorderColor=" + checkedBorderString + ", uncheckedBorderColor=" + uncheckedBorderString + ", checkedToggleColor=" + checkedToggleString + ", uncheckedToggleColor=" + Color.toString_impl(uncheckedToggle) + ")";
  }
}
