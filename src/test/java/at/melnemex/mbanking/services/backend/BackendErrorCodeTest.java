package at.melnemex.mbanking.services.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** A backend result's status code tells the app whether to go on, stop or show nothing. */
public class BackendErrorCodeTest {

    @Test
    public void backendStatusCodesMapToHowTheAppGoesOn() {
        assertSame(BackendErrorCode.CODE_SUCCESS, BackendErrorCode.getByStatusCode(0));
        assertSame(ResultType.NO_ERROR, BackendErrorCode.getByStatusCode(0).getResultType());
        assertSame(ResultType.CONTINUE, BackendErrorCode.getByStatusCode(1).getResultType());
        assertSame(ResultType.CONTINUE, BackendErrorCode.getByStatusCode(10).getResultType());
        assertSame(BackendErrorCode.CODE_E_SESSION_EXPIRED, BackendErrorCode.getByStatusCode(13));
        assertSame(ResultType.BREAK, BackendErrorCode.getByStatusCode(13).getResultType());
        assertNull(BackendErrorCode.getByStatusCode(4));
        assertEquals("CODE_FATAL(12)", BackendErrorCode.CODE_FATAL.toString());
    }
}
