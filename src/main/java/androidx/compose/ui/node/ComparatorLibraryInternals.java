// Orderings of the merged Comparator androidx.compose.ui.node.a_2 that no caller builds: the
// libraries' own (compose LayoutNode and layout intrinsics, the payment SDK okhttp cipher-suite
// order, the Huawei network string order as the default) and the e-box orderings 5 and 6. Only
// kinds 4 and 7 are built. This file stays out of the build (see README).
package androidx.compose.ui.node;

import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;
import at.privatra.sdk.token.libraries.com.squareup.okhttp3.okhttp.Lib__CipherSuite;
import at.melnemex.mbanking.services.backend.BackendServiceImpl;
import com.huawei.hms.network.embedded.d9;
import kotlin.k_2;

final class ComparatorLibraryInternals {
    static int compare(int i, Object obj, Object obj2) {
        int iA;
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
            case 5:
                iA = BackendServiceImpl.compareEboxMessageDetails((EBoxMessageDetail) obj, (EBoxMessageDetail) obj2);
                break;
            case 6:
                iA = BackendServiceImpl.compareEboxMessages((EBoxMessage) obj, (EBoxMessage) obj2);
                break;
            default:
                iA = d9.a((String) obj, (String) obj2);
                break;
        }
        return iA;
    }
}
