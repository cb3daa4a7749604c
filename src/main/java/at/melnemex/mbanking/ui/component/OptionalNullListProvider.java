/*
 * Builds a fresh list on each call: a leading null when includeNull is true, then every element of
 * items in order, so true with [a, b] gives [null, a, b] and the stored list is left as it was.
 */
package at.melnemex.mbanking.ui.component;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class OptionalNullListProvider implements Function0 {
  public final ArrayList items;
  public final boolean includeNull;

  public OptionalNullListProvider(boolean includeNull, ArrayList items) {
    this.includeNull = includeNull;
    this.items = items;
  }

  @Override
  public final Object invoke() {
    ArrayList list = new ArrayList();

    if (includeNull) list.add(null);

    list.addAll(items);

    return list;
  }
}
