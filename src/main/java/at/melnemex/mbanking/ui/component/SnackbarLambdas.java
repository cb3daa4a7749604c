/*
 * Holds composable lambda singletons for snackbars, labels, a dropdown item and a circle badge.
 * Each is built once at class load by wrapping a shared Function2 in composableLambdaInstance with
 * a fixed key. Callers reuse these fields instead of creating new wrappers.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SnackbarLambdas {

  /**
   * The false argument creates an untracked instance, and the same holds for every field here.
   */
  public static final ComposableLambda snackbarLambda =
      ComposableLambdaKt.composableLambdaInstance(-1187681269, false, ComponentLambdaSingleton.snackbarLambda);


  /**
   * Its key matches the one SnackbarCloseIconLambda passes to traceEventStart.
   */
  public static final ComposableLambda closeIconLambda =
      ComposableLambdaKt.composableLambdaInstance(-1915614125, false, SnackbarCloseIconLambda.INSTANCE);


  public static final ComposableLambda ninthLambda =
      ComposableLambdaKt.composableLambdaInstance(102246756, false, DropDownItemLambdas.ninth);


  public static final ComposableLambda infoLabelLambda =
      ComposableLambdaKt.composableLambdaInstance(-946627096, false, ComponentLambdaSingleton.infoLabelLambda);


  public static final ComposableLambda errorLabelLambda =
      ComposableLambdaKt.composableLambdaInstance(1903104543, false, ComponentLambdaSingleton.errorLabelLambda);


  public static final ComposableLambda warningLabelLambda =
      ComposableLambdaKt.composableLambdaInstance(-1813096608, false, ComponentLambdaSingleton.warningLabelLambda);


  public static final ComposableLambda successLabelLambda =
      ComposableLambdaKt.composableLambdaInstance(-1234330463, false, ComponentLambdaSingleton.successLabelLambda);


  public static final ComposableLambda circleBadgeLambda =
      ComposableLambdaKt.composableLambdaInstance(1041414819, false, CircleBadgeContent.INSTANCE);

}
