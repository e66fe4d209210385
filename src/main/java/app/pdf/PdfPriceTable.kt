/*
 * Collects rows of cells and turns them into a borderless, full-width iText table.
 */
package app.pdf

import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable

/** The price rows of the invoice PDF (label and amount cells), made into a full-width table. */
class PdfPriceTable(val options: HashMap<String, Any>) {
    val rows = ArrayList<ArrayList<PdfPCell>>()

    fun toTable(): PdfPTable {
        // Columns come from the longest row. For example, rows of 2 and 3 cells give 3 columns,
        // and no rows give 1. Cells are added left to right in order.
        val table = PdfPTable(rows.maxOfOrNull { it.size } ?: 1)
        table.widthPercentage = 100f
        for (row in rows) for (cell in row) {
            cell.border = PdfPCell.NO_BORDER
            table.addCell(cell)
        }
        return table
    }
}
