/*
 * Dialog button handler for an InvoiceDialogFragment that either confirms or just closes,
 * depending on a fixed index. Indices 0 and 1 dismiss the dialog and then call the fragment's
 * onDialogConfirmed. Index 2 and any other value dismiss both the dialog and the bottom sheet. The
 * button number passed to onClick is ignored, and only the constructor index decides the outcome.
 */
package app.ui.fragments;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
  public final int index;

  public final InvoiceDialogFragment owner;

  public DialogOptionClickListener(InvoiceDialogFragment invoiceDialogFragment, int index) {
    this.index = index;
    this.owner = invoiceDialogFragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i2) {
    switch (this.index)
    {
      default:
        dismissSheet(this.owner, dialogInterface);
        break;
      case 2:
        dismissSheet(this.owner, dialogInterface);
        break;
      case 1:
        dismissAndConfirm(this.owner, dialogInterface);
        break;
      case 0:
        dismissAndConfirm(this.owner, dialogInterface);
        break;
    }
  }

  public static final void dismissAndConfirm(InvoiceDialogFragment invoiceDialogFragment, DialogInterface dialogInterface)
  {
    int defaultValue = InvoiceDialogFragment.defaultValue;
    Intrinsics.checkNotNullParameter(invoiceDialogFragment, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    // The dialog is closed before the callback runs, so onDialogConfirmed sees it already
    // dismissed.
    dialogInterface.dismiss();
    invoiceDialogFragment.onDialogConfirmed();
  }

  public static final void dismissSheet(BottomSheetDialogFragment sheet, DialogInterface dialogInterface)
  {
    int defaultValue = InvoiceDialogFragment.defaultValue;
    Intrinsics.checkNotNullParameter(sheet, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    // Closes the dialog first, then the sheet fragment that hosts it.
    dialogInterface.dismiss();
    sheet.dismiss();
  }
}
