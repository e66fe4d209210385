/*
 * Dialog button handler bound to a WishListSharingPresenter: mode 0 closes the dialog and then
 * starts sharing, and any other mode closes it and finishes the presenter's activity.
 */
package app.callbacks;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * This listener handles the buttons of the displayed dialogs: it either shares the wish list
 * or finishes the current activity.
 */
public final class DialogFinishListener implements DialogInterface.OnClickListener {
   public final int mode;
   /**
    * Supplies both the share action and the activity that the non-zero mode finishes.
    */
   public final WishListSharingPresenter host;

   public DialogFinishListener(WishListSharingPresenter host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      WishListSharingPresenter presenter;
      switch (mode) {
         case 0:
            presenter = host;
            Intrinsics.checkNotNullParameter(presenter, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            presenter.shareWishList();
            break;
         default:
            presenter = host;
            Intrinsics.checkNotNullParameter(presenter, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            // Dismissed first, so the dialog is closed before its activity finishes.
            dialogInterface.dismiss();
            presenter.activity.finish();
      }
   }
}
