package underline;

import com.itextpdf.text.pdf.r_2;

/**
 * Draws a line on a canvas.
 */
public interface LineDrawer {
    /**
     * Draws a line under a text or chunk.
     */
    void drawUnderline(r_2 canvas, float llx, float lly, float urx, float ury, float baseline);
}
