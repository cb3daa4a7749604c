package at.melnemex.mbanking.uielements;

import android.graphics.Bitmap;

/**
 * Runnable that runs one of several small tasks, chosen by {@link #taskType}.
 */
public final class TaskRunnable implements Runnable {

    public final int taskType;
    public final Object target;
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
        // Task 0 hands a scanned bitmap to the scanner view's result listener; other types do
        // nothing.
        switch (taskType) {
            case 0: {
                ScannerResultListener listener = ((AbstractScannerView) target).resultHandler;
                if (listener != null) {
                    listener.onBitmapScanned((Bitmap) payload);
                }
                return;
            }
        }
    }
}
