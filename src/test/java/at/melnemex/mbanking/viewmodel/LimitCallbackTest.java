package at.melnemex.mbanking.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import at.melnemex.mbanking.models.LimitElectronicCash;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The electronic-cash limit load shows loading while it runs and the content only after a success,
 * and hands the outcome on (as ElectronicCashLimitFragment joins the callbacks).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LimitCallbackTest {

    @SuppressWarnings("unchecked")
    private static List<Integer> load(KycViewModel vm, Single<LimitElectronicCash> answer) {
        List<Integer> loadingSeen = new ArrayList<>();
        answer.doOnSubscribe(new LimitCallback(vm, 0))
                .doOnSuccess(x -> loadingSeen.add(vm.loadingVisibility.get()))
                .doOnError(x -> loadingSeen.add(vm.loadingVisibility.get()))
                .doAfterTerminate(new LimitCallback(vm, 1))
                .subscribe(new LimitCallback(vm, 2), new LimitCallback(vm, 3));
        shadowOf(Looper.getMainLooper()).idle();
        return loadingSeen;
    }

    @Test
    public void aLoadShowsLoadingThenTheContentOrTheFailure() {
        KycViewModel vm = new KycViewModel(null);
        RuntimeException down = new RuntimeException("down");
        assertEquals(List.of(0), load(vm, Single.error(down)));
        assertEquals(Integer.valueOf(8), vm.loadingVisibility.get());
        assertEquals(Integer.valueOf(8), vm.contentVisibility.get());
        Result2<?> failure = (Result2<?>) vm.result.getValue();
        assertEquals(2, failure.getStatus());
        assertSame(down, failure.error);

        LimitElectronicCash limit = new LimitElectronicCash();
        assertEquals(List.of(0), load(vm, Single.just(limit)));
        assertEquals(Integer.valueOf(8), vm.loadingVisibility.get());
        assertEquals(Integer.valueOf(0), vm.contentVisibility.get());
        Result2<?> success = (Result2<?>) vm.result.getValue();
        assertEquals(1, success.getStatus());
        assertSame(limit, success.data);
    }
}
