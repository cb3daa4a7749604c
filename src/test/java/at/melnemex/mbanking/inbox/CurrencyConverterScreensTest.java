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
 *  shows converted in the others, also after a field was emptied. */
@RunWith(StandInRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CurrencyConverterScreensTest {

    private static AmountInputViewHolder row(RecyclerView rv, int i) {
        return (AmountInputViewHolder) rv.getChildViewHolder(rv.getChildAt(i));
    }

    @Test
    public void anAmountTypedInOneCurrencyShowsInTheOthersAlsoAfterAFieldWasEmptied() throws Exception {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        try {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        ActivityController<CurrencyConverterFavoritesActivity> c = Robolectric.buildActivity(CurrencyConverterFavoritesActivity.class).setup();
        CurrencyConverterFavoritesFragment f = (CurrencyConverterFavoritesFragment)
                c.get().getSupportFragmentManager().findFragmentById(R.id.currencyconverter_fragment);
        RecyclerView rv = f.binding.recyclerView;
        DepotScreensTest.await(() -> { DepotScreensTest.show(c.get()); return rv.getChildCount() >= 4 || !errors.isEmpty(); });  // the favourites with the bank's rates
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 4; i++) codes.add(row(rv, i).getBinding().transactionCurrencyInfoCode.getText().toString());
        assertEquals(List.of("USD", "GBP", "CZK", "CHF"), codes); // in the stored country order
        focus(field(rv, 2));  // CZK
        type(field(rv, 2), "3");
        field(rv, 2).getText().delete(0, field(rv, 2).length());  // emptied: the field resets to 0.00
        field(rv, 2).getText().replace(0, field(rv, 2).length(), "3");  // typed over
        type(field(rv, 2), "00");
        // 300 CZK at 0.0398 EUR each, in USD at 0.9210 EUR each
        assertEquals("300|12.9642", field(rv, 2).getText() + "|" + field(rv, 0).getText());
        focus(field(rv, 0));  // USD
        type(field(rv, 0), "5");
        // 5 USD at 0.9210 EUR each, in CZK at 0.0398 EUR each
        assertEquals("115.7035", field(rv, 2).getText().toString());
        type(field(rv, 0), "0");
        assertEquals(List.of(), errors);
        // 50 USD in GBP, CZK and CHF
        assertEquals("50|38.9594|1157.0352|43.2394", field(rv, 0).getText() + "|" + field(rv, 1).getText() + "|"
                + field(rv, 2).getText() + "|" + field(rv, 3).getText());
        } finally {
            Locale.setDefault(saved);
        }
    }

    /** The amount field of the row, the list as drawn in its window. */
    private static android.widget.EditText field(RecyclerView rv, int i) {
        DepotScreensTest.show(null);
        return row(rv, i).getBinding().amountInput;
    }

    private static void focus(android.widget.EditText field) {
        DepotScreensTest.tap(field);
        field.requestFocus();
        DepotScreensTest.show(null);
    }

    /** Types the text key by key at the cursor. */
    private static void type(android.widget.EditText field, String text) {
        for (char ch : text.toCharArray()) field.getText().insert(field.getSelectionEnd(), String.valueOf(ch));
        DepotScreensTest.show(null);
    }

    @Test
    public void theFavouritesChooserCountsTheStoredFavourites() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ComposeScreensContainerActivity.class)
                .putExtra("compose_direction_bundle", "Currency Converter Choose Favorites Screen");
        ActivityController<ComposeScreensContainerActivity> c = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup();
        // the title counts the stored favourites (US, GB, CZ, CH by default) among the bank's currencies
        DepotScreensTest.showing(c.get(), "4" + c.get().getString(R.string.currencyconverterchoosefavorites_actionbartitle));
        assertEquals(List.of(), errors);

        // drawn, the chooser shows a row per currency with its flag
        List<String> texts = new ArrayList<>();
        PushAlertScreensTest.draw(c.get(), texts);
        assertEquals(List.of(), errors);
        for (String code : List.of("USD", "GBP", "CZK", "CHF")) assertTrue(texts.toString(), texts.contains(code));
        assertEquals(4, java.util.Collections.frequency(texts, "Flag Image"));
    }

}
