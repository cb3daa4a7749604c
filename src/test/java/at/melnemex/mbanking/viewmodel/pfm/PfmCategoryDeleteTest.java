package at.melnemex.mbanking.viewmodel.pfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.DravolioApp;
import at.dravolio.mbanking.app.DravolioBaseApp;
import org.robolectric.annotation.Config;
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.CategoryResourceApi;
import at.melnemex.mbanking.models.pfm.PfmCategory;
import at.melnemex.mbanking.services.pfm.PfmRepository;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.utils.DefaultTextSource;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.Completable;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PFM category delete refused (the delete the bank accepts is PfmScreensTest's): through the app's object graph (AppComponent, as DravolioBaseApp builds it), the category API answering as the server would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PfmCategoryDeleteTest.GraphApp.class)
public class PfmCategoryDeleteTest {

    /** The app with its object graph; its start (push, GMS, logging) is left out, as no such services run here. */
    public static class GraphApp extends DravolioApp {
        @Override public void onCreate() {}
    }

    private final List<String> deleted = new ArrayList<>();

    private PfmCategoryEditViewModel viewModel(Completable answer) {
        Application app = ApplicationProvider.getApplicationContext();
        AppComponent component = (AppComponent) ((DravolioBaseApp) app).generatedComponent();
        PfmRepository graph = AppComponent.accessPfmService(component);
        CategoryResourceApi api = (CategoryResourceApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CategoryResourceApi.class}, (p, m, a) -> {
                    if (!m.getName().equals("deleteCategory")) throw new UnsupportedOperationException(m.getName());
                    deleted.add((String) a[0]);
                    return answer;
                });
        PfmRepository repository = new PfmRepository(graph.getBankingSessionService(), graph.getTurnoverApi(),
                graph.getDocumentApi(), api, graph.getAccountApi(), graph.getBackendService(), graph.getPfmCache(),
                graph.getCategorizationApi(), new DefaultTextSource());
        SessionEntryPoint session = (SessionEntryPoint) AppComponent.accessSessionProvider(component).get();
        PfmCategoryEditViewModel vm = new PfmCategoryEditViewModel(app, repository, session);
        vm.category = new PfmCategory("c7", "Pets", "EXPENSE", 0, "paw", true, null);
        repository.getPfmCache().categories.add(vm.category);
        return vm;
    }

    private static Result2<?> awaitResult(PfmCategoryEditViewModel vm) throws InterruptedException {
        await(() -> vm.deleteResult.getValue() != null);
        return vm.deleteResult.getValue();
    }

    @Test
    public void aRefusedDeleteReportsTheErrorAndKeepsTheCache() throws Exception {
        IOException refused = new IOException("offline");
        PfmCategoryEditViewModel vm = viewModel(Completable.error(refused));
        vm.deleteCategory();
        Result2<?> result = awaitResult(vm);
        assertEquals(List.of("c7"), deleted);
        assertSame(refused, result.error);
        assertFalse(vm.progressing.get());
        assertEquals(1, vm.getCategoryService().getPfmCache().categories.size());
    }
}
