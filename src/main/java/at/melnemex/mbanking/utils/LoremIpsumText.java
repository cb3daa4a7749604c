/*
 * Provides fixed placeholder strings, built once when the class initializes, from Compose preview
 * LoremIpsum sources of 3, 6 and 12 words.
 */
package at.melnemex.mbanking.utils;

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum;

import kotlin.sequences.SequencesKt;

public abstract class LoremIpsumText {
    /**
     * A limit of -1 means no truncation, so the "..." marker is never appended.
     */
    public static final String shortText = SequencesKt.joinToString(new LoremIpsum(3).getValues(), ", ", "", "", -1, "...", null);
    public static final String mediumText = SequencesKt.joinToString(new LoremIpsum(6).getValues(), ", ", "", "", -1, "...", null);
    public static final String longText = SequencesKt.joinToString(new LoremIpsum(12).getValues(), ", ", "", "", -1, "...", null);

    static {
        SequencesKt.joinToString(new LoremIpsum(100).getValues(), ", ", "", "", -1, "...", null);
    }
}
