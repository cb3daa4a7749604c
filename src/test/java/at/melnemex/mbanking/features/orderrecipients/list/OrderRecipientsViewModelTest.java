package at.melnemex.mbanking.features.orderrecipients.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.DravolioApp;
import at.dravolio.mbanking.app.DravolioBaseApp;
import org.robolectric.annotation.Config;
import at.melnemex.mbanking.errors.ErrorHandler;
import at.melnemex.mbanking.errors.resourceprovider.SessionErrorDialogHolder;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.models.OrderRecipient;
import at.melnemex.mbanking.repositories.orderrecipients.OrderRecipientRepository;
import at.melnemex.mbanking.services.backend.model.BackendInterface;
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse;
import at.melnemex.mbanking.services.backend.orderrecipients.OrderRecipientRestClientImpl;
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.utils.DefaultTextSource;

import SevenZip.Compression.LZMA.b_2;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

/** Order recipients list: load on first collection (the bank's IBAN trimmed), a failing backend, through the app's REST client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrderRecipientsViewModelTest.GraphApp.class)
public class OrderRecipientsViewModelTest {

    /** The app with its object graph; its start (push, GMS, logging) is left out, as no such services run here. */
    public static class GraphApp extends DravolioApp {
        @Override public void onCreate() {}
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private boolean failing;

    private static final String RECIPIENTS = "{\"response\":[{\"orderRecipientResponse\":{\"result\":{\"code\":0},\"orderRecipients\":["
            + "{\"uuid\":\"u1\",\"recipientIBAN\":\" AT611904300234573201 \"},"
            + "{\"uuid\":\"u2\",\"recipientAccountNumber\":\"12345678\"}]}}]}";

    private OrderRecipientsViewModel viewModel() {
        AppComponent component = (AppComponent) ((DravolioBaseApp) app).generatedComponent();
        SessionEntryPoint session = (SessionEntryPoint) AppComponent.accessSessionProvider(component).get();
        BackendInterface backend = (BackendInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BackendInterface.class}, (p, m, a) -> {
                    if (failing) return Response.error(503, ResponseBody.create(MediaType.parse("text/plain"), "down"));
                    return Response.success(new Gson().fromJson(RECIPIENTS, BackendResponse.class));
                });
        SharedPreferencesSettings settings = new SharedPreferencesSettings(app);
        OrderRecipientRestClientImpl client = new OrderRecipientRestClientImpl(app, settings, () -> session,
                new DisposerServiceImpl(app, settings), backend, new DefaultTextSource());
        b_2 messenger = new b_2(app, 16);
        return new OrderRecipientsViewModel(new OrderRecipientRepository(client), messenger,
                new ErrorHandler(messenger, new SessionErrorDialogHolder(app, session)));
    }

    @Test
    public void collectingLoadsTheRecipientsWithTheirIbanTrimmed() throws Exception {
        OrderRecipientsViewModel vm = viewModel();
        Job collector = FlowKt.launchIn(vm.getState(), GlobalScope.INSTANCE);
        try {
            await(() -> vm.getState().getValue().getRecipientMap().size() == 2 && !vm.getState().getValue().getLoading());
            OrderRecipient iban = vm.getState().getValue().getRecipientMap().get("u1");
            OrderRecipient account = vm.getState().getValue().getRecipientMap().get("u2");
            assertEquals("AT611904300234573201", iban.getRecipientIBAN());
            assertNull(iban.getRecipientAccountNumber());
            assertEquals("12345678", account.getRecipientAccountNumber());
            assertNull(account.getRecipientIBAN());

        } finally {
            collector.cancel(null);
        }
    }

    @Test
    public void aFailingBackendLeavesTheErrorAndStopsLoading() throws Exception {
        failing = true;
        OrderRecipientsViewModel vm = viewModel();
        Job collector = FlowKt.launchIn(vm.getState(), GlobalScope.INSTANCE);
        try {
            await(() -> vm.getState().getValue().getError() != null && !vm.getState().getValue().getLoading());
            assertTrue(vm.getState().getValue().getRecipientMap().isEmpty());
            vm.onAction(DismissError.INSTANCE);
            await(() -> vm.getState().getValue().getError() == null);
        } finally {
            collector.cancel(null);
        }
    }

    @Test
    public void aFailingDeleteLeavesTheErrorAndShowsNoSuccess() throws Exception {
        OrderRecipientsViewModel vm = viewModel();
        Job collector = FlowKt.launchIn(vm.getState(), GlobalScope.INSTANCE);
        try {
            await(() -> vm.getState().getValue().getRecipientMap().size() == 2 && !vm.getState().getValue().getLoading());
            failing = true;
            vm.onAction(new OnItemSwipedToStart(vm.getState().getValue().getRecipientMap().get("u1")));
            vm.onAction(SaveRecipient.INSTANCE);
            await(() -> vm.getState().getValue().getError() != null && !vm.getState().getValue().getLoading());
            assertNull(ShadowToast.getTextOfLatestToast());  // no "deleted" message for a recipient the bank kept
            assertEquals(2, vm.getState().getValue().getRecipientMap().size());
        } finally {
            collector.cancel(null);
        }
    }
}
