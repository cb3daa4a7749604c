package at.melnemex.mbanking.services.backend.helios;

import static at.melnemex.mbanking.StandInRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.test.core.app.ApplicationProvider;
import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.ViewModelCImpl;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.business.models.Eam;
import at.melnemex.mbanking.business.repositories.eam.EamRepository;
import at.melnemex.mbanking.features.eamoverviewscreen.ConfirmDeleteAction;
import at.melnemex.mbanking.features.eamoverviewscreen.EamOverviewViewModel;
import at.melnemex.mbanking.features.eamoverviewscreen.EamSwipedToStart;
import at.melnemex.mbanking.features.eamoverviewscreen.EamUiState;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.StatementsData;
import at.melnemex.mbanking.models.pfm.PFMDataFilter;
import at.melnemex.mbanking.models.pfm.PfmCategory;
import at.melnemex.mbanking.models.pfm.PfmCategorySum;
import at.melnemex.mbanking.models.pfm.PfmOverviewListItem;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.pfm.PfmRepository;
import at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The app's Helios REST calls (https://<service>.helios.test/api/, see BuildConfig) against the stand-in's Helios part. */
@RunWith(StandInRunner.class)
public class HeliosStandInTest {

    /** A view model as Hilt's factory hands it to a screen. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewModel> T viewModel(Class<T> type) {
        return (T) new ViewModelCImpl(StandInRunner.component(), null, new SavedStateHandle(Map.of()))
                .getHiltViewModelMap().get(type).get();
    }

    /** The answer of the app's observable; its failure thrown. */
    private static Object get(io.reactivex.Observable<?> source) throws Exception {
        Object v = StandInRunner.await(source);
        if (v instanceof Exception) throw (Exception) v;
        return v;
    }

    private static String sums(BigDecimal income, BigDecimal expense, BigDecimal difference) {
        return income.stripTrailingZeros().toPlainString() + "/" + expense.stripTrailingZeros().toPlainString()
                + "/" + difference.stripTrailingZeros().toPlainString();
    }

    /** PFM as its screens load it: the overview's sums, the categories, the category sums and a category's turnovers. */
    @Test
    @SuppressWarnings("unchecked")
    public void pfmLoadsSumsCategoriesAndTurnovers() throws Exception {
        StandInRunner.logIn();
        AppComponent component = StandInRunner.component();
        List<Account> accounts = (List<Account>) get(((AccountService) component.accountServiceProvider.get()).observeState());
        LocalDate from = LocalDate.now().withDayOfMonth(1), to = LocalDate.now();  // data.json's statements are of this month

        PfmOverviewViewModel overview = viewModel(PfmOverviewViewModel.class);
        overview.accounts = accounts;
        overview.setStartDate(from);
        Account account = accounts.stream().filter(a -> a.getNumber().equals("12345678")).findFirst().get();
        overview.selectAccount(account.getAccountIdentifier());  // as LoadAccountsCoroutine selects
        await(() -> overview.getOverviewItems().getValue() != null || overview.getErrorMessage().getValue() != null);
        assertNull(overview.getErrorMessage().getValue());
        List<PfmOverviewListItem> items = overview.getOverviewItems().getValue();
        assertEquals(2, items.size());  // the whole range, then this month
        assertEquals("2300/914.3/1385.7", sums(items.get(0).getIncomingsSum(), items.get(0).getExpensesSum(), items.get(0).getDifference()));
        assertEquals(from, items.get(1).getDateFrom());

        PfmRepository pfm = AppComponent.accessPfmService(component);
        List<PfmCategory> categories = (List<PfmCategory>) get(pfm.loadCategories(true));
        assertEquals(List.of("INCOME", "LIVING", "OTHER"), categories.stream().map(PfmCategory::getCategoryId).collect(Collectors.toList()));
        assertEquals(List.of("RENT", "GROCERIES"), categories.get(1).getChildren().stream().map(PfmCategory::getCategoryId).collect(Collectors.toList()));

        List<PfmCategorySum> categorySums = (List<PfmCategorySum>) get(
                pfm.loadCategorySums(false, new PFMDataFilter(account, from, to, null)));
        assertEquals(List.of("LIVING 0/914.3/-914.3", "INCOME 2300/0/2300"), categorySums.stream()
                .map(c -> c.getCategory().getCategoryId() + " " + sums(c.getIncome(), c.getExpense(), c.getDifference())).collect(Collectors.toList()));
        assertEquals(2, categorySums.get(0).getChildren().size());

        StatementsData turnovers = (StatementsData) get(
                pfm.getCategorisedTurnovers("12345678", "EUR", from, to, "LIVING", false, true));
        assertEquals(List.of("-64.3", "-850"), turnovers.getStatements().stream()
                .map(st -> st.getAmount().getAmount().stripTrailingZeros().toPlainString()).collect(Collectors.toList()));
    }

    /** The EAM overview lists the payment requests the server holds and deletes one there. */
    @Test
    public void theEamOverviewListsAndDeletesTheServersPaymentRequests() throws Exception {
        StandInRunner.logIn();
        EamRepository eams = AppComponent.accessEamRepository(StandInRunner.component());
        // a scanned payment request, as EamTransferDataMapper validates it
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> eams.validateEam("at.melnemex.mbanking://eam?code=4711", c));

        EamOverviewViewModel vm = viewModel(EamOverviewViewModel.class);
        await(() -> !vm.getUiState().getValue().getEams().isEmpty() || vm.getUiState().getValue().getError() != null);
        EamUiState state = vm.getUiState().getValue();
        assertNull(state.getError());
        assertEquals(1, state.getEams().size());
        Eam eam = state.getEams().get(0);
        assertEquals("Example Shop", eam.getCreditorName());
        assertEquals(0, new BigDecimal("49.90").compareTo(eam.getAmount().getAmount()));

        vm.onAction(new EamSwipedToStart(eam));
        vm.onAction(ConfirmDeleteAction.INSTANCE);
        await(() -> vm.getUiState().getValue().getEams().isEmpty() || vm.getUiState().getValue().getError() != null);
        assertNull(vm.getUiState().getValue().getError());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> eams.fetchEams(c));
        assertEquals(List.of(), eams.getEams().getValue());  // gone at the server
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void theTransactionLimitPageOpensWithALinkCode() throws Exception {
        StandInRunner.logIn();
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ComposeScreensContainerActivity.class)
                .putExtra("compose_direction_bundle", "Transaction Limit WebView Screen/ip");
        ComposeScreensContainerActivity activity = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup().get();
        await(() -> !errors.isEmpty() || webView(activity.getWindow().getDecorView()) != null
                && shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl() != null);
        assertEquals(List.of(), errors);
        String url = shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue("limit page: " + url, url != null && url.matches(".*/limits/limit-app\\.html\\?limit=ip&portalId=.*&code=\\d{6}&mode="));
    }
}
