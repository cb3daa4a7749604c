/*
 * Draws the app's icons as Compose functions, each sized from the extended theme's icon size and
 * drawn either from a drawable resource through AppIconShims.iconPainter or from a Material vector
 * through AppIconShims.iconVector. Every method follows the same restartable-group protocol. It
 * opens a restart group, builds a dirty mask from the caller's change flags and its own checks,
 * and skips drawing when that mask shows nothing changed and the composer allows skipping;
 * otherwise it draws inside optional trace events. Both paths reach endRestartGroup, after which a
 * ColoredIconUpdate, IconUpdate or DefaultableIconUpdate is registered so the composer can rerun
 * the call with the captured arguments. Tint comes from the caller's color, a color resource or
 * AppIconShims.unspecifiedColor(), and every method hands the icon a null content description.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material.icons.filled.KeyboardArrowRightKt;
import androidx.compose.material.icons.outlined.ArrowBackKt;
import androidx.compose.material.icons.outlined.ClearKt;
import androidx.compose.material.icons.outlined.MenuKt;
import androidx.compose.material.icons.outlined.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.ui.theme.ThemeKt;

/**
 * Icon composables sized to the theme's icon size. The trailing int parameters carry
 * Compose's change flags and, where present, its default-argument mask.
 */
public final class AppIcons {
    /**
     * Draws the order_book_menu_icon drawable tinted with color. The modifier and description
     * slots are forced to static, so the only argument whose change can force a redraw is color.
     */
    public final void OrderBook(Modifier modifier, long color, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(-158068555);
        // Each parameter owns a three-bit slot in the flags, starting at bit 1; OR-ing 6 marks the
        // modifier slot (bits 1-2) as static, so c.changed is never asked about the modifier.
        int bits = k | 6;
        // Color occupies bits 4-6. Only when the caller left that slot uncertain (k & 0x30 == 0)
        // does the composer compare color with its last value, adding 16 for same or 32 for
        // changed. 0x180 marks the description slot static.
        int dirty = ((k & 0x30) == 0 ? bits | (c.changed(color) ? 32 : 16) : bits) | 0x180;
        Modifier restartModifier;
        String restartDescription;
        // The mask checks bit 0, the caller's force flag, and the low bit of each of the three
        // slots; 146 means all three low bits are set and force is clear. With k = 0 and an
        // unchanged color, dirty = 0x196 and 0x196 & 0x93 = 0x92 = 146, so the call is skipped. A
        // changed color gives 0x1a6 & 0x93 = 0x82, so the icon is drawn.
        if ((dirty & 0x93) == 146 && c.getSkipping()) {
            // On the skip path the caller's own modifier and description are kept, so a later
            // restart passes them back unchanged.
            c.skipToGroupEnd();
            restartModifier = modifier;
            restartDescription = contentDescription;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // Trace events are only emitted while composition tracing runs, and the matching
            // traceEventEnd sits in the same branch so start and end always pair.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-158068555, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.OrderBook (Icons.kt:80)");
            }
            // The sizing chain starts from Modifier.Companion, and the icon size is queried from
            // the extended theme through the composer each time the body runs.
            Modifier sizedModifier = AppIconShims.sizeDp(companion.then(companion),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // The flags repack this call's slots for the callee. dirty >> 3 & 0x70 moves the
            // description slot (bits 7-9) into the callee's second slot, and dirty << 6 & 0x1c00
            // moves the color slot (bits 4-6) into its fourth slot, the tint. For dirty = 0x196
            // that is 0x30 | 0x400 = 0x430.
            AppIconShims.iconPainter(
                    PainterResources_androidKt.painterResource(R.drawable.order_book_menu_icon, c, 0),
                    null, sizedModifier, color, c, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // After drawing, the restart values are the ones the body actually used, not the
            // caller's arguments.
            restartModifier = companion;
            restartDescription = null;
        }
        // endRestartGroup must run on both the skip and draw paths to close the group opened
        // above. A null result means there is no restart scope to keep, so nothing is registered.
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            // The restart object captures the original k rather than dirty, so a rerun recomputes
            // its change flags from scratch.
            ColoredIconUpdate coloredIconUpdate = new ColoredIconUpdate(this, restartModifier, color, restartDescription, k, 5);
            scopeUpdateScope5.updateScope(coloredIconUpdate);
        }
    }

