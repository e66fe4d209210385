package app.helpers

import com.itextpdf.text.Font as i_2
import com.itextpdf.text.Paragraph as v_2
import com.itextpdf.text.pdf.PdfPCell as q0_2

class OverlayFactory {
    fun createItem(pageID: String?, tileWidth: i_2?): v_2 {
        return v_2(pageID, tileWidth)
    }

    /**
     * Only 1 and 2 are kept for f; every other type value becomes 0.
     */
    fun createTypedItem(name: String, description: i_2?, type: Int): v_2 {
        val item = v_2(name, description)

        when (type) {
            2 -> item.alignment = 2
            1 -> item.alignment = 1
            else -> item.alignment = 0
        }

        return item
    }

    /**
     * Wraps the given layer in a new q0_2, passing 5f to C before adding the layer.
     */
    fun createLayer(overlayLayer: v_2?): q0_2 {
        val group = q0_2()
        group.setPadding(5f)
        group.addElement(overlayLayer)
        return group
    }

    /** The invoice PDF's right- (2), centre- (1) or left-aligned (0) text. */
    fun createAlignedItem(name: String, font: i_2?, alignment: Int): v_2 = createTypedItem(name, font, alignment)

    companion object {
        val lock = Any()
        var instance: OverlayFactory? = null
    }
}
