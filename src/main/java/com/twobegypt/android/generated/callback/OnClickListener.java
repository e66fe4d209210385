/*
 * Passes each click to one listener together with the source id fixed at construction, so one
 * listener can serve many views and tell them apart by that id. The listener must not be null,
 * because onClick calls it directly.
 */
package com.twobegypt.android.generated.callback;

/**
 * The click callback that the data-binding compiler generates for android:onClick expressions: it
 * hands each click, with the id of the view's expression, to the binding that owns it.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
