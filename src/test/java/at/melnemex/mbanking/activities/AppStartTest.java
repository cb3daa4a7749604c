package at.melnemex.mbanking.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import at.melnemex.mbanking.AppClassesRunner;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The app starts as the launcher starts it: the manifest's application builds its object graph,
 *  and the launcher screen comes up with its drawer and its Compose content. */
@RunWith(AppClassesRunner.class)
public class AppStartTest {

    private static boolean holdsCompose(View view) {
        if (view instanceof ComposeView) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (holdsCompose(group.getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void theLauncherScreenComesUp() {
        List<Throwable> errors = new ArrayList<>();  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), errors);
            SplashActivity activity = controller.get();
            assertFalse(activity.isFinishing());
            assertTrue(holdsCompose(activity.findViewById(android.R.id.content)));
            assertTrue(activity.slider.getItemAdapter().getAdapterItemCount() > 0);
        }
    }

    @Test
    public void theDrawersLoginItemOpensTheLogin() {
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            SplashActivity activity = controller.get();
            int position = activity.slider.getItemAdapter().getAdapterPosition(DrawerItemIdentifier.Login.INSTANCE.getId());
            assertTrue("no login item in the drawer", position >= 0);
            activity.slider.getOnDrawerItemClickListener().invoke(null, activity.slider.getItemAdapter().getAdapterItem(position), position);
            assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
