package at.melnemex.mbanking.features.splash;

import static org.junit.Assert.assertEquals;

import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;

/** News: the start screen's view model syncs the bank's ads and hands them to the news pager. */
@RunWith(StandInRunner.class)
public class SplashNewsTest {

    @Test
    public void theStartScreenShowsTheBanksNews() throws Exception {
        SplashViewModel vm = DepotScreensTest.viewModel(SplashViewModel.class, Map.of());
        DepotScreensTest.await(() -> !vm.getStateFlow().getValue().getNewsArticles().isEmpty());
        assertEquals("New savings plan", vm.getStateFlow().getValue().getNewsArticles().get(0).getHeadline());
    }
}
