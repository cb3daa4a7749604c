package at.privatra.sdk.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The onboarding tutorial response becomes the SDK's pages with parsed colours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TutorialMappingTest {

    @Test
    public void pagesWithoutBodyAreDroppedAndBadColoursBecomeNull() {
        BCTutorial tutorial = BCTokenRestMappingKt.toBCTutorial(BCTokenDtoTutorial.Companion.fromJson(
                "{\"pages\":[{\"title\":\"One\",\"body\":\"b1\",\"title_color\":\"#FF0000\",\"font_color\":\"red-ish\"},"
                + "{\"title\":\"No body\"},{\"body\":\"b3\"}],\"pagination_indicator_primary_color\":\"#00FF00\"}"));
        assertEquals(2, tutorial.getPages().size());
        assertEquals("One", tutorial.getPages().get(0).getTitle());
        assertEquals(Integer.valueOf(0xFFFF0000), tutorial.getPages().get(0).getTitleColor());
        assertNull(tutorial.getPages().get(0).getFontColor());
        assertEquals("b3", tutorial.getPages().get(1).getMessage());
        assertEquals(Integer.valueOf(0xFF00FF00), tutorial.getPaginationPrimaryColor());
        assertNull(tutorial.getPaginationSecondaryColor());
    }

    @Test
    public void anEmptyColourBecomesNull() {
        BCTutorial tutorial = BCTokenRestMappingKt.toBCTutorial(BCTokenDtoTutorial.Companion.fromJson(
                "{\"pages\":[{\"title\":\"One\",\"body\":\"b1\",\"title_color\":\"\"}]}"));
        assertNull(tutorial.getPages().get(0).getTitleColor());
    }
}
