package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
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

/** Currency converter on a 320x470 phone: the favourites come with the bank's rates, and an amount typed in one currency
 *  shows converted in the others, also after a field was emptied; each row read where the window shows it, scrolled to. */
@RunWith(StandInRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CurrencyConverterScreensTest {

    /** The list's row of the currency at the position, scrolled to as a user scrolls until it lies whole in the window. */
    private static AmountInputViewHolder row(RecyclerView rv, int i) {
        DepotScreensTest.show(null);
        AmountInputViewHolder row = (AmountInputViewHolder) rv.findViewHolderForAdapterPosition(i);
        assertTrue("no row " + i, row != null);
        DepotScreensTest.reach(row.itemView);
        DepotScreensTest.show(null);
        android.graphics.Rect seen = new android.graphics.Rect();
        row.itemView.getGlobalVisibleRect(seen);
        assertEquals("row " + i + " whole in the window", row.itemView.getHeight(), seen.height());
        return row;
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
        assertEquals(List.of("USD", "GBP", "CZK", "HUF"), codes); // in the stored country order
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
        // 50 USD in GBP, CZK and HUF
        assertEquals("50|38.9594|1157.0352|18420.00", field(rv, 0).getText() + "|" + field(rv, 1).getText() + "|"
                + field(rv, 2).getText() + "|" + field(rv, 3).getText());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void aKeyTypedAfterAFieldWasEmptiedIsHandledOnce() throws Exception {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        try {
        ActivityController<CurrencyConverterFavoritesActivity> c = Robolectric.buildActivity(CurrencyConverterFavoritesActivity.class).setup();
        RecyclerView rv = ((CurrencyConverterFavoritesFragment) c.get().getSupportFragmentManager()
                .findFragmentById(R.id.currencyconverter_fragment)).binding.recyclerView;
        DepotScreensTest.await(() -> { DepotScreensTest.show(c.get()); return rv.getChildCount() >= 4; });
        focus(field(rv, 2));  // CZK
        type(field(rv, 2), "3");
        field(rv, 2).getText().delete(0, field(rv, 2).length());  // emptied: the field resets to 0.00
        AmountInputViewHolder row = row(rv, 2);
        kotlin.jvm.functions.Function3<java.math.BigDecimal, String, java.math.BigDecimal, kotlin.Unit> listener = row.getAmountListener();
        List<java.math.BigDecimal> handled = new ArrayList<>();
        row.setAmountListener((value, currency, limit) -> { handled.add(value); return listener.invoke(value, currency, limit); });
        type(row.getBinding().amountInput, "5");
        assertEquals(1, handled.size());  // the key is handled once, not once per stacked watcher
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void aFavouritesRowReadsFlagCodeSymbolAndNameFromTheTop() throws Exception {
        ActivityController<CurrencyConverterFavoritesActivity> c = Robolectric.buildActivity(CurrencyConverterFavoritesActivity.class).setup();
        RecyclerView rv = ((CurrencyConverterFavoritesFragment) c.get().getSupportFragmentManager()
                .findFragmentById(R.id.currencyconverter_fragment)).binding.recyclerView;
        DepotScreensTest.await(() -> { DepotScreensTest.show(c.get()); return rv.getChildCount() >= 4; });
        android.view.ViewGroup column = (android.view.ViewGroup) ((android.view.ViewGroup) row(rv, 0).itemView).getChildAt(0);
        List<String> seen = new ArrayList<>();  // the row's shown words and images, top down
        for (int i = 0; i < column.getChildCount(); i++) {
            android.view.View v = column.getChildAt(i);
            if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null && v.getHeight() > 0) seen.add("flag");
            else if (v instanceof android.widget.TextView && !(v instanceof android.widget.EditText)) seen.add(((android.widget.TextView) v).getText().toString());
        }
        assertEquals(List.of("flag", "USD", "$", "US Dollar"), seen);
    }

    /** The amount field of the row, as the window shows it. */
    private static android.widget.EditText field(RecyclerView rv, int i) {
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
        // the title counts the stored favourites (US, GB, CZ, HU, CH by default) among the bank's currencies
        DepotScreensTest.showing(c.get(), "5" + c.get().getString(R.string.currencyconverterchoosefavorites_actionbartitle));
        assertEquals(List.of(), errors);

        // a row per currency of the bank, each whole in the phone's window: starred as a favourite, its flag, code, symbol and name
        assertEquals(List.of("Star Image|Flag Image|USD|$|US Dollar", "Star Image|Flag Image|CHF|CHF|Swiss Franc",
                "Star Image|Flag Image|GBP|£|Pound Sterling", "Star Image|Flag Image|CZK|CZK|Czech Koruna",
                "Star Image|Flag Image|HUF|HUF|Hungarian Forint"), chooserRows(c.get()));
        assertEquals(List.of(), errors);
    }

    /** The words of the chooser's rows (texts and image descriptions), each row checked whole in the window as drawn. */
    private static List<String> chooserRows(android.app.Activity a) {
        DepotScreensTest.show(a);
        android.view.View window = a.getWindow().getDecorView();
        List<String> rows = new ArrayList<>();
        for (SemanticsNode n : DepotScreensTest.nodes(a)) {
            if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) == null) continue;
            List<String> words = new ArrayList<>();
            for (SemanticsNode part : n.getChildren())
                for (Object o : new Object[] {SemanticsConfigurationKt.getOrNull(part.getConfig(), SemanticsProperties.INSTANCE.getContentDescription()),
                        SemanticsConfigurationKt.getOrNull(part.getConfig(), SemanticsProperties.INSTANCE.getText())})
                    if (o != null) words.add(o.toString().replaceAll("^\\[|\\]$", ""));
            if (!words.contains("Flag Image")) continue;  // a currency's row, not a button of the bar
            DepotScreensTest.reach(n);
            androidx.compose.ui.geometry.Rect r = n.getBoundsInWindow();
            assertTrue(words + " whole in the window: " + r, r.getTop() >= 0 && r.getLeft() >= 0 && r.getBottom() <= window.getHeight()
                    && r.getRight() <= window.getWidth());
            rows.add(String.join("|", words));
        }
        return rows;
    }

}
