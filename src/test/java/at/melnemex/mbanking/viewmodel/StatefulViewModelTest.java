package at.melnemex.mbanking.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import at.melnemex.mbanking.models.PushNotificationConfiguration;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "add push alert" screen offers a toggle for each push type the backend's configuration allows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatefulViewModelTest {

    @Test
    public void eachOfferedTypeGetsItsOwnToggle() {
        SessionEntryPoint session = (SessionEntryPoint) Proxy.newProxyInstance(SessionEntryPoint.class.getClassLoader(),
                new Class<?>[]{SessionEntryPoint.class}, (p, m, a) -> null);
        StatefulViewModel viewModel = new StatefulViewModel(null, session);
        PushNotificationConfiguration configuration = new PushNotificationConfiguration();

        configuration.setAvailablePushNotificationTypes(List.of("ACCOUNT_TURNOVER", "SMS"));
        viewModel.saveLoadedData(configuration);
        AddPushNotificationUiState turnoverOnly = viewModel.getState().getValue();
        assertTrue(turnoverOnly.accountTurnoverPush);
        assertFalse(turnoverOnly.accountBalancePush);
        assertFalse(turnoverOnly.eboxPush);

        configuration.setAvailablePushNotificationTypes(List.of("EBOX", "ACCOUNT_BALANCE"));
        viewModel.saveLoadedData(configuration);
        AddPushNotificationUiState others = viewModel.getState().getValue();
        assertTrue(others.eboxPush);
        assertTrue(others.accountBalancePush);
        assertFalse(others.accountTurnoverPush);

        configuration.setAvailablePushNotificationTypes(null);
        viewModel.saveLoadedData(configuration);
        assertFalse(viewModel.getState().getValue().eboxPush);
    }
}
