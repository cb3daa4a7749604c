package at.melnemex.mbanking.utils;

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum;

import kotlin.sequences.m;

/**
 * Placeholder text of 3, 6 and 12 words from the Compose LoremIpsum provider, computed once when
 * the class loads.
 */
public abstract class LoremIpsumText {
    public static final String shortText = m.v(new LoremIpsum(3).getValues(), null, 63);
    public static final String mediumText = m.v(new LoremIpsum(6).getValues(), null, 63);
    public static final String longText = m.v(new LoremIpsum(12).getValues(), null, 63);

    static {
        m.v(new LoremIpsum(100).getValues(), null, 63);
    }
}
