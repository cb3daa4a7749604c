package at.melnemex.mbanking.navtype;

import com.jakewharton.retrofit2.adapter.rxjava2.e;

/**
 * Built once when the class loads. The second argument is the slot index.
 */
public abstract class NavTypeSlot16 {
  public static final TypedNavType type = new TypedNavType(new e(17), 16);
}
