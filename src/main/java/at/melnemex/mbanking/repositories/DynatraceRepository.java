/*
 * Holds one public, mutable, insertion-ordered map field named entries, with no logic of its own.
 */
package at.melnemex.mbanking.repositories;

import java.util.LinkedHashMap;

public final class DynatraceRepository {
  public LinkedHashMap entries;
}
