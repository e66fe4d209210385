/*
 * Runnable bound to a CartController that scrolls its fragment's scroll view toward the facebook
 * view in mode 0, or toward the cart offer text in any other mode.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scrolls the fragment's scroll view so that the chosen section comes into view.
 */
public final class ScrollToViewTask implements Runnable {
   public final CartController host;
   public final int mode;

   public ScrollToViewTask(CartController host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void run() {
      int position, finalPosition;
      switch (mode) {
         case 0:
            CartController controller = host;
            Intrinsics.checkNotNullParameter(controller, "this$0");
            // The target y is the scroll view's top plus the view's top, so 0 and 640 give 640;
            // smoothScrollTo animates there and stops at the end of the scrollable range.
            position = controller.fragment.getBinding().scrollView.getTop();
            finalPosition = controller.fragment.getBinding().facebook.getTop() + position;
            controller.fragment.getBinding().scrollView.smoothScrollTo(0, finalPosition);
            break;
         default:
            controller = host;
            Intrinsics.checkNotNullParameter(controller, "this$0");
            position = controller.fragment.getBinding().scrollView.getTop();
            finalPosition = controller.fragment.getBinding().cartOfferTxt.getTop() + position;
            controller.fragment.getBinding().scrollView.smoothScrollTo(0, finalPosition);
            break;
      }
   }
}
