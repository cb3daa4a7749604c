package at.privatra.sdk.bluecodesdk.business.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import at.privatra.sdk.bluecodesdk.business.models.BottomSheetCustomModel;
import at.privatra.sdk.bluecodesdk.business.models.BottomSheetModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/** The payment SDK's bottom sheets stack up, and closing them tells each sheet, newest first. */
public class BottomSheetRepositoryImplTest {

    private final List<String> calls = new ArrayList<>();
    private final BottomSheetRepositoryImpl sheets = new BottomSheetRepositoryImpl();

    private BottomSheetModel sheet(String name) {
        return new BottomSheetCustomModel(name,
                () -> { calls.add("opened " + name); return Unit.INSTANCE; },
                () -> { calls.add("popped " + name); return Unit.INSTANCE; },
                () -> { calls.add("dismissed " + name); return Unit.INSTANCE; }, null);
    }

    @Test
    public void sheetsArePushedPoppedAndClearedInStackOrder() {
        BottomSheetModel a = sheet("a");
        sheets.pushBottomSheet(a);
        sheets.pushBottomSheet(sheet("b"));
        assertEquals("b", sheets.getModel().getTitle());

        sheets.popBottomSheet();
        assertSame(a, sheets.getModel());
        sheets.pushBottomSheet(sheet("c"));
        sheets.clearBottomSheets();
        assertNull(sheets.getModel());
        sheets.popBottomSheet();

        assertEquals(List.of("opened a", "opened b", "popped b", "opened c", "dismissed c", "dismissed a"), calls);
    }
}
