package at.melnemex.mbanking.services.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import at.melnemex.mbanking.services.backend.model.AbstractPushNotificationSetting;
import at.melnemex.mbanking.services.backend.model.AccountBalancePushNotificationSetting;
import at.melnemex.mbanking.services.backend.model.AccountTurnoverPushNotificationSetting;
import at.melnemex.mbanking.services.backend.model.EBoxPushNotificationSetting;
import at.melnemex.mbanking.services.backend.model.responses.GetPushNotificationSettingsResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.List;

import org.junit.Test;

/**
 * Push settings arrive as one list of several kinds; the Gson that the object graph builds picks
 * each one's class by its notificationType.
 */
public class PolymorphDeserializerTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(AbstractPushNotificationSetting.class, new PolymorphDeserializer<AbstractPushNotificationSetting>())
            .create();

    @Test
    public void eachSettingBecomesTheClassItsTypeNames() {
        GetPushNotificationSettingsResponse response = gson.fromJson("{\"active\":true,\"pushNotificationSettings\":["
                + "{\"notificationType\":\"ACCOUNT_BALANCE\",\"notificationId\":7,\"active\":true,\"accountNumber\":\"AT11\",\"lowerLimit\":\"100\"},"
                + "{\"notificationType\":\"ACCOUNT_TURNOVER\",\"accountNumber\":\"AT22\",\"incomingLimit\":\"50\"},"
                + "{\"notificationType\":\"EBOX\",\"active\":false}]}", GetPushNotificationSettingsResponse.class);

        assertTrue(response.isActive());
        List<AbstractPushNotificationSetting> settings = response.getPushNotificationSettings();
        AccountBalancePushNotificationSetting balance = (AccountBalancePushNotificationSetting) settings.get(0);
        assertEquals(Long.valueOf(7), balance.getNotificationId());
        assertEquals("100", balance.getLowerLimit());
        assertTrue(balance.isActive());
        assertEquals("50", ((AccountTurnoverPushNotificationSetting) settings.get(1)).getIncomingLimit());
        assertSame(EBoxPushNotificationSetting.class, settings.get(2).getClass());

        for (String bad : new String[]{"{\"notificationType\":\"SMS\"}", "{\"active\":true}", "[1]"}) {
            try {
                gson.fromJson(bad, AbstractPushNotificationSetting.class);
                fail(bad);
            } catch (JsonParseException expected) {
            }
        }
    }
}
