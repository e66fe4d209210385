/*
 * Touch listener for a HomeViewModel that, in every mode, watches for the end of a gesture and
 * clears the model's pending repeat runnable from its handler.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stops the repeating callback once the touch is released or cancelled.
 */
public final class TouchDismissListener implements View.OnTouchListener {
   public final HomeViewModel host;
   public final int mode;

   public TouchDismissListener(HomeViewModel host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      HomeViewModel model;
      switch (mode) {
         case 0:
            model = host;
            Intrinsics.checkNotNullParameter(model, "this$0");
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL; removeCallbacks does nothing when
            // no repeat is queued.
            if (event.getAction() == 1 || event.getAction() == 3)
               model.handler.removeCallbacks(model.repeatRunnable);
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
         default:
            model = host;
            Intrinsics.checkNotNullParameter(model, "this$0");
            if (event.getAction() == 1 || event.getAction() == 3)
               model.handler.removeCallbacks(model.repeatRunnable);
            return false;
      }
   }
}
