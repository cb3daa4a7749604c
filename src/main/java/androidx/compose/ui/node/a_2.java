package androidx.compose.ui.node;

import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;

import at.privatra.sdk.token.libraries.com.squareup.okhttp3.okhttp.Lib__CipherSuite;
import at.melnemex.mbanking.models.EBoxMessage;
import at.melnemex.mbanking.models.EBoxMessageDetail;
import at.melnemex.mbanking.models.Statement;
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;
import at.melnemex.mbanking.services.backend.BackendServiceImpl;

import com.huawei.hms.network.embedded.d9;

import java.util.Calendar;
import java.util.Comparator;

import kotlin.k_2;

/**
 * Picks one of several orderings by a, and any value not listed in the switch uses d9.a on
 * strings. Arguments of the wrong type throw ClassCastException.
 */
public final class a_2 implements Comparator {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int iA;
        int i = this.a;
        switch (i) {
            case 0:
                iA = LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
                break;
            case 1:
                iA = LayoutIntrinsics_androidKt.a((k_2) obj, (k_2) obj2);
                break;
            case 2:
                String str = (String) obj;
                String str2 = (String) obj2;
                a_2 cipherSuiteComparator = Lib__CipherSuite.b;
                int iMin = Math.min(str.length(), str2.length());
                // Compares from the fifth character on; on a common prefix the shorter string comes first
                int i4 = 4;
                // Example: "ABCDxy" and "WXYZxz" give -1 because 'y' < 'z', and "ABCDx" and
                // "WXYZx" compare equal, since the first four characters are skipped.
                while (true) {
                    if (i4 >= iMin) {
                        int length = str.length();
                        int length2 = str2.length();
                        if (length == length2) {
                            iA = 0;
                        } else if (length < length2) {
                            iA = -1;
                        } else {
                            iA = 1;
                        }
                        break;
                    } else {
                        char cCharAt = str.charAt(i4);
                        char cCharAt2 = str2.charAt(i4);
                        if (cCharAt == cCharAt2) {
                            i4++;
                        } else {
                            iA = cCharAt < cCharAt2 ? -1 : 1;
                            break;
                        }
                    }
                }
                break;
            case 3:
                iA = ((String) obj).compareTo((String) obj2);
                break;
            case 4:
                // obj2's code is on the left, so codes sort in descending order, and a null code
                // sorts after any non-null one.
                AbstractPushNotificationSetting setting = (AbstractPushNotificationSetting) obj;
                String code = ((AbstractPushNotificationSetting) obj2).getNotificationType().getCode();
                String code2 = setting.getNotificationType().getCode();
                // Reference equality also covers both codes being null; equal but distinct strings
                // fall through to compareTo, which returns 0.
                if (code == code2) {
                    iA = 0;
                } else if (code != null) {
                    iA = code2 == null ? 1 : code.compareTo(code2);
                } else {
                    iA = -1;
                }
                break;
            case 5:
                iA = BackendServiceImpl.compareEboxMessageDetails((EBoxMessageDetail) obj, (EBoxMessageDetail) obj2);
                break;
            case 6:
                iA = BackendServiceImpl.compareEboxMessages((EBoxMessage) obj, (EBoxMessage) obj2);
                break;
            case 7:
                Statement statement = (Statement) obj;
                Statement statement2 = (Statement) obj2;
                Calendar bookingDate = statement.getBookingDate();
                Calendar bookingDate2 = statement2.getBookingDate();
                if (bookingDate == null && bookingDate2 == null) {
                    iA = 0;
                } else if (bookingDate == null) {
                    iA = 1;
                } else if (bookingDate2 != null) {
                    // The arguments are swapped, so later booking dates come first; statements
                    // without a date go last.
                    iA = Long.compare(bookingDate2.getTimeInMillis(), bookingDate.getTimeInMillis());
                } else {
                    iA = -1;
                }
                break;
            case 8:
                // Double.compareTo puts NaN above every other value and -0.0 below 0.0.
                iA = ((Double) obj).compareTo((Double) obj2);
                break;
            default:
                iA = d9.a((String) obj, (String) obj2);
                break;
        }
        if (iA != 0) {
            return iA;
        }
        return 0;
    }
}
