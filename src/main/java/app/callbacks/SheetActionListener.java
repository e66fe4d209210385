/*
 * Dialog button handler for a ReorderAction: it dismisses first, then runs reorder for mode 0 and
 * any unknown mode, or opens an EmailFragment dialog for mode 1.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.ui.fragments.EmailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SheetActionListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final ReorderAction host;

   public SheetActionListener(ReorderAction host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      ReorderAction action;
      switch (mode) {
         case 0:
            action = host;
            Intrinsics.checkNotNullParameter(action, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            action.reorder();
            break;
         case 1:
            action = host;
            Intrinsics.checkNotNullParameter(action, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            // Shown through the host fragment's child fragment manager, so the email dialog
            // belongs to that fragment's lifecycle; the class's simple name serves as the tag.
            new EmailFragment().show(action.getFragment().getChildFragmentManager(), EmailFragment.class.getSimpleName());
            break;
         // Unknown modes fall back to reorder.
         default:
            action = host;
            Intrinsics.checkNotNullParameter(action, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            action.reorder();
      }
   }
}
