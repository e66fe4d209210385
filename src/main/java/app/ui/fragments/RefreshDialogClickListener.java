/*
 * Dialog button handler for a TermsFragment. Whatever the index or the clicked button, it
 * dismisses the dialog and then calls the fragment's onDialogConfirmed.
 */
package app.ui.fragments;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshDialogClickListener implements DialogInterface.OnClickListener {
  public final int index;

  public final TermsFragment owner;

  public RefreshDialogClickListener(TermsFragment termsFragment, int index) {
    this.index = index;
    this.owner = termsFragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i2) {
    // Both branches run the same action, so the index has no effect on the outcome.
    switch (this.index) {
      default:
        dismissAndConfirm(this.owner, dialogInterface);
        break;
      case 0:
        dismissAndConfirm(this.owner, dialogInterface);
    }
  }

  public static final void dismissAndConfirm(TermsFragment termsFragment, DialogInterface dialogInterface) {
    int defaultValue = TermsFragment.defaultValue;
    Intrinsics.checkNotNullParameter(termsFragment, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    dialogInterface.dismiss();
    termsFragment.onDialogConfirmed();
  }
}
