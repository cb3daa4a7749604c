/*
 * Callback that closes the current task of a ComposeScreensContainerActivity, starting
 * AdviserActivity first for some kinds. It implements Function0, so Kotlin code can pass it as a
 * no-argument lambda. The kind given at construction picks the branch, and invoke always returns
 * Unit.
 */
package at.melnemex.mbanking.errors.resourceprovider;

import android.content.Intent;

import at.melnemex.mbanking.activities.AdviserActivity;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class AdviserRedirectAction implements Function0 {
    /**
     * Only 0, 2 and 4 start AdviserActivity. Every other value, including 6 and any negative,
     * falls to the default branch and only closes the task.
     */
    public final int kind;
    /**
     * The same activity both launches AdviserActivity and has its task finished and removed.
     */
    public final ComposeScreensContainerActivity activity;

    public AdviserRedirectAction(ComposeScreensContainerActivity composeScreensContainerActivity, int kind) {
        this.kind = kind;
        this.activity = composeScreensContainerActivity;
    }

    // Even kinds open the adviser screen before closing the task; odd kinds only close it.
    @Override
    public final Object invoke() {
        // In the opening branches the new activity is requested from the still-running activity
        // before its task is finished and removed.
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, AdviserActivity.class));
                activity.finishAndRemoveTask();
                return Unit.INSTANCE;
            case 1:
                activity.finishAndRemoveTask();
                return Unit.INSTANCE;
            case 2:
                activity.startActivity(new Intent(activity, AdviserActivity.class));
                activity.finishAndRemoveTask();
                return Unit.INSTANCE;
            case 3:
                activity.finishAndRemoveTask();
                return Unit.INSTANCE;
            case 4:
                activity.startActivity(new Intent(activity, AdviserActivity.class));
                activity.finishAndRemoveTask();
                return Unit.INSTANCE;
            // Covers 5 and every other value not listed above.
            default:
                activity.finishAndRemoveTask();
                return Unit.INSTANCE;
        }
    }
}
