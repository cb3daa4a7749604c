/*
 * Re-runs ComposeSwipeTabsView with the pager state, the tab and page content lambdas and the
 * offset captured at construction. Invoke casts its first argument to Composer, ignores the
 * second, and passes the stored changed mask through updateChangedFlags with bit 0 set.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSwipeTabsViewUpdater implements Function2 {

  /**
   * The same PagerState reference the caller supplied is handed back on each invoke, so state
   * changes made through it are seen by both sides.
   */
  public final PagerState pagerState;

  public final ComposableLambda tabsContent;
  public final ComposableLambda pageContent;
  public final float offset;
  public final int changed;

  public ComposeSwipeTabsViewUpdater(PagerState pagerState, ComposableLambda tabsContent, ComposableLambda pageContent, float offset, int changed) {
    this.pagerState = pagerState;
    this.tabsContent = tabsContent;
    this.pageContent = pageContent;
    this.offset = offset;
    this.changed = changed;
  }

  public Object invoke(Object p0, Object p1) {
    ComposeSwipeTabsViewKt.ComposeSwipeTabsView(pagerState, tabsContent, pageContent, offset, (Composer)p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    return Unit.INSTANCE;
  }
}
