/*
 * Dialog button handler for an InfoDialog, chosen by the constructor index rather than by the
 * clicked button. Indices 0 and 2 dismiss the dialog and then call InfoDialog.onDialogConfirmed.
 * Index 1 and any other value dismiss the dialog and then the InfoDialog sheet itself.
 */
package app.ui.fragments;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SheetDismissClickListener implements DialogInterface.OnClickListener {
  public final int index;

  public final InfoDialog owner;

  public SheetDismissClickListener(InfoDialog infoDialog, int index) {
    this.index = index;
    this.owner = infoDialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i2) {
    switch (this.index)
    {
      default:
        dismissSheet(this.owner, dialogInterface);
        break;
      case 2:
        dismissAndConfirm(this.owner, dialogInterface);
        break;
      case 1:
        dismissSheet(this.owner, dialogInterface);
        break;
      case 0:
        dismissAndConfirm(this.owner, dialogInterface);
        break;
    }
  }

  public static final void dismissAndConfirm(InfoDialog infoDialog, DialogInterface dialogInterface)
  {
    int defaultValue = InfoDialog.defaultValue;
    Intrinsics.checkNotNullParameter(infoDialog, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    // The dialog closes before the confirm callback runs.
    dialogInterface.dismiss();
    infoDialog.onDialogConfirmed();
  }

  public static final void dismissSheet(BottomSheetDialogFragment sheet, DialogInterface dialogInterface)
  {
    int defaultValue = InfoDialog.defaultValue;
    Intrinsics.checkNotNullParameter(sheet, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    // Closes two things in turn: first the dialog interface, then the sheet fragment passed in,
    // which from onClick is the InfoDialog.
    dialogInterface.dismiss();
    sheet.dismiss();
  }
}
