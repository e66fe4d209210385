/*
 * Static wrappers over iText's FontFactory.getFont for the invoice PDF. Name, encoding, embedding,
 * size and style pass through unchanged.
 */
package app.pdf

import com.itextpdf.text.BaseColor
import com.itextpdf.text.Font
import com.itextpdf.text.FontFactory

/** The invoice PDF's fonts, from iText's FontFactory (its default font when the file can't be had). */
object PdfFontFactory {
    @JvmStatic
    fun getFont(fontName: String, encoding: String, embedded: Boolean, size: Float, style: Int): Font =
        FontFactory.getFont(fontName, encoding, embedded, size, style)

    /**
     * A null color is handed to FontFactory as it is.
     */
    @JvmStatic
    fun getFontWithColor(fontName: String, encoding: String, embedded: Boolean, size: Float, style: Int, color: BaseColor?): Font =
        FontFactory.getFont(fontName, encoding, embedded, size, style, color)
}
