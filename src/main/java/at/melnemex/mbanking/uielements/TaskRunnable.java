package at.melnemex.mbanking.uielements;

import android.graphics.Bitmap;
import android.hardware.Camera;

import at.melnemex.mbanking.fragments.CameraPermissionConsumer;
import at.melnemex.mbanking.fragments.QrScannerFragment;
import at.melnemex.mbanking.services.account.AccountService;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.l1;
import io.reactivex.internal.operators.observable.l6;
import io.reactivex.internal.operators.observable.m6;
import io.reactivex.internal.operators.observable.y7;
import io.reactivex.internal.operators.observable.z7;
import io.reactivex.internal.schedulers.u_2;
import io.reactivex.internal.schedulers.v_2;

import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.b0;

import kotlinx.coroutines.a0;
import kotlinx.coroutines.w0;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Runnable that runs one of several small tasks, chosen by {@link #taskType}.
 */
public final class TaskRunnable implements Runnable {

    public final int taskType;
    public final Object target;
    /**
     * Not final because case 16 replaces it with the next queued task before this object is
     * dispatched again.
     */
    public Object payload;

    public TaskRunnable(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * releaseFrame is not stored and has no effect.
     */
    public TaskRunnable(int taskType, Object payload, boolean releaseFrame, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // target and payload are cast to the types the chosen case expects, so a mismatched pair
        // throws ClassCastException. Any taskType above 18 runs the default case.
        switch (taskType) {
            case 0: {
                ScannerResultListener listener = ((AbstractScannerView) target).resultListener;
                if (listener != null) {
                    listener.onBitmapScanned((Bitmap) payload);
                }
                return;
            }
            case 1: {
                ReferenceQueue queue = (ReferenceQueue) payload;
                // queue.remove() blocks until a reference is enqueued. Interrupts are swallowed,
                // so the loop runs until the set is empty.
                while (!((Set) target).isEmpty()) {
                    try {
                        com.google.mlkit.common.sdkinternal.n_2 reference =
                                (com.google.mlkit.common.sdkinternal.n_2) queue.remove();
                        // Only references still in the set are cleared, so each one is handled
                        // once.
                        if (!reference.a.remove(reference)) {
                            continue;
                        }
                        reference.clear();
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            }
            case 2: {
                Callable callable = (Callable) payload;
                TaskCompletionSource source = (TaskCompletionSource) target;
                Object result;
                try {
                    result = callable.call();
                } catch (com.google.mlkit.common.a_2 e) {
                    source.setException(e);
                    return;
                } catch (Exception e) {
                    source.setException(new com.google.mlkit.common.a_2("Internal error has occurred when executing ML Kit tasks",
                            e));
                    return;
                }
                source.setResult(result);
                return;
            }
            case 3: {
                com.google.mlkit.common.sdkinternal.f_2 resource = (com.google.mlkit.common.sdkinternal.f_2) payload;
                int remaining = ((AtomicInteger) resource.c).decrementAndGet();
                // The counter must never go below zero. Release work runs only when the last
                // holder finishes.
                Preconditions.checkState(remaining >= 0);
                if (remaining == 0) {
                    resource.d();
                    ((AtomicBoolean) resource.d).set(false);
                }
                zzrr.zza();
                ((TaskCompletionSource) target).setResult(null);
                return;
            }
            case 4: {
                coil.disk.b_2 executor = (coil.disk.b_2) payload;
                // Records the running thread and fails if another thread already holds the
                // executor.
                Preconditions.checkState(((AtomicReference) executor.d).getAndSet(Thread.currentThread()) == null);
                Runnable task = (Runnable) target;
                try {
                    task.run();
                } catch (Throwable t) {
                    // The slot is cleared and h() runs whether or not the task fails. Cleanup
                    // errors are attached as suppressed, and the original is rethrown.
                    try {
                        ((AtomicReference) executor.d).set(null);
                        executor.h();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                ((AtomicReference) executor.d).set(null);
                executor.h();
                return;
            }
            case 5:
                // Each callback runs while holding the lock object in c.
                synchronized (((com.huawei.hmf.tasks.a.b_2) target).c) {
                    ((com.huawei.hmf.tasks.b_2) ((com.huawei.hmf.tasks.a.b_2) target).d)
                            .onComplete((com.huawei.hmf.tasks.a.c_2) payload);
                    return;
                }
            case 6:
                synchronized (((com.huawei.hmf.tasks.a.b_2) target).c) {
                    ((com.huawei.hmf.tasks.c_2) ((com.huawei.hmf.tasks.a.b_2) target).d)
                            .onFailure(((com.huawei.hmf.tasks.a.c_2) payload).a());
                    return;
                }
            case 7:
                synchronized (((com.huawei.hmf.tasks.a.b_2) target).c) {
                    ((com.huawei.hmf.tasks.d_2) ((com.huawei.hmf.tasks.a.b_2) target).d)
                            .onSuccess(((com.huawei.hmf.tasks.a.c_2) payload).b());
                    return;
                }
            case 8: {
                com.huawei.hmf.tasks.f_2 completion = (com.huawei.hmf.tasks.f_2) payload;
                try {
                    completion.b(((Callable) target).call());
                } catch (Exception e) {
                    completion.a(e);
                }
                return;
            }
            case 9: {
                l1 emitter = (l1) target;
                try {
                    emitter.a.onError((Throwable) payload);
                } finally {
                    // Disposal happens even when onError throws.
                    emitter.d.dispose();
                }
                return;
            }
            case 10:
                ((l1) target).a.onNext(payload);
                return;
            case 11:
                ((m6) target).a.subscribe((l6) payload);
                return;
            case 12: {
                z7 observer = (z7) target;
                y7 item = new y7((io.reactivex.subjects.f_2) payload, false);
                observer.d.offer(item);
                if (observer.h0()) {
                    observer.l0();
                }
                return;
            }
            case 13: {
                ((u_2) payload).d = true;
                ((v_2) target).a.remove((u_2) payload);
                return;
            }
            case 14:
                ((kotlinx.coroutines.j_2) target).C((w0) payload);
                return;
            case 15:
                ((kotlinx.coroutines.j_2) payload).C((kotlinx.coroutines.android.c_2) target);
                return;
            case 16: {
                int runCount = 0;
                kotlinx.coroutines.internal.g_2 dispatcher;
                // Runs queued tasks and hands the rest back to the dispatcher after 16 tasks in a row.
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable t) {
                        // Task failures are reported here and do not stop the loop.
                        a0.p(kotlin.coroutines.l.a, t);
                    }
                    dispatcher = (kotlinx.coroutines.internal.g_2) target;
                    Runnable next = dispatcher.w();
                    if (next == null) {
                        return;
                    }
                    payload = next;
                } while (++runCount < 16 || !dispatcher.b.isDispatchNeeded(dispatcher));
                dispatcher.b.dispatch(dispatcher, this);
                return;
            }
            case 17:
                ((kotlinx.coroutines.selects.e) payload).g((kotlinx.coroutines.selects.b_2) target, b0.a);
                return;
            case 18: {
                me.dm7.barcodescanner.core.a_2 cameraTask = (me.dm7.barcodescanner.core.a_2) target;
                BarcodeScannerView scannerView = cameraTask.b.a;
                int cameraId = cameraTask.a;
                Camera camera = (Camera) payload;
                scannerView.setupCameraPreview(camera == null ? null : new me.dm7.barcodescanner.core.d_2(camera, cameraId));
                return;
            }
            default: {
                ZXingScannerView scannerView = (ZXingScannerView) target;
                me.dm7.barcodescanner.zxing.a_2 handler = scannerView.v;
                // Cleared before use so a result is handled only once.
                scannerView.v = null;
                me.dm7.barcodescanner.core.c_2 cameraThread = scannerView.b;
                if (cameraThread != null) {
                    cameraThread.d();
                }
                if (handler != null) {
                    QrScannerFragment fragment = (QrScannerFragment) handler;
                    fragment.binding.scannerView.setAutoFocus(false);
                    fragment.binding.scannerView.b();
                    fragment.binding.scannerView.setResultHandler(null);
                    Disposable disposable = ((AccountService) fragment.accountService).loadAccounts()
                            .subscribe(new androidx.camera.camera2.interop.e(10, fragment, (com.google.zxing.m) payload),
                                    new CameraPermissionConsumer(fragment, 0));
                    // The subscription is kept in the fragment's disposables together with its
                    // other subscriptions.
                    fragment.disposables.a(disposable);
                }
                return;
            }
        }
    }
}
