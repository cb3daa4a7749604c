package at.privatra.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import at.privatra.sdk.network.BCRestResponse;
import at.privatra.sdk.network.BCRestTemplate;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server's answer about a machine found over Bluetooth becomes the machine to pay at. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VendingMachineClientTest {

    /** A client whose requests are all answered with {@code body}. */
    private static VendingMachineClient answering(String body) throws Exception {
        VendingMachineClient client = new VendingMachineClient(ApplicationProvider.getApplicationContext(),
                BCBluetoothManager.Environment.PRODUCTION, null);
        Field template = VendingMachineClient.class.getField("restTemplate");
        template.setAccessible(true);
        template.set(client, Proxy.newProxyInstance(BCRestTemplate.class.getClassLoader(), new Class<?>[] {BCRestTemplate.class},
                (proxy, method, args) -> method.getName().startsWith("request") ? new BCRestResponse(200, "OK", body, null) : null));
        return client;
    }

    @Test
    public void aMachineIsReadWithItsPayloads() throws Exception {
        VendingMachineResponse response = answering("{\"status\":\"OK\",\"vending_machine\":{\"id\":42,\"name\":\"Snacks\","
                + "\"branch\":\"Hall 1\",\"merchant_id\":7,\"created_at\":\"2024-03-05T10:15:30.000Z\"},"
                + "\"payload\":\"p1\",\"abort_payload\":\"a1\"}").getVendingMachine("BB-42");
        assertEquals("OK", response.status);
        assertEquals(42, response.vendingMachine.uniqueId);
        assertEquals("Snacks", response.vendingMachine.name);
        assertEquals("Hall 1", response.vendingMachine.location);
        assertEquals(7, response.vendingMachine.retryCount);
        assertEquals(2024 - 1900, response.vendingMachine.createdAt.getYear());
        assertEquals("p1", response.detail);
        assertEquals("a1", response.reference);
    }

    @Test
    public void unnamedOrMissingMachinesAndBadBodies() throws Exception {
        assertEquals("BB-42", answering("{\"vending_machine\":{\"name\":null}}").getVendingMachine("BB-42").vendingMachine.name);
        VendingMachineResponse none = answering("{\"error_code\":404,\"msg\":\"unknown\"}").getVendingMachine("BB-42");
        assertNull(none.vendingMachine);
        assertEquals(404, none.errorCode);
        assertThrows(JSONException.class, () -> answering("<html>").getVendingMachine("BB-42"));
    }
}
