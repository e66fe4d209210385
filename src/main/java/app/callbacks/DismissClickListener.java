/*
 * Minimal dialog click listener that dismisses whichever dialog it is attached to, whatever button
 * index arrives; three shared static instances are exposed for reuse.
 */
package app.callbacks;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the dialog when one of its buttons is clicked.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
   public final int mode;

   public DismissClickListener(int mode) {
      this.mode = mode;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      // A null dialog throws here rather than at dismiss.
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      dialogInterface.dismiss();
   }

   public static final DismissClickListener dismissOne = new DismissClickListener(0),
      dismissTwo = new DismissClickListener(1), dismissThree = new DismissClickListener(2);
}
