/*
 * Comparator that picks its ordering from the int given to the constructor; compare casts both
 * arguments to the type that case expects and returns that result with no further tie-break.
 */
package androidx.compose.ui.node;


import at.melnemex.mbanking.models.EBoxMessage;
import at.melnemex.mbanking.models.EBoxMessageDetail;
import at.melnemex.mbanking.models.Statement;
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;


import java.util.Calendar;
import java.util.Comparator;


/**
 * Picks one of several orderings by a, and any value not listed in the switch uses the natural
 * order. Arguments of the wrong type throw ClassCastException.
 */
public final class a_2 implements Comparator {
    /**
     * Fixed at construction; only 3, 4, 7 and 8 get their own ordering.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int iA;
        int i = this.a;
        switch (i) {
            case 3:
                iA = ((String) obj).compareTo((String) obj2);
                break;
            case 4:
                AbstractPushNotificationSetting setting = (AbstractPushNotificationSetting) obj;
                // The codes are read reversed, obj2's first, so settings sort by notification type
                // code in descending order.
                String code = ((AbstractPushNotificationSetting) obj2).getNotificationType().getCode();
                String code2 = setting.getNotificationType().getCode();
                // A reference check comes first; distinct but equal strings fall through to
                // compareTo, which also gives 0. A null code sorts after any non-null one.
                if (code == code2) {
                    iA = 0;
                } else if (code != null) {
                    iA = code2 == null ? 1 : code.compareTo(code2);
                } else {
                    iA = -1;
                }
                break;
            case 7:
                Statement statement = (Statement) obj;
                Statement statement2 = (Statement) obj2;
                Calendar bookingDate = statement.getBookingDate();
                Calendar bookingDate2 = statement2.getBookingDate();
                // Newest booking date first, null dates last. For example, obj at 2000 ms and obj2
                // at 1000 ms give Long.compare(1000, 2000) = -1, so obj comes first.
                if (bookingDate == null && bookingDate2 == null) {
                    iA = 0;
                } else if (bookingDate == null) {
                    iA = 1;
                } else if (bookingDate2 != null) {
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
                iA = ((Comparable) obj).compareTo(obj2);
                break;
        }
        if (iA != 0) {
            return iA;
        }
        return 0;
    }
}
