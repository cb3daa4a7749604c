/*
 * Keeps the constructor arguments of one DropDownItemKt.DropDownDialog call and replays that call,
 * in the same argument order, when invoked with a Composer and flags, so the dialog can be
 * recomposed from this object alone.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedComposable implements Function2 {
  public final int changedFlags;
  public final boolean leadingFlag;
  public final boolean middleFlag;
  /**
   * The same list instance is handed to the dialog on every replay.
   */
  public final ArrayList items;
  public final boolean trailingFlag;
  public final Modifier modifier;
  public final String label;
  public final String text;
  public final Function1 hint;
  public final DropDownItem dropDownItem;
  /**
   * Passed through untouched as the last argument, unlike changedFlags, which gains the force bit
   * before use.
   */
  public final int defaultFlags;

  public ParameterizedComposable(
      Modifier modifier,
      String label,
      String text,
      DropDownItem dropDownItem,
      ArrayList items,
      boolean leadingFlag,
      boolean middleFlag,
      boolean trailingFlag,
      Function1 hint,
      int changedFlags,
      int defaultFlags) {

    this.modifier = modifier;
    this.label = label;
    this.text = text;
    this.dropDownItem = dropDownItem;
    this.items = items;
    this.leadingFlag = leadingFlag;
    this.middleFlag = middleFlag;
    this.trailingFlag = trailingFlag;
    this.hint = hint;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composerValue, Object flagsValue) {
    Composer composer = (Composer) composerValue;
    ((Integer) flagsValue).getClass();
    // For example, a stored changedFlags of 6 becomes 7 before going through updateChangedFlags;
    // the flags argument given to invoke plays no part.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    DropDownItemKt.DropDownDialog(this.modifier, this.label, this.text, this.dropDownItem,
        this.items, this.leadingFlag,
        this.middleFlag, this.trailingFlag, this.hint, composer, updatedFlags, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
