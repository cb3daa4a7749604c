package at.melnemex.mbanking.services.session;

import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.util.Base64;

import at.melnemex.mbanking.models.StrongAuthenticationResult;
import at.melnemex.mbanking.uielements.AbstractScannerView;
import at.melnemex.mbanking.uielements.IbanScannerView;
import at.melnemex.mbanking.uielements.TextScannerView;
import at.melnemex.mbanking.viewmodel.TransactionConfirmViewModel;
import at.melnemex.mbanking.viewmodel.StrongAuthViewModel;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceDetailViewModel;
import at.melnemex.mbanking.viewmodel.TransactionViewModel3;
import at.melnemex.mbanking.viewmodel.LogoutViewModel;
import at.melnemex.mbanking.viewmodel.AddPushNotificationViewModel;

import com.google.android.datatransport.runtime.k_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.l;

import org.slf4j.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One class implements many callback interfaces. kind picks the behaviour inside each method, and
 * each method uses only its own set of kind values.
 */
public final class SessionCallbackDispatcher implements Function, Consumer, OnFailureListener, com.huawei.hmf.tasks.c_2,
        com.google.android.datatransport.runtime.scheduling.persistence.g_2, ShapeAppearanceModel.CornerSizeUnaryOperator,
        TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Continuation {
    public final int kind;

    /**
     * Ignores kind.
     */
    public CornerSize apply(CornerSize size) {
        return MaskableFrameLayout.a(size);
    }

    public SessionCallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * apply handles kinds 0–3, 11 and 12 explicitly. Any other kind is treated as a Cursor.
     */
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return (StrongAuthenticationResult) obj;
            case 1:
                return l.just((List) obj);
            case 2:
                Logger sessionLog = SessionManager.LOG;
                return "";
            case 3:
                List list = (List) obj;
                SessionManager.LOG.getClass();
                return l.just(new ArrayList(list));
            case 11:
                // Kind 11 passes each error to kind 12, which decides per error whether a retry
                // happens.
                return ((l) obj).flatMap(new SessionCallbackDispatcher(12));
            case 12:
                Throwable th = (Throwable) obj;
                // A value triggers a retry; null is not allowed as an item.
                return th instanceof IOException ? l.just(th) : l.error(th);
            default:
                // Reads column 1 as a required name, column 2 as a priority code, and column 3 as
                // optional Base64 extras. Rows are read from the cursor's current position, and
                // the cursor is not closed here.
                Cursor cursor = (Cursor) obj;
                List<k_2> arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    String string = cursor.getString(1);
                    // A null name aborts the whole read with NullPointerException, and rows
                    // collected so far are dropped.
                    if (string == null) {
                        throw new NullPointerException("Null backendName");
                    }
                    com.google.android.datatransport.e priority = com.google.android.datatransport.runtime.util.a_2.b(cursor.getInt(2));
                    String string2 = cursor.getString(3);
                    // Flag 0 is Base64.DEFAULT. A null column gives null extras, not an empty
                    // array.
                    byte[] extras = string2 == null ? null : Base64.decode(string2, 0);
                    arrayList.add(new k_2(string, extras, priority));
                }
                return arrayList;
        }
    }

    /**
     * Kinds 4–6 are the error callbacks for the parallel loads in SessionStepFunction kind 5.
     * Unlisted kinds fall to default.
     */
    public void accept(Object obj) {
        switch (this.kind) {
            case 4:
                SessionManager.LOG.getClass();
                return;
            case 5:
                SessionManager.LOG.getClass();
                return;
            case 6:
                SessionManager.LOG.getClass();
                return;
            case 13:
                Logger deviceDetailLog = AuthorizationDeviceDetailViewModel.LOG;
                return;
            case 14:
                Logger confirmLog = TransactionConfirmViewModel.LOG;
                return;
            case 15:
                int i = TransactionViewModel3.DEFAULT_KIND;
                return;
            case 16:
                Logger logoutLog = LogoutViewModel.log;
                return;
            case 17:
                AddPushNotificationViewModel.LOG.getClass();
                return;
            case 18:
                StrongAuthViewModel.logger.getClass();
                return;
            default:
                Logger strongAuthLog = StrongAuthViewModel.logger;
                return;
        }
    }

    public int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    /**
     * Kinds 24–26 pick a specific extractor, and every other kind uses FirebaseCommonRegistrar.a.
     */
    public String extract(Object obj) {
        int kind = this.kind;
        Context context = (Context) obj;
        switch (kind) {
            case 24:
                return FirebaseCommonRegistrar.c(context);
            case 25:
                return FirebaseCommonRegistrar.b(context);
            case 26:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    /**
     * Every branch clears AbstractScannerView.processing, so a failed scan does not leave the flag
     * set.
     */
    public void onFailure(Exception exception) {
        switch (this.kind) {
            case 7:
                IbanScannerView.LOGGER.getClass();
                AbstractScannerView.processing.set(false);
                return;
            case 8:
                IbanScannerView.LOGGER.getClass();
                AbstractScannerView.processing.set(false);
                return;
            case 9:
                Logger textScannerLog = TextScannerView.LOGGER;
                exception.getMessage();
                TextScannerView.LOGGER.getClass();
                AbstractScannerView.processing.set(false);
                return;
            default:
                Logger scannerLog = TextScannerView.LOGGER;
                exception.getMessage();
                TextScannerView.LOGGER.getClass();
                AbstractScannerView.processing.set(false);
                return;
        }
    }

    /**
     * Kind 28 uses d, and all other kinds use c.
     */
    public Object then(Task task) {
        switch (this.kind) {
            case 28:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }
}
