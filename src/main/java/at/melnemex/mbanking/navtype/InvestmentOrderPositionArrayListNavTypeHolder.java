/*
 * Declares a shared TypedNavType built from the default serializable serializer with number 8,
 * unique among these holders.
 */
package at.melnemex.mbanking.navtype;

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer;

public abstract class InvestmentOrderPositionArrayListNavTypeHolder {
  public static final TypedNavType type = new TypedNavType(new DefaultSerializableNavTypeSerializer(), 8);
}
