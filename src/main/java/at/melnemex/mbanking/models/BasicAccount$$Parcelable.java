/*
 * Converts a BasicAccount to and from an Android Parcel. It writes each field in a fixed order and
 * reads them back in exactly that order. An IdentityCollection gives each object an integer key,
 * so an instance already written in the same pass is emitted only as its key and is resolved back
 * to the same object on reading. Android's CREATOR calls read with a fresh collection, and
 * writeToParcel calls write with a fresh one. Several AAccount fields are accessed by their string
 * names through InjectionUtil.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.Date;

@SuppressWarnings({"unchecked", "all", "SuspiciousIndentAfterControlStatement"})
public class BasicAccount$$Parcelable
    implements Parcelable, ParcelWrapper<BasicAccount>
{

  // The wrapped account that writeToParcel serialises and getParcel returns.
  public BasicAccount basicAccount;
  public static final Parcelable.Creator<BasicAccount$$Parcelable> CREATOR = new Parcelable.Creator<BasicAccount$$Parcelable>() {


    @Override
    public BasicAccount$$Parcelable createFromParcel(Parcel parcel) {
      return new BasicAccount$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BasicAccount$$Parcelable[] newArray(int size) {
      return new BasicAccount$$Parcelable[size];
    }

  };

  public BasicAccount$$Parcelable(BasicAccount account) {
    basicAccount = account;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(basicAccount, parcel, flags, new IdentityCollection());
  }

  // A key other than -1 means this instance was already written in this pass, so only its key is
  // written and its fields are skipped. Otherwise the instance is registered and its new key
  // precedes the fields. The parcel carries no field names, so any added, removed or reordered
  // write needs the same change in read.
  public static void write(BasicAccount basicAccount, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(basicAccount);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      int index = identityMap.put((Object) (basicAccount));
      parcel.writeInt(index);
      parcel.writeString(basicAccount.country);
      parcel.writeSerializable(basicAccount.amountAvailable);
      // Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
      parcel.writeInt(basicAccount.hidden ? 1 : 0);
      // InjectionUtil looks up the AAccount field by its string name, so renaming
      // categorySortIndex there breaks this at run time rather than at compile time.
      parcel.writeInt(InjectionUtil.getField(Integer.TYPE, AAccount.class, (Object) basicAccount, "categorySortIndex").intValue());
      parcel.writeString(basicAccount.accountName);
      parcel.writeInt(basicAccount.unavailable ? 1 : 0);
      parcel.writeInt(basicAccount.transferable ? 1 : 0);
      // A nullable Long is written as a marker int, either -1 for null or 1 followed by the long,
      // so null and 0 stay distinct.
      if (InjectionUtil.getField(Long.class, AAccount.class, (Object) basicAccount, "nextStandingOrderBookingDate") == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(InjectionUtil.getField(Long.class, AAccount.class, (Object) basicAccount, "nextStandingOrderBookingDate").longValue());
      }
      parcel.writeString(basicAccount.accountIdentifier);
      parcel.writeInt(basicAccount.settlementRecipient ? 1 : 0);
      parcel.writeSerializable(basicAccount.nextBookingDate);
      parcel.writeString(basicAccount.categoryName);
      parcel.writeLong(basicAccount.creditCardLastBillingDate);
      parcel.writeSerializable(basicAccount.instantPaymentUpperLimit);
      parcel.writeString(basicAccount.productName);
      parcel.writeString(basicAccount.number);
      parcel.writeSerializable(basicAccount.balance);
      parcel.writeString(basicAccount.bankIdentifier);
      parcel.writeSerializable(basicAccount.limit);
      parcel.writeInt(basicAccount.isDefaulAccount ? 1 : 0);
      parcel.writeInt(basicAccount.details ? 1 : 0);
      parcel.writeInt(basicAccount.electronicCashAccount ? 1 : 0);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, AAccount.class, (Object) basicAccount, "instantPaymentSepaAvailable").booleanValue() ? 1 : 0);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, AAccount.class, (Object) basicAccount, "additionalInstantPaymentFee").booleanValue() ? 1 : 0);
      parcel.writeString(basicAccount.categoryColor);
      parcel.writeInt(basicAccount.settlementCreditor ? 1 : 0);
      parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, AAccount.class, (Object) basicAccount, "instantPaymentNationalAvailable").booleanValue() ? 1 : 0);
      parcel.writeString(basicAccount.accountOwner);
      // The enum is written as its constant name, or as a null string when unset. Read converts it
      // back with Enum.valueOf, which throws IllegalArgumentException for a name no constant has.
      parcel.writeString(basicAccount.displayType == null ? null : basicAccount.displayType.name());
      parcel.writeString(basicAccount.creditCardSettlementAccount);
      parcel.writeInt(basicAccount.category);
    }
  }

  public static BasicAccount read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A key already present is either a finished instance, which is returned as is, or a
    // reservation still under construction, which signals a cycle and throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BasicAccount) identityMap.get(identity);
    }
    // A key is reserved, and the empty account is stored under it, before any field is read.
    int reservation = identityMap.reserve();
    BasicAccount basicAccount = new BasicAccount();
    identityMap.put(reservation, basicAccount);
    basicAccount.country = parcel.readString();
    basicAccount.amountAvailable = (Amount) parcel.readSerializable();
    basicAccount.hidden = parcel.readInt() == 1;
    InjectionUtil.setField(AAccount.class, (Object) basicAccount, "categorySortIndex", Integer.valueOf(parcel.readInt()));
    basicAccount.accountName = parcel.readString();
    basicAccount.unavailable = parcel.readInt() == 1;
    basicAccount.transferable = parcel.readInt() == 1;
    // Mirrors the marker from write: a negative int yields null, and otherwise the following long
    // is read; e.g. marker -1 gives null, and marker 1 reads the stored value.
    InjectionUtil.setField(AAccount.class, (Object) basicAccount, "nextStandingOrderBookingDate", parcel.readInt() < 0 ? null : parcel.readLong());
    basicAccount.accountIdentifier = parcel.readString();
    basicAccount.settlementRecipient = parcel.readInt() == 1;
    basicAccount.nextBookingDate = (Date) parcel.readSerializable();
    basicAccount.categoryName = parcel.readString();
    basicAccount.creditCardLastBillingDate = parcel.readLong();
    basicAccount.instantPaymentUpperLimit = (Amount) parcel.readSerializable();
    basicAccount.productName = parcel.readString();
    basicAccount.number = parcel.readString();
    basicAccount.balance = (Amount) parcel.readSerializable();
    basicAccount.bankIdentifier = parcel.readString();
    basicAccount.limit = (Amount) parcel.readSerializable();
    basicAccount.isDefaulAccount = parcel.readInt() == 1;
    basicAccount.details = parcel.readInt() == 1;
    basicAccount.electronicCashAccount = parcel.readInt() == 1;
    InjectionUtil.setField(AAccount.class, (Object) basicAccount, "instantPaymentSepaAvailable", parcel.readInt() == 1);
    InjectionUtil.setField(AAccount.class, (Object) basicAccount, "additionalInstantPaymentFee", parcel.readInt() == 1);
    basicAccount.categoryColor = parcel.readString();
    basicAccount.settlementCreditor = parcel.readInt() == 1;
    InjectionUtil.setField(AAccount.class, (Object) basicAccount, "instantPaymentNationalAvailable", parcel.readInt() == 1);
    basicAccount.accountOwner = parcel.readString();
    String enumName = parcel.readString();
    basicAccount.displayType = enumName == null ? null : (at.melnemex.mbanking.models.AAccount.DisplayType) Enum.valueOf(AAccount.DisplayType.class, enumName);
    basicAccount.creditCardSettlementAccount = parcel.readString();
    basicAccount.category = parcel.readInt();
    at.melnemex.mbanking.models.BasicAccount readAccount = basicAccount;
    // The finished account is also stored under the key read from the parcel, so a later
    // occurrence of that key in the same pass returns this same instance.
    identityMap.put(identity, readAccount);
    return readAccount;
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the contents include no file descriptors.
    return 0;
  }

  @Override
  public BasicAccount getParcel() {
    return basicAccount;
  }

}
