/*
 * Declares two shared TypedNavType values, one for CameraScannerType and one for
 * TransactionStatus. Both are built from the enum class, not a serializer, and both share the
 * number 24.
 */
package at.melnemex.mbanking.navtype;

import at.melnemex.mbanking.features.qrscanner.CameraScannerType;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.TransactionStatus;

public abstract class EnumNavTypeHolder {
  public static final TypedNavType type = new TypedNavType(CameraScannerType.class, 24);
  public static final TypedNavType secondType = new TypedNavType(TransactionStatus.class, 24);
}
