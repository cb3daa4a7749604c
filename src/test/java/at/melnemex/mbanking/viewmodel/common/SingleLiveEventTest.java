package at.melnemex.mbanking.viewmodel.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A screen event (navigate, show dialog) reaches one observer once, and not again after the screen comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleLiveEventTest {

    static final class Screen implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        Screen() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Test
    public void eachValueIsHandledOnceByOneObserver() {
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>(), second = new ArrayList<>(), recreated = new ArrayList<>();
        Screen screen = new Screen();
        event.observe(screen, first::add);
        event.observe(screen, second::add);

        event.setValue("open pdf");
        assertEquals(1, first.size() + second.size());

        screen.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        event.observe(new Screen(), recreated::add);
        assertEquals(List.of(), recreated);

        event.setValue("finish");
        assertEquals(List.of("finish"), recreated);
    }
}
