package at.melnemex.mbanking.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The document rows that the screens call as PDFItem.PdfItemRow. */
object PDFItem {

    /** A document's row: its title; subtitle is the document's saved file, null until it was opened. A tap calls onClick. */
    @Composable
    fun PdfItemRow(title: String, subtitle: String?, onClick: () -> Unit) {
        PDFItem(title = title, url = subtitle ?: "", onLink = { onClick() }, onClick = onClick)
    }
}

/**
 * A document's row: a tap opens pdfUrl once the document is saved there, else onPdfClick fetches it (and opens it).
 * The row draws no loading state of its own; isLoading is what the caller knows of the fetch.
 */
@Composable
fun PdfItemRow(pdfTitle: String, pdfUrl: String, isLoading: Boolean, textStyle: TextStyle, onPdfClick: () -> Unit) {
    PDFItem(title = pdfTitle, url = pdfUrl, style = textStyle, onLink = { onPdfClick() }, onClick = {})
}
