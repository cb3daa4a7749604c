package at.melnemex.mbanking.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.ui.theme.IconPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's flavour, theme and settings are read from the app's BuildConfig by package name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "de-rAT")
public class ThemeAndFlavorResolverTest {

    private final Context app = ApplicationProvider.getApplicationContext();

    private static Context withPackage(Context base, String packageName) {
        return new ContextWrapper(base) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    @Test
    public void buildConfigFieldsAreReadForTheReleaseAndTheDebugPackage() {
        assertEquals("development", ThemeAndFlavorResolver.readBuildConfigField(app, "FLAVOR"));
        Context debug = withPackage(app, app.getPackageName() + ".debug");
        assertEquals("development", BuildConfigManager.readBuildConfigField(debug, "FLAVOR"));
        assertNull(ThemeAndFlavorResolver.readBuildConfigField(app, "NO_SUCH_FIELD"));
        assertNull(ThemeAndFlavorResolver.readBuildConfigField(withPackage(app, "com.example.other"), "FLAVOR"));
        assertFalse(BuildConfigManager.isTaggingEnabled(app));
        assertEquals("AT", ThemeAndFlavorResolver.getCountryCode(app));
    }

    @Test
    public void aPackageWithoutABuildConfigIsNoFlavourAndGetsTheDefaultTheme() {
        Context other = withPackage(app, "com.example.other");
        assertFalse(ThemeAndFlavorResolver.isHomeBankApp(other) || ThemeAndFlavorResolver.isPartnerBankApp(other));
        assertSame(IconPosition.BKS, ThemeAndFlavorResolver.resolveTheme(other));
    }

    @Test
    public void theDravolioBuildIsTheHomeBankWithItsTheme() {
        assertTrue(ThemeAndFlavorResolver.isDravolioApp(app));
        assertTrue(ThemeAndFlavorResolver.isHomeBankApp(app));
        assertFalse(ThemeAndFlavorResolver.isPartnerBankApp(app));
        assertFalse(ThemeAndFlavorResolver.isAlternativeFlavor(app));
        assertSame(IconPosition.OBK, ThemeAndFlavorResolver.resolveTheme(app));
    }
}
