/*
 * Replays either a PDF item row or a secondary icon button from stored arguments when invoked with
 * a Composer and flags. The constructor taking a hint String and a TextStyle sets switching_field
 * to 0 and leads to PDFItem.PdfItemRow; the one taking two o_2 contents and a second Function0
 * sets it to 1 and leads to ButtonsKt.secondaryIconButton. The shared fields change type with the
 * variant and invoke casts them to match, passing defaultFlags through unchanged in both cases.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import at.melnemex.mbanking.ui.component.butons.ButtonsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
  public final int changedFlags;
  public final boolean enabled;
  public final Function0 callback;
  public final Modifier modifier;
  public final String text;
  /**
   * The hint String in variant 0, and the leading o_2 content in variant 1.
   */
  public final Object labelHint;
  /**
   * A Function1 in variant 0, and the trailing o_2 content in variant 1.
   */
  public final Function content;
  /**
   * The TextStyle in variant 0, and the second Function0 callback in variant 1.
   */
  public final Object labelText;
  public final int defaultFlags;
  // Selects which composable this lambda calls.
  public final int switching_field;

  public TextFieldComposable(
      Modifier modifier,
      String text,
      String hint,
      boolean enabled,
      Function1 content,
      TextStyle textStyle,
      Function0 callback,
      int changedFlags,
      int defaultFlags) {

    this.switching_field = 0;
    this.modifier = modifier;
    this.text = text;
    this.labelHint = hint;
    this.enabled = enabled;
    this.content = content;
    this.labelText = textStyle;
    this.callback = callback;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  public TextFieldComposable(
      Modifier modifier,
      String text,
      kotlin.jvm.functions.o_2 leadingContent,
      kotlin.jvm.functions.o_2 trailingContent,
      boolean enabled,
      Function0 callback,
      Function0 secondaryCallback,
      int changedFlags,
      int defaultFlags) {

    this.switching_field = 1;
    this.modifier = modifier;
    this.text = text;
    this.labelHint = leadingContent;
    this.content = trailingContent;
    this.enabled = enabled;
    this.callback = callback;
    this.labelText = secondaryCallback;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composerValue, Object flagsValue) {
    switch (this.switching_field) {
      case 0: {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
            this.changedFlags | 1);
        // The argument order mirrors the constructor: modifier, text, hint, enabled, content,
        // style, callback.
        PDFItem.PdfItemRow(this.modifier, this.text, (String) this.labelHint, this.enabled,
            (Function1) this.content, (TextStyle) this.labelText,
            this.callback, composer, updatedFlags, this.defaultFlags);
        break;
      }
      default: {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
            this.changedFlags | 1);
        ButtonsKt.secondaryIconButton(
            this.modifier,
            this.text,
            (kotlin.jvm.functions.o_2) this.labelHint,
            (kotlin.jvm.functions.o_2) this.content,
            this.enabled,
            this.callback,
            (Function0) this.labelText,
            composer,
            updatedFlags,
            this.defaultFlags);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
