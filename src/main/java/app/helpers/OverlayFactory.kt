package app.helpers

import com.itextpdf.text.Font
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfPCell

class OverlayFactory {
    fun createItem(pageID: String?, font: Font?): Paragraph {
        return Paragraph(pageID, font)
    }

    /**
     * Only 1 and 2 are kept for the alignment; every other type value becomes 0.
     */
    fun createTypedItem(name: String, font: Font?, type: Int): Paragraph {
        val item = Paragraph(name, font)

        when (type) {
            2 -> item.alignment = 2
            1 -> item.alignment = 1
            else -> item.alignment = 0
        }

        return item
    }

    /**
     * Wraps the given layer in a new PdfPCell with a padding of 5f.
     */
    fun createLayer(overlayLayer: Paragraph?): PdfPCell {
        val group = PdfPCell()
        group.setPadding(5f)
        group.addElement(overlayLayer)
        return group
    }

    /** The invoice PDF's right- (2), centre- (1) or left-aligned (0) text. */
    fun createAlignedItem(name: String, font: Font?, alignment: Int): Paragraph = createTypedItem(name, font, alignment)

    companion object {
        val lock = Any()
        var instance: OverlayFactory? = null
    }
}
