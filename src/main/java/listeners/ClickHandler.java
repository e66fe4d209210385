/*
 * Forwards a click, with the source id fixed at construction, to whichever of two callback kinds
 * was supplied, so bindings using either interface can share one click class. Each constructor
 * sets exactly one target and leaves the other null.
 */
package listeners;

/**
 * The click callback the bindings create for their android:onClick expressions: it hands each click,
 * with the id of the view's expression, to the binding that owns it (through either of the two
 * callback interfaces the bindings implement).
 */
public final class ClickHandler implements android.view.View.OnClickListener {
    final Listener mListener;
    final BaseInterface mBase;
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mBase = null;
        mSourceId = sourceId;
    }

    public ClickHandler(BaseInterface base, int sourceId) {
        mListener = null;
        mBase = base;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        // mListener wins when it is set. Otherwise mBase must be non-null, which holds only when
        // the BaseInterface constructor got a non-null argument.
        if (mListener != null) mListener.handleClick(mSourceId, view);
        else mBase.onClick(mSourceId, view);
    }

    public interface Listener {
        void handleClick(int sourceId, android.view.View view);
    }

    public interface BaseInterface {
        void onClick(int sourceId, android.view.View view);
    }
}
