package underline;

import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.draw.DrawInterface;

/**
 * Draws a line on a canvas.
 */
public interface LineDrawer extends DrawInterface {
    /**
     * Draws a line under a text or chunk.
     */
    void draw(PdfContentByte canvas, float llx, float lly, float urx, float ury, float baseline);
}
