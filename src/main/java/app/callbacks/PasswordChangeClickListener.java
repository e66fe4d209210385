/*
 * Dialog button handler for the new-password screen. Mode 0 dismisses, shows the loading state and
 * resubmits the stored PasswordChange through the presenter; mode 1 and any other mode dismiss and
 * call returnToSplash.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.checkout.PasswordChange;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the new-password dialog buttons: submits the new password again, or returns to the
 * splash screen.
 */
public final class PasswordChangeClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   /**
    * Provides the activity binding, the stored request and both actions.
    */
   public final NewPasswordPresenter host;

   public PasswordChangeClickListener(NewPasswordPresenter host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      NewPasswordPresenter presenter;
      switch (mode) {
         case 0:
            presenter = host;
            Intrinsics.checkNotNullParameter(presenter, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            // The loading flag is set before the request is read or sent, so the screen shows
            // progress during submission.
            presenter.getActivity().getBinding().setIsLoading(true);
            PasswordChange passwordChange = presenter.getNewPasswordRequest();
            // A null request throws UninitializedPropertyAccessException naming
            // userNewPasswordData, so submitNewPassword never receives null.
            if (passwordChange == null) {
               Intrinsics.throwUninitializedPropertyAccessException("userNewPasswordData");
               throw null;
            }
            presenter.submitNewPassword(passwordChange);
            break;
         case 1:
            presenter = host;
            Intrinsics.checkNotNullParameter(presenter, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            presenter.returnToSplash();
            break;
         // Unknown modes behave like mode 1.
         default:
            presenter = host;
            Intrinsics.checkNotNullParameter(presenter, "this$0");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            dialogInterface.dismiss();
            presenter.returnToSplash();
      }
   }
}
