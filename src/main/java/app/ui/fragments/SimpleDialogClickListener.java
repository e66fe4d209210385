/*
 * Dialog button handler for an OrderFragment with two outcomes, chosen by the constructor index.
 * Index 0 dismisses the dialog and calls onDialogConfirmed. Every other value, including
 * negatives, dismisses the dialog and then the OrderFragment sheet.
 */
package app.ui.fragments;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleDialogClickListener implements DialogInterface.OnClickListener {
  public final int index;

  public final OrderFragment owner;

  public SimpleDialogClickListener(OrderFragment orderFragment, int index) {
    this.index = index;
    this.owner = orderFragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i2) {
    switch (this.index)
    {
      // The default covers every index except 0, so a listener built with 1 or 2 only closes.
      default:
        dismissSheet(this.owner, dialogInterface);
        break;
      case 0:
        dismissAndConfirm(this.owner, dialogInterface);
    }
  }

  public static final void dismissAndConfirm(OrderFragment orderFragment, DialogInterface dialogInterface)
  {
    int defaultValue = OrderFragment.defaultValue;
    Intrinsics.checkNotNullParameter(orderFragment, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    // Dismissing first means onDialogConfirmed runs with the dialog already closed.
    dialogInterface.dismiss();
    orderFragment.onDialogConfirmed();
  }

  public static final void dismissSheet(BottomSheetDialogFragment sheet, DialogInterface dialogInterface)
  {
    int defaultValue = OrderFragment.defaultValue;
    Intrinsics.checkNotNullParameter(sheet, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    dialogInterface.dismiss();
    sheet.dismiss();
  }
}
