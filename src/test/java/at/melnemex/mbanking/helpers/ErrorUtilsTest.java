package at.melnemex.mbanking.helpers;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.services.backend.model.Result;
import at.melnemex.mbanking.services.exception.ResultException;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.HttpException;
import retrofit2.Response;

/** An error becomes the text the user is shown: the backend's own, else a timeout or generic text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorUtilsTest {

    private final Application context = ApplicationProvider.getApplicationContext();

    private String message(Throwable error) {
        return ErrorUtils.getErrorMessage(context, error);
    }

    private static ResultException result(String json) {
        return new ResultException(new Gson().fromJson(json, Result.class));
    }

    private static HttpException http(String body) {
        return new HttpException(Response.error(400, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void backendResultsAndServerTextsAreShownAsSent() {
        assertEquals("Limit exceeded", message(result("{\"code\":7,\"message\":\"Limit exceeded\"}")));
        assertEquals("Card blocked", message(http("{\"helios\":true,\"text\":\" Card blocked \"}")));
    }

    @Test
    public void missingTextsAndOtherErrorsFallBackToTheAppsOwnTexts() {
        String generic = context.getString(R.string.alert_generic_unknown_error);
        String timeout = context.getString(R.string.alert_response_timeout);
        assertEquals(generic, message(result("{\"code\":7,\"message\":\"  \"}")));
        assertEquals(generic, message(http("<html>")));
        assertEquals(generic, message(null));
        assertEquals(generic, message(new IllegalStateException("x")));
        assertEquals(timeout, message(new SocketTimeoutException()));
        assertEquals(timeout, message(new UnknownHostException()));
        assertEquals(timeout, message(new ConnectException()));
        assertEquals(generic, message(new IOException()));
    }
}
