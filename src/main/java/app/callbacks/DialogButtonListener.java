/*
 * Shared, stateless dialog button listeners: six prebuilt instances differ only in mode, and every
 * branch of onClick does the same null check followed by dismiss, so which instance is chosen does
 * not change behavior.
 */
package app.callbacks;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the dialog when one of its buttons is clicked.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
   public final int mode;

   public DialogButtonListener(int mode) {
      this.mode = mode;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int integer) {
      // Any mode outside 0 to 4, including the confirm instance's 5, lands in the default branch
      // with the same effect.
      switch (mode) {
         case 0:
            // Throws if a null dialog is passed in, before dismiss is attempted.
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            break;
         case 1:
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            break;
         case 2:
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            break;
         case 3:
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            break;
         case 4:
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            break;
         default:
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
      }
   }

   /**
    * Because the only field is the final mode, one instance can be attached to any number of
    * dialogs at once.
    */
   public static final DialogButtonListener okListener = new DialogButtonListener(0),
      cancelListener = new DialogButtonListener(1), neutralListener = new DialogButtonListener(2),
      closeListener = new DialogButtonListener(3), retryListener = new DialogButtonListener(4),
      confirmListener = new DialogButtonListener(5);
}
