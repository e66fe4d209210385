/*
 * Dialog button handler that always dismisses first, then either opens an EmailFragment dialog
 * (mode 0) or hands control back to the PermissionHost through proceed (mode 1 and any other
 * value).
 */
package app.callbacks;

import android.content.DialogInterface;

import app.ui.fragments.EmailFragment;

import com.lanlalia.lanlalia.activities.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final PermissionHost host;

   public FragmentActionClickListener(PermissionHost controller, int mode) {
      this.mode = mode;
      this.host = controller;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      switch (this.mode) {
         case 0:
            PermissionHost controller = this.host;
            Intrinsics.checkNotNullParameter(controller, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            // Requires the host's context to be a BaseActivity, since the cast fails otherwise;
            // the class's simple name is used as the fragment tag, so the dialog can be looked up
            // later by that tag.
            new EmailFragment().show(((BaseActivity) controller.context).getSupportFragmentManager(), EmailFragment.class.getSimpleName());
            return;
         case 1:
            PermissionHost controller2 = this.host;
            Intrinsics.checkNotNullParameter(controller2, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            controller2.proceed();
            return;
         // Unknown modes behave like mode 1.
         default:
            PermissionHost controller3 = this.host;
            Intrinsics.checkNotNullParameter(controller3, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            controller3.proceed();
      }
   }
}