    /**
     * Draws the ic_content_copy drawable with the caller's modifier, tinted with the
     * accent_shortcuts color resource. Only the modifier is change-checked, because the
     * description slot is forced to static.
     */
    public final void CopyIcon(Modifier modifier, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(1245033771);
        // When the caller left the modifier slot uncertain, the composer compares it and adds 4
        // for changed or 2 for same; 0x30 marks the description slot static. With k = 0 and the
        // same modifier, dirty = 0x32, and 0x32 & 0x13 = 0x12 = 18, so the call can skip.
        int dirty = ((k & 6) == 0 ? (c.changed(modifier) ? 4 : 2) | k : k) | 0x30;
        String restartDescription;
        if ((dirty & 0x13) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartDescription = contentDescription;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1245033771, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.CopyIcon (Icons.kt:113)");
            }
            // The caller's modifier is chained in front of the themed size, so padding or click
            // handlers it carries stay on the icon.
            Modifier sizedModifier = AppIconShims.sizeDp(
                    Modifier.Companion.then(modifier),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // dirty & 0x70 forwards only the description slot as the callee's second slot. The
            // tint slot stays zero, meaning uncertain, because the color is read from a resource
            // inside this body.
            AppIconShims.iconPainter(
                    PainterResources_androidKt.painterResource(
                            R.drawable.ic_content_copy, c, 0),
                    null, sizedModifier, ColorResources_androidKt.colorResource(R.color.accent_shortcuts, c, 0), c, dirty & 0x70, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            // The modifier is used as given on both paths, so the restart object receives the
            // caller's modifier directly.
            IconUpdate iconUpdate = new IconUpdate(this, modifier, restartDescription, k, 3);
            scopeUpdateScope5.updateScope(iconUpdate);
        }
    }

    /**
     * Draws Material's outlined search vector tinted with color, following the same flag scheme as
     * OrderBook: only a change in color can prevent skipping.
     */
    public final void SearchIcon(Modifier modifier, long color, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(1322257903);
        int bits = k | 6;
        int dirty = ((k & 0x30) == 0 ? bits | (c.changed(color) ? 32 : 16) : bits) | 0x180;
        Modifier restartModifier;
        String restartDescription;
        if ((dirty & 0x93) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartModifier = modifier;
            restartDescription = contentDescription;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1322257903, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.SearchIcon (Icons.kt:63)");
            }
            Modifier sizedModifier = AppIconShims.sizeDp(companion.then(companion),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // Same repacking as OrderBook: the description slot goes to the callee's second slot
            // and the color slot to its fourth, so an unchanged color is reported to the vector
            // icon as unchanged.
            AppIconShims.iconVector(SearchKt.getSearch(Icons.Outlined.INSTANCE), null, sizedModifier, color, c, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartModifier = companion;
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            // The restart object receives Modifier.Companion and a null description whenever the
            // body ran, and the caller's values when it skipped.
            ColoredIconUpdate coloredIconUpdate = new ColoredIconUpdate(this, restartModifier, color, restartDescription, k, 2);
            scopeUpdateScope5.updateScope(coloredIconUpdate);
        }
    }

    /**
     * Draws the filled right-arrow vector. The defaults mask marks omitted arguments: bit 0 for
     * the modifier and bit 1 for the color.
     */
    public final void RightArrowIcon(Modifier modifier, long color, String contentDescription, Composer composer, int k, int defaults) {
        Composer c = composer.startRestartGroup(-1187527510);
        int modifierDefault = defaults & 1;
        int bits;
        Modifier restartModifier;
        // A defaulted modifier gets a static slot (6) because its value will be fixed, so it is
        // never compared; otherwise it is compared only when the caller's flags leave it
        // uncertain.
        if (modifierDefault != 0) {
            bits = k | 6;
            restartModifier = modifier;
        } else if ((k & 6) == 0) {
            restartModifier = modifier;
            bits = k | (c.changed(modifier) ? 4 : 2);
        } else {
            restartModifier = modifier;
            bits = k;
        }
        // Color follows the same rule: a default sets its slot to static (0x30), and an explicit
        // color is compared only when the caller did not already report its state.
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            bits |= 0x30;
        } else if ((k & 0x30) == 0) {
            bits |= c.changed(color) ? 32 : 16;
        }
        int dirty = bits | 0x180;
        String restartDescription;
        // With both arguments defaulted and k = 0, dirty = 6 | 0x30 | 0x180 = 0x1b6, and 0x1b6 &
        // 0x93 = 0x92 = 146, so the call skips whenever the composer allows it.
        if ((dirty & 0x93) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartDescription = contentDescription;
        } else {
            // Default values are substituted only on the draw path, because a skipped call draws
            // nothing. An explicit modifier stays in restartModifier as given.
            if (modifierDefault != 0) {
                restartModifier = Modifier.Companion;
            }
            if (colorDefault != 0) {
                color = AppIconShims.unspecifiedColor();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1187527510, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.RightArrowIcon (Icons.kt:164)");
            }
            // The chosen modifier, either the caller's or Modifier.Companion, is chained in front
            // of the themed size.
            Modifier sizedModifier = AppIconShims.sizeDp(Modifier.Companion.then(restartModifier),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            AppIconShims.iconVector(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.Filled.INSTANCE), null, sizedModifier, color, c, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            // The defaults mask is passed to the restart object together with the original k, so a
            // rerun substitutes the same defaults again.
            DefaultableIconUpdate defaultableIconUpdate = new DefaultableIconUpdate(this, restartModifier, color, restartDescription, k, defaults, 0);
            scopeUpdateScope5.updateScope(defaultableIconUpdate);
        }
    }

    /**
     * Draws Material's outlined back-arrow vector tinted with color; only color is change-checked,
     * as in OrderBook.
     */
    public final void BackIcon(Modifier modifier, long color, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(614480208);
        int bits = k | 6;
        int dirty = ((k & 0x30) == 0 ? bits | (c.changed(color) ? 32 : 16) : bits) | 0x180;
        Modifier restartModifier;
        String restartDescription;
        if ((dirty & 0x93) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartModifier = modifier;
            restartDescription = contentDescription;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(614480208, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.BackIcon (Icons.kt:198)");
            }
            Modifier sizedModifier = AppIconShims.sizeDp(companion.then(companion),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // The flags forward the description and color slots to the vector icon's second and
            // fourth slots.
            AppIconShims.iconVector(ArrowBackKt.getArrowBack(Icons.Outlined.INSTANCE), null, sizedModifier, color, c, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartModifier = companion;
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            // As in the other color-only icons, the restart object gets the values the body used,
            // or the caller's values after a skip.
            ColoredIconUpdate coloredIconUpdate = new ColoredIconUpdate(this, restartModifier, color, restartDescription, k, 7);
            scopeUpdateScope5.updateScope(coloredIconUpdate);
        }
    }

    /**
     * Draws Material's outlined clear vector tinted with color; the modifier and description are
     * forced static, so only color is compared.
     */
    public final void RemoveIcon(Modifier modifier, long color, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(-1462421613);
        int bits = k | 6;
        int dirty = ((k & 0x30) == 0 ? bits | (c.changed(color) ? 32 : 16) : bits) | 0x180;
        Modifier restartModifier;
        String restartDescription;
        if ((dirty & 0x93) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartModifier = modifier;
            restartDescription = contentDescription;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1462421613, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.RemoveIcon (Icons.kt:232)");
            }
            Modifier sizedModifier = AppIconShims.sizeDp(companion.then(companion),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // Same slot repacking as the other vector icons: description into the callee's second
            // slot, color into its tint slot.
            AppIconShims.iconVector(ClearKt.getClear(Icons.Outlined.INSTANCE), null, sizedModifier, color, c, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartModifier = companion;
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            ColoredIconUpdate coloredIconUpdate = new ColoredIconUpdate(this, restartModifier, color, restartDescription, k, 3);
            scopeUpdateScope5.updateScope(coloredIconUpdate);
        }
    }

    /**
     * Draws Material's outlined menu vector with the caller's modifier and color. Both are
     * change-checked, so a change in either one forces a redraw.
     */
    public final void DrawerIcon(Modifier modifier, long color, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(1836387206);
        int bits;
        // The modifier is compared only when the caller left its slot uncertain; a changed
        // modifier adds 4 and an unchanged one adds 2.
        if ((k & 6) == 0) {
            bits = (c.changed(modifier) ? 4 : 2) | k;
        } else {
            bits = k;
        }
        int dirty = ((k & 0x30) == 0 ? bits | (c.changed(color) ? 32 : 16) : bits) | 0x180;
        String restartDescription;
        // With a changed modifier and the same color, dirty = 4 | 16 | 0x180 = 0x194, and 0x194 &
        // 0x93 = 0x90, which is not 146, so the icon is redrawn.
        if ((dirty & 0x93) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartDescription = contentDescription;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1836387206, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.DrawerIcon (Icons.kt:215)");
            }
            // The caller's modifier is applied ahead of the themed size.
            Modifier sizedModifier = AppIconShims.sizeDp(Modifier.Companion.then(modifier),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            AppIconShims.iconVector(MenuKt.getMenu(Icons.Outlined.INSTANCE), null, sizedModifier, color, c, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            // The modifier is used as passed on both paths, so the restart object receives the
            // caller's modifier.
            ColoredIconUpdate coloredIconUpdate = new ColoredIconUpdate(this, modifier, color, restartDescription, k, 6);
            scopeUpdateScope5.updateScope(coloredIconUpdate);
        }
    }

    /**
     * Draws the ic_file_pdf_outline drawable tinted with the textcolor_dark color resource. 0x36
     * marks both the modifier and description slots static, so only the force bit decides whether
     * to skip: k = 0 gives 0x36 & 0x13 = 0x12 = 18 and may skip, while k = 1 gives 0x13 and always
     * draws.
     */
    public final void PDFIcon(Modifier modifier, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(-256553494);
        int dirty = k | 0x36;
        Modifier restartModifier;
        String restartDescription;
        if ((dirty & 0x13) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartModifier = modifier;
            restartDescription = contentDescription;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-256553494, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.PDFIcon (Icons.kt:265)");
            }
            Modifier sizedModifier = AppIconShims.sizeDp(
                    companion.then(companion),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // dirty & 0x70 carries the static description slot into the callee's second slot. The
            // tint slot stays uncertain because the color comes from a resource read in this body.
            AppIconShims.iconPainter(
                    PainterResources_androidKt.painterResource(R.drawable.ic_file_pdf_outline,
                            c, 0),
                    null,
                    sizedModifier,
                    ColorResources_androidKt.colorResource(R.color.textcolor_dark, c, 0),
                    c, dirty & 0x70, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartModifier = companion;
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            // On the draw path the restart object receives Modifier.Companion and a null
            // description.
            IconUpdate iconUpdate = new IconUpdate(this, restartModifier, restartDescription, k, 1);
            scopeUpdateScope5.updateScope(iconUpdate);
        }
    }

    /**
     * Draws the ic_pdf drawable. 0x1b6 marks all three parameter slots static, so the only thing
     * that can stop a skip is the caller's force bit.
     */
    public final void SecondaryPDFIcon(Modifier modifier, long color, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(-943000455);
        int dirty = k | 0x1b6;
        Modifier restartModifier;
        String restartDescription;
        if ((dirty & 0x93) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartModifier = modifier;
            restartDescription = contentDescription;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // When the body runs, the color argument is replaced by
            // AppIconShims.unspecifiedColor(), so the drawn tint does not depend on the value
            // passed in.
            color = AppIconShims.unspecifiedColor();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-943000455, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.SecondaryPDFIcon (Icons.kt:282)");
            }
            Modifier sizedModifier = AppIconShims.sizeDp(
                    companion.then(companion),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // The repacked flags report the color slot as static to the callee, matching the
            // static slot set above.
            AppIconShims.iconPainter(
                    PainterResources_androidKt.painterResource(R.drawable.ic_pdf,
                            c, 0),
                    null, sizedModifier, color, c, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartModifier = companion;
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            // color was reassigned on the draw path, so the restart object captures the
            // replacement value rather than the caller's.
            ColoredIconUpdate coloredIconUpdate = new ColoredIconUpdate(this, restartModifier, color, restartDescription, k, 0);
            scopeUpdateScope5.updateScope(coloredIconUpdate);
        }
    }

    /**
     * Draws the icon_circle_alert drawable with the caller's modifier and color. Both are
     * change-checked exactly as in DrawerIcon, and both reach the painter and the restart object
     * unchanged.
     */
    public final void CircleAlertIcon(Modifier modifier, long color, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(-804230201);
        int bits;
        if ((k & 6) == 0) {
            bits = (c.changed(modifier) ? 4 : 2) | k;
        } else {
            bits = k;
        }
        int dirty = ((k & 0x30) == 0 ? bits | (c.changed(color) ? 32 : 16) : bits) | 0x180;
        String restartDescription;
        if ((dirty & 0x93) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartDescription = contentDescription;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-804230201, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.CircleAlertIcon (Icons.kt:467)");
            }
            Modifier sizedModifier = AppIconShims.sizeDp(
                    Modifier.Companion.then(modifier),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // The description slot goes to the painter's second slot and the color slot to its
            // tint slot.
            AppIconShims.iconPainter(
                    PainterResources_androidKt.painterResource(R.drawable.icon_circle_alert, c, 0),
                    null, sizedModifier, color, c, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            ColoredIconUpdate coloredIconUpdate = new ColoredIconUpdate(this, modifier, color, restartDescription, k, 8);
            scopeUpdateScope5.updateScope(coloredIconUpdate);
        }
    }

    /**
     * Draws the icon_finance drawable tinted with color. The modifier slot is forced static, so
     * only a change in color can force a redraw.
     */
    public final void FinancialOverviewIcon(Modifier modifier, long color, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(2130059217);
        int bits = k | 6;
        int dirty = ((k & 0x30) == 0 ? bits | (c.changed(color) ? 32 : 16) : bits) | 0x180;
        Modifier restartModifier;
        String restartDescription;
        if ((dirty & 0x93) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartModifier = modifier;
            restartDescription = contentDescription;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2130059217, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.FinancialOverviewIcon (Icons.kt:484)");
            }
            Modifier sizedModifier = AppIconShims.sizeDp(companion.then(companion),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // The painter receives the themed size and the caller's color, with flags repacked as
            // in OrderBook.
            AppIconShims.iconPainter(
                    PainterResources_androidKt.painterResource(R.drawable.icon_finance, c, 0),
                    null, sizedModifier, color, c, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartModifier = companion;
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            ColoredIconUpdate coloredIconUpdate = new ColoredIconUpdate(this, restartModifier, color, restartDescription, k, 4);
            scopeUpdateScope5.updateScope(coloredIconUpdate);
        }
    }

    /**
     * Draws the icon_settings drawable tinted with color, using the same color-only flag scheme as
     * FinancialOverviewIcon.
     */
    public final void SettingIcon(Modifier modifier, long color, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(1680993891);
        int bits = k | 6;
        int dirty = ((k & 0x30) == 0 ? bits | (c.changed(color) ? 32 : 16) : bits) | 0x180;
        Modifier restartModifier;
        String restartDescription;
        if ((dirty & 0x93) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartModifier = modifier;
            restartDescription = contentDescription;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1680993891, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.SettingIcon (Icons.kt:450)");
            }
            Modifier sizedModifier = AppIconShims.sizeDp(
                    companion.then(companion),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // The flags tell the painter whether color changed, so it can skip its own work when
            // it did not.
            AppIconShims.iconPainter(
                    PainterResources_androidKt.painterResource(R.drawable.icon_settings, c, 0),
                    null, sizedModifier, color, c, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartModifier = companion;
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            ColoredIconUpdate coloredIconUpdate = new ColoredIconUpdate(this, restartModifier, color, restartDescription, k, 1);
            scopeUpdateScope5.updateScope(coloredIconUpdate);
        }
    }

    /**
     * Draws the done check from Icons.Default, which is Material's filled set. Omitted modifier
     * and color are handled through the defaults mask exactly as in RightArrowIcon.
     */
    public final void DoneIcon(Modifier modifier, long color, String contentDescription, Composer composer, int k, int defaults) {
        Composer c = composer.startRestartGroup(1019524437);
        int modifierDefault = defaults & 1;
        int bits;
        Modifier restartModifier;
        if (modifierDefault != 0) {
            bits = k | 6;
            restartModifier = modifier;
        } else if ((k & 6) == 0) {
            restartModifier = modifier;
            bits = k | (c.changed(modifier) ? 4 : 2);
        } else {
            restartModifier = modifier;
            bits = k;
        }
        // A defaulted color is marked static (0x30); an explicit color is compared only when the
        // caller's slot is uncertain.
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            bits |= 0x30;
        } else if ((k & 0x30) == 0) {
            bits |= c.changed(color) ? 32 : 16;
        }
        int dirty = bits | 0x180;
        String restartDescription;
        if ((dirty & 0x93) == 146 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartDescription = contentDescription;
        } else {
            // Defaults are filled in only when drawing: Modifier.Companion for the modifier and
            // AppIconShims.unspecifiedColor() for the tint.
            if (modifierDefault != 0) {
                restartModifier = Modifier.Companion;
            }
            if (colorDefault != 0) {
                color = AppIconShims.unspecifiedColor();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1019524437, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.DoneIcon (Icons.kt:433)");
            }
            Modifier sizedModifier = AppIconShims.sizeDp(
                    Modifier.Companion.then(restartModifier),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // The same slot repacking as the other vector icons passes the description and color
            // states to the icon.
            AppIconShims.iconVector(DoneKt.getDone(Icons.INSTANCE.getDefault()), null, sizedModifier, color, c, dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            // The restart object gets the same k and defaults mask, so a rerun applies the same
            // defaults again.
            DefaultableIconUpdate defaultableIconUpdate = new DefaultableIconUpdate(this, restartModifier, color, restartDescription, k, defaults, 1);
            scopeUpdateScope5.updateScope(defaultableIconUpdate);
        }
    }

    /**
     * Draws the sell_security drawable with an unspecified tint. 0x36 makes both slots static, so
     * only the force bit decides whether to skip.
     */
    public final void SellSecurityIcon(Modifier modifier, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(-1082643826);
        int dirty = k | 0x36;
        Modifier restartModifier;
        String restartDescription;
        if ((dirty & 0x13) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartModifier = modifier;
            restartDescription = contentDescription;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1082643826, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.SellSecurityIcon (Icons.kt:331)");
            }
            // dirty & 0x70 forwards the description slot, and 0xc00 marks the callee's tint slot
            // (bits 10-11) as static, so the callee does not compare the tint.
            AppIconShims.iconPainter(
                    PainterResources_androidKt.painterResource(R.drawable.sell_security,
                            c, 0),
                    null,
                    AppIconShims.sizeDp(companion.then(companion),
                            ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp()),
                    AppIconShims.unspecifiedColor(),
                    c, dirty & 0x70 | 0xc00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartModifier = companion;
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            // After drawing, the restart object receives Modifier.Companion and a null
            // description, matching what the body used.
            IconUpdate iconUpdate = new IconUpdate(this, restartModifier, restartDescription, k, 2);
            scopeUpdateScope5.updateScope(iconUpdate);
        }
    }

    /**
     * Draws the buy_security drawable with an unspecified tint, using the same flags as
     * SellSecurityIcon: both slots are static and only the force bit can prevent a skip.
     */
    public final void BuySecurityIcon(Modifier modifier, String contentDescription, Composer composer, int k) {
        Composer c = composer.startRestartGroup(1707735926);
        int dirty = k | 0x36;
        Modifier restartModifier;
        String restartDescription;
        if ((dirty & 0x13) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();
            restartModifier = modifier;
            restartDescription = contentDescription;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1707735926, dirty, -1, "at.melnemex.mbanking.ui.component.Icons.Companion.BuySecurityIcon (Icons.kt:315)");
            }
            Modifier sizedModifier = AppIconShims.sizeDp(companion.then(companion),
                    ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, c, MaterialTheme.$stable).getIconSizeDp());
            // The tint slot is reported as static with 0xc00, and the description slot is
            // forwarded from dirty.
            AppIconShims.iconPainter(
                    PainterResources_androidKt.painterResource(R.drawable.buy_security,
                            c, 0),
                    null,
                    sizedModifier,
                    AppIconShims.unspecifiedColor(),
                    c, dirty & 0x70 | 0xc00, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            restartModifier = companion;
            restartDescription = null;
        }
        ScopeUpdateScope scopeUpdateScope5 = c.endRestartGroup();
        if (scopeUpdateScope5 != null) {
            // On the skip path the caller's modifier and description are handed to the restart
            // object unchanged.
            IconUpdate iconUpdate = new IconUpdate(this, restartModifier, restartDescription, k, 0);
            scopeUpdateScope5.updateScope(iconUpdate);
        }
    }

}
