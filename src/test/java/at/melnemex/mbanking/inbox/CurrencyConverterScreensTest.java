package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import androidx.recyclerview.widget.RecyclerView;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.CurrencyConverterFavoritesActivity;
import at.melnemex.mbanking.fragments.CurrencyConverterFavoritesFragment;
import at.melnemex.mbanking.viewholder.AmountInputViewHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Currency converter: the favourites come with the bank's rates, and an amount typed in one currency
 *  shows converted in the others. */
@RunWith(StandInRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CurrencyConverterScreensTest {

    static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }

    private static AmountInputViewHolder row(RecyclerView rv, int i) {
        return (AmountInputViewHolder) rv.getChildViewHolder(rv.getChildAt(i));
    }

    @Test
    public void anAmountInDollarsShowsInTheOtherCurrencies() throws Exception {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        try {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        ActivityController<CurrencyConverterFavoritesActivity> c = Robolectric.buildActivity(CurrencyConverterFavoritesActivity.class).setup();
        idle();
        assertEquals(List.of(), errors);
        CurrencyConverterFavoritesFragment f = (CurrencyConverterFavoritesFragment)
                c.get().getSupportFragmentManager().findFragmentById(R.id.currencyconverter_fragment);
        RecyclerView rv = f.binding.recyclerView;
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount() - 1; i++) codes.add(row(rv, i).getBinding().transactionCurrencyInfoCode.getText().toString());
        assertEquals(List.of("USD", "GBP", "CZK", "CHF"), codes); // in the stored country order

        row(rv, 0).getBinding().amountInput.requestFocus();
        row(rv, 0).getBinding().amountInput.setText("100");
        idle();
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000);
        // 100 USD at 0.9210 EUR each, in CHF at 1.0650 EUR each
        assertEquals("86.4789", row(rv, 3).getBinding().amountInput.getText().toString());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void theFavouritesChooserCountsTheStoredFavourites() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ComposeScreensContainerActivity.class)
                .putExtra("compose_direction_bundle", "Currency Converter Choose Favorites Screen");
        ActivityController<ComposeScreensContainerActivity> c = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup();
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20); }
        assertEquals(List.of(), errors);
        // the title counts the stored favourites (US, GB, CZ, CH by default) among the bank's currencies
        DepotScreensTest.showing(c.get(), "4" + c.get().getString(R.string.currencyconverterchoosefavorites_actionbartitle));

        // drawn, the chooser shows a row per currency with its flag
        List<String> texts = new ArrayList<>();
        PushAlertScreensTest.draw(c.get(), texts);
        assertEquals(List.of(), errors);
        for (String code : List.of("USD", "GBP", "CZK", "CHF")) assertTrue(texts.toString(), texts.contains(code));
        assertEquals(4, java.util.Collections.frequency(texts, "Flag Image"));
    }

}
