/*
 * Holds four untracked composable lambda singletons. Each is created at class load by wrapping one
 * of the tenth through thirteenth DropDownItemLambdas entries in composableLambdaInstance with its
 * own fixed key.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarIconResources {

  /**
   * All four fields follow the same pattern; only the key and the wrapped block differ.
   */
  public static final ComposableLambda tenthLambda =
      ComposableLambdaKt.composableLambdaInstance(-600206448, false, DropDownItemLambdas.tenth);


  public static final ComposableLambda eleventhLambda =
      ComposableLambdaKt.composableLambdaInstance(1592307345, false, DropDownItemLambdas.eleventh);


  public static final ComposableLambda twelfthLambda =
      ComposableLambdaKt.composableLambdaInstance(838577562, false, DropDownItemLambdas.twelfth);


  public static final ComposableLambda thirteenthLambda =
      ComposableLambdaKt.composableLambdaInstance(813830799, false, DropDownItemLambdas.thirteenth);

}
