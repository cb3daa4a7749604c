package at.melnemex.mbanking.features.eamoverviewscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.business.models.Eam;
import at.melnemex.mbanking.business.repositories.eam.EamRepository;
import at.melnemex.mbanking.business.repositories.eam.EamRepositoryTest;
import at.melnemex.mbanking.errors.ErrorHandler;
import at.melnemex.mbanking.errors.resourceprovider.SessionErrorDialogHolder;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.utils.DefaultTextSource;

import SevenZip.Compression.LZMA.b_2;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import java.lang.reflect.Proxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

/** EAM overview: the load on creation (LoadEamCoroutine) and swipe, confirm, dismiss of a delete (DeleteEamCoroutine). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EamOverviewViewModelTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final EamRepositoryTest.Server server = new EamRepositoryTest.Server();

    private EamOverviewViewModel viewModel() {
        b_2 messenger = new b_2(app, 16);
        SessionEntryPoint session = (SessionEntryPoint) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SessionEntryPoint.class}, (p, m, a) -> null);
        ErrorHandler errors = new ErrorHandler(messenger, new SessionErrorDialogHolder(app, session));
        return new EamOverviewViewModel(new EamRepository(server, server, new DefaultTextSource()), errors, messenger);
    }

    private static EamUiState state(EamOverviewViewModel vm) {
        return vm.getUiState().getValue();
    }

    @Test
    public void creationLoadsTheServersEamsOrKeepsTheFailure() throws Exception {
        server.eams.add(EamRepositoryTest.eam("t1", 5));
        EamOverviewViewModel vm = viewModel();
        await(() -> state(vm).getEams() != null && state(vm).getEams().size() == 1);
        assertNull(state(vm).getError());
        assertFalse(state(vm).getProgressing());

        server.fetchFailure = new IllegalStateException("down");
        EamOverviewViewModel failing = viewModel();
        await(() -> state(failing).getError() != null);
        assertEquals("down", state(failing).getError().getMessage());

        failing.onAction(RefreshAction.INSTANCE);
        await(() -> state(failing).getError() == null);
        assertFalse(state(failing).isLoading());
    }

    @Test
    public void aConfirmedDeleteCancelsTheEamAndClearsTheSelection() throws Exception {
        server.eams.add(EamRepositoryTest.eam("t1", 5));
        server.eams.add(EamRepositoryTest.eam("t2", 6));
        EamOverviewViewModel vm = viewModel();
        await(() -> state(vm).getEams() != null && state(vm).getEams().size() == 2);
        Eam first = state(vm).getEams().get(0);

        vm.onAction(new EamSwipedToStart(first));
        await(() -> state(vm).getShowDeleteDialog());
        vm.onAction(DismissDialogAction.INSTANCE);
        await(() -> !state(vm).getShowDeleteDialog());
        assertEquals(first, state(vm).getEamToDelete());

        vm.onAction(new EamSwipedToStart(first));
        vm.onAction(ConfirmDeleteAction.INSTANCE);
        await(() -> state(vm).getEamToDelete() == null && state(vm).getEams().size() == 1);
        assertEquals("t1", server.cancelled);
        assertFalse(state(vm).getShowDeleteDialog());
        assertNull(state(vm).getError());
        assertEquals(app.getString(R.string.eam_delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedOrEmptyDeleteShowsTheErrorAndKeepsTheSelection() throws Exception {
        server.eams.add(EamRepositoryTest.eam("t1", 5));
        EamOverviewViewModel vm = viewModel();
        await(() -> state(vm).getEams() != null && state(vm).getEams().size() == 1);
        Eam eam = state(vm).getEams().get(0);

        server.answer = Response.error(400, ResponseBody.create(MediaType.parse("text/plain"), "locked"));
        vm.onAction(new EamSwipedToStart(eam));
        vm.onAction(ConfirmDeleteAction.INSTANCE);
        await(() -> state(vm).getError() != null);
        assertEquals("Failed to delete EAM: locked", state(vm).getError().getMessage());
        assertEquals(eam, state(vm).getEamToDelete());
        assertFalse(state(vm).getShowDeleteDialog());
        assertEquals(1, state(vm).getEams().size());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Confirming with nothing selected is an error, not a call to the server.
        EamOverviewViewModel fresh = viewModel();
        await(() -> state(fresh).getEams() != null);
        server.cancelled = null;
        fresh.onAction(ConfirmDeleteAction.INSTANCE);
        await(() -> state(fresh).getError() != null);
        assertTrue(state(fresh).getError() instanceof NullPointerException);
        assertNull(server.cancelled);
    }

    /** The swipe list of the EAMs (EamScreenColumnContent) on a screen of its own, its actions sent to the view model. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Activity list(EamOverviewViewModel vm) {
        DestinationsNavigator navigator = (DestinationsNavigator) Proxy.newProxyInstance(EamOverviewViewModelTest.class.getClassLoader(),
                new Class<?>[] {DestinationsNavigator.class}, (p, m, a) -> null);
        Function1<EamOverviewPlaceholder, Unit> onAction = action -> {
            vm.onAction(action);
            return Unit.INSTANCE;
        };
        EamScreenColumnContent list = new EamScreenColumnContent(state(vm), navigator, (Function1) onAction);
        Activity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(screen);
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, (Function2<Composer, Integer, Unit>) (c, changed) -> {
            list.invoke(ColumnScopeInstance.INSTANCE, c, 0);
            return Unit.INSTANCE;
        }));
        screen.setContentView(view);
        return screen;
    }

    @Test
    public void theSwipeListShowsTheEams() throws Exception {
        server.eams.add(EamRepositoryTest.eam("t1", 5));
        server.eams.add(EamRepositoryTest.eam("t2", 6));
        EamOverviewViewModel vm = viewModel();
        await(() -> state(vm).getEams() != null && state(vm).getEams().size() == 2);
        String shown = DepotScreensTest.showing(list(vm), "Shop t2");
        assertTrue(shown, shown.contains("Shop t1"));
    }

    @Test
    public void aRowSwipedToTheStartAsksWhetherToDeleteItsEam() throws Exception {
        server.eams.add(EamRepositoryTest.eam("t1", 5));
        EamOverviewViewModel vm = viewModel();
        await(() -> state(vm).getEams() != null && state(vm).getEams().size() == 1);
        Activity screen = list(vm);
        DepotScreensTest.showing(screen, "Shop t1");
        DepotScreensTest.swipeLeft(screen, "Shop t1");  // a finger swipes the row to the left
        await(() -> state(vm).getShowDeleteDialog());
        assertEquals(state(vm).getEams().get(0), state(vm).getEamToDelete());
    }
}
