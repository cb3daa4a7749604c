/*
 * Renders the billing-document section inside a caller's Column: a heading, a PDF row for the
 * given URL and, when a note is present, a divider followed by that note.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.component.PdfItemRow
import at.melnemex.mbanking.ui.theme.getDefaultText
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import at.melnemex.mbanking.ui.theme.getFontContentDarkBold

/**
 * Kapselt den Abrechnungsbeleg-Bereich (PDF-Eintrag + optionaler Hinweistext).
 */
class BillingDocumentSectionContent(
    private val pdfUrl: String,
    private val onPdfClick: () -> Unit,
    private val note: String
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column, and its
     * children stack vertically in call order.
     */
    @Composable
    fun ColumnScope.Content() {
        Text(
            text = stringResource(R.string.security_order_details_billing_info),
            style = getDefaultText()
        )
        // The row is always passed isLoading = false, so it never shows a loading state, and a tap
        // is forwarded to the constructor's onPdfClick callback.
        PdfItemRow(
            pdfTitle = stringResource(R.string.security_order_details_billing_pdf),
            pdfUrl = pdfUrl,
            isLoading = false,
            textStyle = getFontContentDarkBold().copy(
                textDecoration = TextDecoration.Underline
            ),
            onPdfClick = { onPdfClick() }
        )
        // A note that is empty or only whitespace skips both the divider and the text, so no stray
        // separator is left under the PDF row.
        if (note.isNotBlank()) {
            Divider(
                thickness = MaterialTheme.getExtendedTheme().dimensions().dividerThickness(),
                color = MaterialTheme.getExtendedTheme().dividerColor
            )
            Text(
                text = note,
                style = getDefaultText()
            )
        }
    }
}
