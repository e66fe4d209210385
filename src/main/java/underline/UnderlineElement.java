/*
 * iText element that draws a one-point horizontal line wherever it is placed in a document.
 * process hands the element itself to the listener, and getChunks wraps it in a single separator
 * Chunk. Through that chunk, draw receives the line's horizontal bounds and baseline.
 */
package underline;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.ElementListener;
import com.itextpdf.text.pdf.PdfContentByte;

import java.util.ArrayList;
import java.util.List;

import com.itextpdf.text.Element;
import com.itextpdf.text.Chunk;

/**
 * An element that draws a one point wide horizontal line across the full available width.
 */
public class UnderlineElement implements LineDrawer, Element {

    @Override
    public void draw(PdfContentByte canvas,float ursx, float ursy, float llsx, float llsy,
			      float baseline) {
			canvas.saveState();
			// The second x argument minus the first gives the width. Because lineLength equals
			// width, offset is 0 and the line runs from ursx to llsx; for example, a width of 523
			// starting at 36 ends at 559.
			float width = llsx - ursx;
			// the line takes 100% of the width and is centered
			float lineLength = width * 100f / 100f;
			float offset = (width - lineLength) / 2f;
			// Saving state before and restoring it after keeps this line width from carrying over
			// into later drawing on the same canvas.
			canvas.setLineWidth(1);
			baseline += 0.0f  ;
			canvas.moveTo(offset + ursx, baseline);
			canvas.lineTo(offset + lineLength + ursx, baseline );
			canvas.stroke();
			canvas.restoreState();
    }


    @Override
    public boolean process(ElementListener listener) {
        boolean result = false;
        try {
            // result stays false if add throws DocumentException, so a failed add shows up only in
            // the return value.
            result = listener.add(this);
        } catch (DocumentException de) {
        }
        return result;
    }

    @Override
    public List getChunks() {
        List<Chunk>  list=new ArrayList<>();
        list.add(new Chunk(this,true));
        return list;
    }

    @Override
    public int type() {
        return 55;
    }

    @Override
    public boolean isContent() {
        return true;
    }

    @Override
    public boolean isNestable() {
        return false;
    }
}
