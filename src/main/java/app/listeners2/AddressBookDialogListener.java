/*
 * Dialog-button handler for the address book screen that either retries loading addresses or
 * closes the screen. The caller fixes an action code when building it, and onClick branches on
 * that code alone, ignoring the button index the dialog reports. Codes 0 and 1 dismiss the dialog
 * and call loadAddresses again; any other code dismisses it and finishes the activity.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.AddressBookActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddressBookDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Screen the chosen branch acts on; it must be non-null or onClick throws before doing
     * anything.
     */
    private final AddressBookActivity activity;

    /**
     * Branch selector fixed at construction: 0 or 1 reloads, every other value closes the screen.
     */
    private final int action;

    public AddressBookDialogListener(AddressBookActivity addressBookActivity, int action) {
        this.action = action;
        this.activity = addressBookActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                AddressBookActivity addressBookActivity = activity;
                int defaultFlag = AddressBookActivity.DEFAULT_FLAG;

                // Kotlin runtime null check: a null activity raises NullPointerException here,
                // before the dialog is dismissed.
                Intrinsics.checkNotNullParameter(addressBookActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                // Dismiss first so the dialog is already gone when loadAddresses runs.
                dialogInterface.dismiss();

                addressBookActivity.loadAddresses();
                break;
            }

            case 1:
            {
                AddressBookActivity addressBookActivity = activity;
                int defaultFlag = AddressBookActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(addressBookActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                addressBookActivity.loadAddresses();
                break;
            }

            default:
            {
                AddressBookActivity addressBookActivity = activity;
                int defaultFlag = AddressBookActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(addressBookActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Codes outside 0 and 1, such as 2 or -1, land here and close the address book.
                addressBookActivity.finish();
                break;
            }
        }
    }
}
