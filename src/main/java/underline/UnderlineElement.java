package underline;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.a_2;
import com.itextpdf.text.pdf.r_2;

import java.util.ArrayList;
import java.util.List;

import pdf.PdfElement;
import pdf.PdfSpacer;

/**
 * An element that draws a one point wide horizontal line across the full available width.
 */
public class UnderlineElement implements LineDrawer, PdfElement {

    /**
     * The parameter names do not follow their meaning: ursx is the left edge and llsx the right
     * edge, so width = llsx - ursx. The line spans the whole width. For example, with ursx 50 and
     * llsx 250, the width is 200, lineLength is 200, offset is 0, and the line runs from x 50 to x
     * 250 at the baseline.
     */
    @Override
    public void drawUnderline(r_2 canvas,float ursx, float ursy, float llsx, float llsy,
			      float baseline) {
			canvas.j0();
			float width = llsx - ursx;
			// the line takes 100% of the width and is centered
			float lineLength = width * 100f / 100f;
			float offset = (width - lineLength) / 2f;
			canvas.x0(1);
			baseline += 0.0f  ;
			canvas.T(offset + ursx, baseline);
			canvas.N(offset + lineLength + ursx, baseline );
			canvas.Q0();
			canvas.h0();
    }


    @Override
    public boolean process(a_2 listener) {
        // A DocumentException raised by the listener is swallowed, so the caller sees false, the
        // same as when the element was not accepted.
        boolean result = false;
        try {
            result = listener.f(this);
        } catch (DocumentException de) {
        }
        return result;
    }

    @Override
    public List getChunks() {
        // The element yields exactly one PdfSpacer chunk, which refers back to this element as its
        // drawer.
        List<PdfSpacer>  list=new ArrayList<>();
        list.add(new PdfSpacer(this,true));
        return list;
    }

    @Override
    public int getType() {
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
