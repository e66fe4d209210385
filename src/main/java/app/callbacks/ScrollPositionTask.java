/*
 * Runnable that smoothly scrolls the scroll view of the HomeViewModel's activity to one of its
 * sections. Mode 0 targets the options section, mode 1 the web view section, and mode 2 or any
 * other value the description section.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollPositionTask implements Runnable {
   public final HomeViewModel host;
   public final int mode;

   public ScrollPositionTask(HomeViewModel host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void run() {
      int top;
      int finalPosition;
      switch (mode) {
         case 0:
            HomeViewModel vm = host;
            Intrinsics.checkNotNullParameter(vm, "this$0");

            // The target offset is the section's top plus the scroll view's own top; for example,
            // a scroll view at 120 and a section at 800 scroll to 920. Both values come from
            // layout, so they are only meaningful once the views have been laid out.
            top = vm.activity.getBinding().scrollView.getTop();
            finalPosition = (vm.activity.getBinding().optionsSection.getTop() + top);
            vm.activity.getBinding().scrollView.smoothScrollTo(0, finalPosition);
            break;

         case 1:

            vm = host;
            Intrinsics.checkNotNullParameter(vm, "this$0");

            top = vm.activity.getBinding().scrollView.getTop();
            finalPosition = (vm.activity.getBinding().webViewSection.getTop() + top);
            vm.activity.getBinding().scrollView.smoothScrollTo(0, finalPosition);
            break;

         case 2:

            vm = host;
            Intrinsics.checkNotNullParameter(vm, "this$0");

            top = vm.activity.getBinding().scrollView.getTop();
            finalPosition = (vm.activity.getBinding().descriptionSection.getTop() + top);
            vm.activity.getBinding().scrollView.smoothScrollTo(0, finalPosition);
            break;

         default:
            vm = host;
            Intrinsics.checkNotNullParameter(vm, "this$0");

            top = vm.activity.getBinding().scrollView.getTop();
            finalPosition = (vm.activity.getBinding().descriptionSection.getTop() + top);
            vm.activity.getBinding().scrollView.smoothScrollTo(0, finalPosition);
      }
   }
}
