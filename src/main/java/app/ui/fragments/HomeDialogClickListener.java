/*
 * Dialog button handler for an EmailFragment with three outcomes, chosen by the constructor index
 * rather than by the clicked button. Index 0, and any value outside 0 to 2, dismisses the dialog
 * and calls onDialogConfirmed with the string "0". Index 1 closes the dialog and then the bottom
 * sheet. Index 2 closes the dialog and passes the fragment's context to
 * UiUtils.clearCustomerAndRestart. Each path dismisses the dialog before it acts on the fragment.
 */
package app.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.helpers.UiUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
  public final int index;

  public final EmailFragment owner;

  public HomeDialogClickListener(EmailFragment emailFragment, int index) {
    this.index = index;
    this.owner = emailFragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i2) {
    switch (this.index)
    {
      default:
        dismissAndConfirm(this.owner, dialogInterface);
        break;
      case 2:
        dismissAndRestart(this.owner, dialogInterface);
        break;
      case 1:
        dismissSheet(this.owner, dialogInterface);
        break;
      case 0:
        dismissAndConfirm(this.owner, dialogInterface);
        break;
    }
  }

  public static final void dismissAndConfirm(EmailFragment emailFragment, DialogInterface dialogInterface)
  {
    int defaultValue = EmailFragment.defaultValue;
    Intrinsics.checkNotNullParameter(emailFragment, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    dialogInterface.dismiss();
    // The fragment callback receives the literal "0" from every path in this listener that
    // confirms.
    emailFragment.onDialogConfirmed("0");
  }

  public static final void dismissSheet(BottomSheetDialogFragment sheet, DialogInterface dialogInterface)
  {
    int defaultValue = EmailFragment.defaultValue;
    Intrinsics.checkNotNullParameter(sheet, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    dialogInterface.dismiss();
    sheet.dismiss();
  }

  public static final void dismissAndRestart(EmailFragment emailFragment, DialogInterface dialogInterface)
  {
    int defaultValue = EmailFragment.defaultValue;
    Intrinsics.checkNotNullParameter(emailFragment, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    dialogInterface.dismiss();
    // requireContext throws IllegalStateException if the fragment is detached, so this path works
    // only while the fragment is attached.
    Context context = emailFragment.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    UiUtils.INSTANCE.clearCustomerAndRestart(context);
  }
}
