package at.melnemex.mbanking.features.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import at.dravolio.mbanking.app.ViewModelCImpl;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.MaterialNavigationDrawerActivity;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.models.DrawerItemIdentifier;



import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** The financial overview's depot group and a buy order from the drawer's order form to the bank's acceptance, against the
 *  stand-in; the shared helpers that the screen tests tap, type, wait and draw with. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepotScreensTest {

    /** A view model as Hilt's factory hands it to a screen: from the object graph's view model component. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewModel> T viewModel(Class<T> type, Map<String, Object> args) {
        return (T) new ViewModelCImpl(StandInRunner.component(), null, new SavedStateHandle(args))
                .getHiltViewModelMap().get(type).get();
    }

    /** What the shared wait checks; the check may itself draw or wait for the stand-in. */
    public interface Check { boolean getAsBoolean() throws InterruptedException; }

    public static void await(Check done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test  // at a phone's size (320x470): the list read as a user swipes through it
    public void theFinancialOverviewGroupsTheAccountsUnderTheirCategories() throws Exception {
        Activity home = home();
        showing(home, "Accounts");
        String shown = read(home, words -> false);  // the list's words from its top down, as a user swipes through it
        assertTrue(shown, shown.matches(".*\\[Accounts\\].*\\[2,450.00 €\\].*\\[Savings\\].*\\[Depots\\].*\\[1,015.00 €\\].*"));
    }

    /** The words of the screen's scrolling list from where it stands down, read as a user swipes through it, until they
     *  are done or the list ends (at once for a list that fits its window). */
    public static String read(Activity a, Predicate<String> done) throws Exception {
        List<String> read = new ArrayList<>();
        await(() -> {
            show(a);
            SemanticsNode list = null;
            for (SemanticsNode n : nodes(a)) {
                if (n.getConfig().contains(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange()) && ((View) n.getRoot()).getRootView() == a.getWindow().getDecorView()) list = n;
            }
            if (list == null) return false;
            List<SemanticsNode> rows = new ArrayList<>();
            collect(list, rows);
            List<String> now = new ArrayList<>();
            for (SemanticsNode n : rows) if (!label(n).isEmpty() && n.getBoundsInWindow().getHeight() > 0) now.add(label(n));
            int same = Math.min(read.size(), now.size());  // what the last swipe left on screen
            while (same > 0 && !read.subList(read.size() - same, read.size()).equals(now.subList(0, same))) same--;
            read.addAll(now.subList(same, now.size()));
            androidx.compose.ui.semantics.ScrollAxisRange range = SemanticsConfigurationKt.getOrNull(list.getConfig(), SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
            if (done.test(String.join("|", read)) || range.getValue().invoke() >= range.getMaxValue().invoke()) return true;
            return !swipe(list, -list.getBoundsInWindow().getHeight() / 2);  // a list too small to swipe in ends too
        });
        return String.join("|", read);
    }

    /** The app's windows (activities and dialogs), oldest first. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Draws the windows frame by frame, as a device does (a spinner that never stops would keep a full idle busy). */
    public static void show(Activity a) {
        boolean paused = ShadowChoreographer.isPaused();
        ShadowChoreographer.setPaused(true);  // frames come as the clock advances, not at once
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 10; j++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (View w : windows()) {
                if (w.getWidth() == 0 || w.getHeight() == 0) continue;
                Bitmap frame = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
                w.draw(new Canvas(frame));
                frame.recycle();  // its native pixels freed now, not at a rare collection
            }
        }
        ShadowChoreographer.setPaused(paused);  // as the caller had it
    }

    /** The Compose semantics nodes of the windows, depth first; the newest window's last. */
    public static List<SemanticsNode> nodes(Activity a) {
        List<SemanticsNode> out = new ArrayList<>();
        List<View> views = windows();
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v.getClass().getName().equals("androidx.compose.ui.platform.AndroidComposeView")) {
                try {
                    collect(((SemanticsOwner) v.getClass().getMethod("getSemanticsOwner").invoke(v)).getUnmergedRootSemanticsNode(), out);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
            if (v instanceof ViewGroup) for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) views.add(i + 1 + c, ((ViewGroup) v).getChildAt(c));
        }
        return out;
    }

    static void collect(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        for (SemanticsNode c : n.getChildren()) collect(c, out);
    }

    public static String label(SemanticsNode n) {
        Object text = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        Object edit = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        return (text == null ? "" : text.toString()) + (edit == null ? "" : "<" + edit + ">");
    }

    /** What the screen shows, after drawing it; waits (await) until it shows the text. */
    public static String showing(Activity a, String text) throws InterruptedException {
        StringBuilder shown = new StringBuilder();
        try {
            await(() -> {
                show(a);
                shown.setLength(0);
                for (SemanticsNode n : nodes(a)) shown.append(label(n)).append('|');
                return shown.toString().contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + " in " + shown);
        }
        return shown.toString();
    }

    /** The action of the innermost placed node whose subtree shows the text (or that the text names); a finger reaches
     *  it only while it is enabled and lies in its window. */
    static Object action(Activity a, String text, SemanticsPropertyKey<? extends AccessibilityAction<?>> key) {
        SemanticsNode found = null;
        for (SemanticsNode n : nodes(a)) {
            AccessibilityAction<?> act = SemanticsConfigurationKt.getOrNull(n.getConfig(), key);
            if (act == null || !n.getLayoutInfo().isPlaced()) continue;
            List<SemanticsNode> inner = new ArrayList<>();
            collect(n, inner);
            for (SemanticsNode i : inner) if (label(i).contains(text)) found = n;
            if (text.equals(act.getLabel())) found = n;  // a row's click target named by its label
        }
        if (found == null) throw new AssertionError("no " + key.getName() + " with " + text);
        return reachable(found, key, text);
    }

    /** The node's action, once the node is enabled and lies in its window, as a finger finds it. */
    static Object reachable(SemanticsNode found, SemanticsPropertyKey<? extends AccessibilityAction<?>> key, String text) {
        reach(found, text);
        return SemanticsConfigurationKt.getOrNull(found.getConfig(), key).getAction();
    }

    /** Taps a view as a finger can: only one that is reachable. */
    public static void tap(View v) {
        reach(v);
        v.performClick();
    }

    /** A finger's tap as a real touch (down, then up) at the middle of the view's part in the window, for a view whose
     *  click is the touch that its parent takes (a list's row); reachable only. */
    public static void touch(View v) {
        reach(v);
        android.graphics.Rect seen = new android.graphics.Rect();
        v.getGlobalVisibleRect(seen);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) v.getRootView().dispatchTouchEvent(
                android.view.MotionEvent.obtain(t, t + action * 50, action, seen.exactCenterX(), seen.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Scrolls the view into its window as a user scrolls, then fails unless a finger can reach it: shown, enabled, with a
     *  size and (in part at least) inside its window. */
    public static void reach(View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown: " + v, v.isShown());
        assertTrue("disabled: " + v, v.isEnabled());
        android.graphics.Rect r = new android.graphics.Rect();
        View root = v.getRootView();
        boolean seen = v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r);  // r filled before the text
        assertTrue("not in the window: " + v + " " + r, seen && r.intersect(0, 0, root.getWidth(), root.getHeight()));
    }

    /** Taps what shows the text. */
    public static void tap(Activity a, String text) {
        ((Function0<?>) action(a, text, SemanticsActions.INSTANCE.getOnClick())).invoke();
    }

    /** Whether the control that shows the text is enabled (drawn first). */
    public static boolean enabled(Activity a, String text) {
        show(a);
        for (SemanticsNode n : nodes(a)) {
            if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) == null) continue;
            List<SemanticsNode> inner = new ArrayList<>();
            collect(n, inner);
            for (SemanticsNode i : inner) if (label(i).contains(text)) return !n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
        }
        throw new AssertionError("no control with " + text);
    }

    /** Taps a node that shows no text (an icon), found by the caller. */
    public static void tap(SemanticsNode n) {
        ((Function0<?>) reachable(n, SemanticsActions.INSTANCE.getOnClick(), "node " + n.getId())).invoke();
    }

    /** Fails unless a finger can reach the node (enabled, in its window): for a touch that needs a real MotionEvent. */
    public static void reach(SemanticsNode n) {
        reach(n, "node " + n.getId());
    }

    static void reach(SemanticsNode n, String text) {
        scrollTo(n);
        assertTrue("disabled: " + text, !n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        androidx.compose.ui.geometry.Rect r = n.getBoundsInWindow();
        View root = ((View) n.getRoot()).getRootView();
        assertTrue("not in the window: " + text + " " + r, r.getWidth() > 0 && r.getHeight() > 0 && r.getLeft() < root.getWidth()
                && r.getTop() < root.getHeight() && r.getRight() > 0 && r.getBottom() > 0);
    }

    /** Swipes the node's scrolling parent as a finger does until the node lies whole in the parent's part of the window,
     *  or the parent scrolls no further. */
    static void scrollTo(SemanticsNode n) {
        SemanticsNode s = n.getParent();
        while (s != null && !s.getConfig().contains(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange())) s = s.getParent();
        View root = ((View) n.getRoot()).getRootView();
        int[] at = new int[2];
        ((View) n.getRoot()).getLocationInWindow(at);
        for (float last = Float.NaN; s != null; ) {
            androidx.compose.ui.layout.LayoutCoordinates c = n.getLayoutInfo().getCoordinates();  // unclipped: outside its parent too
            androidx.compose.ui.geometry.Rect box = s.getBoundsInWindow(), r = androidx.compose.ui.layout.LayoutCoordinatesKt.findRootCoordinates(c).localBoundingBoxOf(c, false);
            float top = Math.max(box.getTop(), 0), bottom = Math.min(box.getBottom(), root.getHeight()), y = r.getTop() + at[1];
            float dy = y < top ? top - y : y + r.getHeight() > bottom ? -Math.min(y + r.getHeight() - bottom, y - top) : 0;
            if (Math.abs(dy) < 1 || y == last) return;  // in view, or scrolled no further
            last = y;
            if (!swipe(s, Math.signum(dy) * Math.min(Math.abs(dy), (bottom - top) * 0.7f))) return;
        }
    }

    /** A finger's swipe by dy across the middle of the node's part in the window: down, slow moves, a rest, up (no fling);
     *  false if that part is too small to swipe in. */
    public static boolean swipe(SemanticsNode s, float dy) {
        View root = ((View) s.getRoot()).getRootView();
        androidx.compose.ui.geometry.Rect box = s.getBoundsInWindow();
        float top = Math.max(box.getTop(), 0), bottom = Math.min(box.getBottom(), root.getHeight());
        float move = dy + Math.signum(dy) * android.view.ViewConfiguration.get(root.getContext()).getScaledTouchSlop();  // the slop scrolls nothing
        float x = (Math.max(box.getLeft(), 0) + Math.min(box.getRight(), root.getWidth())) / 2, y = (top + bottom - move) / 2;
        if (bottom - top < Math.abs(move) + 2) return false;
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {  // down, ten moves, a rest, one more move and up: the list stops where the finger left it
            int what = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 12 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), what, x, y + move * Math.min(i, 10) / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 10 ? 100 : 16));
        }
        show(null);
        return true;
    }

    /** A finger's swipe across the window at height y, from fromX to toX: down, ten moves, up. */
    public static void swipe(View root, float y, float fromX, float toX) {
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int what = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), what, fromX + (toX - fromX) * Math.min(i, 10) / 10, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** A finger swipes the row that shows the text to the left, across the window. */
    public static void swipeLeft(Activity a, String text) {
        SemanticsNode row = null;
        for (SemanticsNode n : nodes(a)) if (label(n).contains(text)) row = n;
        reach(row);
        View decor = a.getWindow().getDecorView();
        float y = (row.getBoundsInWindow().getTop() + row.getBoundsInWindow().getBottom()) / 2;
        swipe(decor, y, decor.getWidth() * 0.9f, decor.getWidth() * 0.1f);
    }

    /** Types into the text field that shows the label. */
    @SuppressWarnings("unchecked")
    public static void type(Activity a, String label, String text) {
        ((Function1<Object, ?>) action(a, label, SemanticsActions.INSTANCE.getSetText())).invoke(new AnnotatedString(text, List.of(), List.of()));
    }

    /** Opens the activity's drawer as a user does: a tap on the app bar's menu button (the toolbar's, or in a Compose
     *  screen the wordless button at the bar's start), until the drawer lies open. */
    public static void openDrawer(Activity a) throws InterruptedException {
        MaterialNavigationDrawerActivity drawer = (MaterialNavigationDrawerActivity) a;
        show(a);
        androidx.appcompat.widget.Toolbar bar = a.findViewById(at.melnemex.mbanking.R.id.app_toolbar);
        View menu = null;
        for (int i = 0; bar != null && bar.isShown() && i < bar.getChildCount(); i++) {
            View c = bar.getChildAt(i);
            if (c instanceof android.widget.ImageButton && ((android.widget.ImageButton) c).getDrawable() == bar.getNavigationIcon()) menu = c;
        }
        if (menu != null) {
            tap(menu);
        } else {
            SemanticsNode found = null;  // the button with no words whose middle lies nearest the window's top start corner
            for (SemanticsNode n : nodes(a)) {
                if (!"Button".equals(String.valueOf(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getRole())))
                        || !n.getLayoutInfo().isPlaced() || ((View) n.getRoot()).getRootView() != a.getWindow().getDecorView()) continue;
                List<SemanticsNode> inner = new ArrayList<>();
                collect(n, inner);
                StringBuilder words = new StringBuilder();
                for (SemanticsNode i : inner) words.append(label(i));
                if (words.length() == 0 && (found == null || corner(n) < corner(found))) found = n;
            }
            assertTrue("no menu button in " + a, found != null);
            tap(found);
        }
        await(() -> { show(a); return drawer.root.isDrawerOpen(drawer.slider); });
    }

    static float corner(SemanticsNode n) {
        androidx.compose.ui.geometry.Rect r = n.getBoundsInWindow();
        return (float) Math.hypot(r.getLeft() + r.getWidth() / 2, r.getTop() + r.getHeight() / 2);
    }

    /** The drawer's row of the item, as a user finds it: in the opened drawer, its list scrolled until the row shows. */
    public static View drawerRow(Activity a, long identifier) throws InterruptedException {
        MaterialNavigationDrawerActivity drawer = (MaterialNavigationDrawerActivity) a;
        if (!drawer.root.isDrawerOpen(drawer.slider)) openDrawer(a);
        int position = drawer.slider.getAdapter().getPosition(identifier);
        assertTrue("no drawer item " + identifier, position >= 0);
        androidx.recyclerview.widget.RecyclerView list = drawer.slider.getRecyclerView();
        for (int i = 0; i < 50 && list.findViewHolderForAdapterPosition(position) == null; i++) {  // a swipe at a time
            int first = list.getChildAdapterPosition(list.getChildAt(0));
            list.scrollBy(0, (position < first ? -1 : 1) * list.getHeight() / 2);
            show(a);
        }
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertTrue("drawer row not found: " + identifier, row != null);
        Object item = drawer.slider.getAdapter().getItem(position);
        if (item instanceof com.mikepenz.materialdrawer.model.interfaces.Nameable) {  // the row shows the item's words
            String name = ((com.mikepenz.materialdrawer.model.interfaces.Nameable) item).getName().getText(a);
            ArrayList<View> words = new ArrayList<>();
            row.itemView.findViewsWithText(words, name, View.FIND_VIEWS_WITH_TEXT);
            assertTrue("the row does not show " + name, !words.isEmpty() && words.get(0).isShown());
        }
        return row.itemView;
    }

    /** Opens a drawer item as a user taps it, in the activity that the drawer starts. */
    public static Activity fromDrawer(Activity from, DrawerItemIdentifier item) throws InterruptedException {
        tap(drawerRow(from, item.getId()));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("the drawer started nothing for " + item, next != null);
        return Robolectric.buildActivity(DrawerRouter.resolveActivityClass(item).asSubclass(Activity.class), next).setup().get();
    }

    /** The home screen after the login, with its drawer. */
    public static Activity home() throws InterruptedException {
        StandInRunner.await(StandInRunner.logIn().getFeatures());  // as LoginFragment does after the login
        Intent home = new Intent(ApplicationProvider.getApplicationContext(), ComposeScreensContainerActivity.class)
                .putExtra("compose_direction_bundle", "Financial Overview Screen");
        return Robolectric.buildActivity(ComposeScreensContainerActivity.class, home).setup().get();
    }

    @Test  // at a phone's size (320x470): the forms scroll, and each tap swipes to its button first (reach)
    public void aBuyOrderFromTheDrawersOrderFormIsAcceptedOverTheWebSocket() throws Exception {
        List<Throwable> errors = new ArrayList<>();  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Activity form = fromDrawer(home(), DrawerItemIdentifier.SecurityOrder.INSTANCE);
        showing(form, "7777-7777");  // the depot
        tap(form, "Choose a security");  // the security field opens the search
        showing(form, "Find a security");
        type(form, "", "Rhine");  // the search field
        showing(form, "DE0000000003");
        tap(form, "Rhine Tech SE");
        showing(form, "Rhine Tech SE");
        tap(form, "Next");
        showing(form, "Order details");

        type(form, "PCS", "0");  // the amount, in pieces
        tap(form, "Next");
        showing(form, "Enter a positive number of pieces");  // the bank refuses it, in its error dialog
        tap(form, "OK");

        type(form, "PCS", "2");  // the amount corrected
        tap(form, "BEST");  // the execution type: a limit order
        showing(form, "Limit");
        tap(form, "Limit");
        showing(form, "Limit price");
        type(form, "Limit price", "200");
        tap(form, "Next");
        String shown = showing(form, "Authorize");  // the summary to sign
        assertTrue(shown, shown.contains("[Rhine Tech SE]") && shown.contains("[2.00 PCS]") && shown.contains("[200 €]"));
        assertTrue("Authorize waits for the cost document", !enabled(form, "Authorize"));
        tap(form, "Costs and fees (PDF)");  // the bank's cost document, opened
        await(() -> enabled(form, "Authorize"));
        tap(form, "Authorize");
        showing(form, "Your order was accepted.");  // the bank's ACCEPTED over the WebSocket
        assertEquals(List.of(), errors);
    }
}
