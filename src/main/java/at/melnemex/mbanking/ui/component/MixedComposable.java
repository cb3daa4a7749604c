/*
 * Replays one of three composables from stored arguments when invoked with a Composer and flags: a
 * dropdown container, a clickable card container or an account statements header. Each constructor
 * sets switching_field to 0, 1 or 2 and fills the two shared Object fields with different types,
 * so invoke casts them per variant. The two int fields also swap roles: in variant 0 trailingFlags
 * is turned into the forced changed flags, while in variants 1 and 2 leadingFlags is.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import at.melnemex.mbanking.ui.component.containers.ContainersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MixedComposable implements Function2 {
  public final int leadingFlags;
  public final Modifier modifier;
  /**
   * Holds a Function0 in variants 0 and 1 and the title String in variant 2.
   */
  public final Object dropDownItem;
  public final boolean enabled;
  public final int trailingFlags;
  /**
   * Holds a ComposableLambda in variants 0 and 1 and the subtitle String in variant 2.
   */
  public final Object composable;
  // Selects which composable this lambda calls.
  public final int switching_field;

  public MixedComposable(
      Modifier modifier,
      boolean enabled,
      int leadingFlags,
      Function0 content,
      ComposableLambda composableLambda,
      int trailingFlags) {

    this.switching_field = 0;
    this.modifier = modifier;
    this.enabled = enabled;
    this.leadingFlags = leadingFlags;
    this.dropDownItem = content;
    this.composable = composableLambda;
    this.trailingFlags = trailingFlags;
  }

  public MixedComposable(
      Modifier modifier,
      Function0 onClick,
      boolean enabled,
      ComposableLambda composableLambda,
      int leadingFlags,
      int trailingFlags) {

    this.switching_field = 1;
    this.modifier = modifier;
    this.dropDownItem = onClick;
    this.enabled = enabled;
    this.composable = composableLambda;
    this.leadingFlags = leadingFlags;
    this.trailingFlags = trailingFlags;
  }

  public MixedComposable(
      Modifier modifier,
      String title,
      String subtitle,
      boolean enabled,
      int leadingFlags,
      int trailingFlags) {

    this.switching_field = 2;
    this.modifier = modifier;
    this.dropDownItem = title;
    this.composable = subtitle;
    this.enabled = enabled;
    this.leadingFlags = leadingFlags;
    this.trailingFlags = trailingFlags;
  }

  @Override
  public final Object invoke(Object composerValue, Object flagsValue) {
    switch (this.switching_field) {
      case 0: {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
            trailingFlags | 1);
        // The unforced value, leadingFlags, is passed first and unchanged, and DropdownContainer
        // takes both flag values before its other arguments.
        DropDownItemKt.DropdownContainer(leadingFlags, updatedFlags, composer,
            (ComposableLambda) composable, modifier,
            (Function0) dropDownItem, enabled);
        break;
      }
      case 1: {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
            leadingFlags | 1);
        // Here the forced value comes first and trailingFlags follows as is, the reverse of
        // variant 0.
        ContainersKt.clickableCardContainer(updatedFlags, trailingFlags, composer,
            (ComposableLambda) composable, modifier,
            (Function0) dropDownItem, enabled);
        break;
      }
      default: {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
            leadingFlags | 1);
        // Any switching_field other than 0 or 1 lands here, where both shared fields must be
        // Strings or the casts throw.
        PFMAccountStatementsHeader.AccountStatementsHeader(modifier, (String) dropDownItem,
            (String) composable, enabled, composer, updatedFlags, trailingFlags);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
