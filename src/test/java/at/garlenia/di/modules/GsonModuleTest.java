package at.garlenia.di.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The REST clients' Gson writes dates as ISO text and byte arrays as Base64, and reads them back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonModuleTest {

    private final Gson gson = GsonModule.provideGson(RetrofitUtils.INSTANCE);

    @Test
    public void datesAndBytesMakeTheRoundTrip() {
        OffsetDateTime time = OffsetDateTime.parse("2024-03-05T10:15:30+01:00");
        assertEquals("\"2024-03-05T10:15:30+01:00\"", gson.toJson(time));
        assertEquals(time, gson.fromJson(gson.toJson(time), OffsetDateTime.class));

        assertEquals("\"2024-03-05\"", gson.toJson(LocalDate.of(2024, 3, 5)));
        assertEquals(LocalDate.of(2024, 3, 5), gson.fromJson("\"2024-03-05\"", LocalDate.class));

        byte[] bytes = {0, 1, (byte) 0xfe};
        assertEquals("\"AAH+\"", gson.toJson(bytes));
        assertArrayEquals(bytes, gson.fromJson(gson.toJson(bytes), byte[].class));
    }

    @Test
    public void aTimeWithoutOffsetIsNotAccepted() {
        assertThrows(DateTimeParseException.class,
                () -> gson.fromJson("\"2024-03-05T10:15:30\"", OffsetDateTime.class));
    }
}
