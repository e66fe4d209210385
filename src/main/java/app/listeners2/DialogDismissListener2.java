/*
 * Provides shared dialog click listeners, one per branch number, built once in static fields when
 * the class loads. onClick switches on that number. Branch 0 hands the click to
 * BaseActivity.handleDialogButton, branch 9 to LoginBottomSheetFragment.onLoginDialogClick, branch
 * 3 does nothing, and every other branch only dismisses the dialog. An instance holds only its
 * branch number and no activity or fragment, so one object can serve any number of dialogs.
 * Callers choose the behaviour by picking a field.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.BaseActivity;
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.LoginBottomSheetFragment;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {

    /**
     * Built with branch 1 in the static block, which only dismisses the dialog.
     */
    public static final DialogDismissListener2 mainActivityDismiss;
    /**
     * Built with branch 0, so its clicks go to BaseActivity.handleDialogButton with the dialog and
     * the button index.
     */
    public static final DialogDismissListener2 baseActivityCallback;
    /**
     * Built with branch 13 in the static block; it only dismisses the dialog.
     */
    public static final DialogDismissListener2 dismissThirteenth;

    /**
     * Picks the case in onClick; it is final, so a shared instance behaves the same on every
     * click.
     */
    public final int branch;

    /**
     * The fields dismissFourth through dismissTwentyNinth hold branches 4 through 29 in order,
     * assigned in the static block. All of them only dismiss the dialog except dismissNinth, which
     * is branch 9.
     */
    public static final DialogDismissListener2 dismissFourth;
    public static final DialogDismissListener2 dismissFifth;
    /**
     * Built with branch 2, which only dismisses the dialog.
     */
    public static final DialogDismissListener2 webPaymentDismiss;
    public static final DialogDismissListener2 dismissEighth;
    /**
     * Branch 9: the click goes to LoginBottomSheetFragment.onLoginDialogClick instead of a plain
     * dismiss.
     */
    public static final DialogDismissListener2 dismissNinth;
    public static final DialogDismissListener2 dismissTenth;
    public static final DialogDismissListener2 dismissSixth;
    public static final DialogDismissListener2 dismissSeventh;
    public static final DialogDismissListener2 dismissEleventh;
    public static final DialogDismissListener2 dismissTwelfth;
    public static final DialogDismissListener2 dismissFourteenth;
    public static final DialogDismissListener2 dismissFifteenth;
    public static final DialogDismissListener2 dismissSixteenth;
    public static final DialogDismissListener2 dismissSeventeenth;
    public static final DialogDismissListener2 dismissEighteenth;
    public static final DialogDismissListener2 dismissNineteenth;
    public static final DialogDismissListener2 dismissTwentieth;
    public static final DialogDismissListener2 dismissTwentyFirst;
    public static final DialogDismissListener2 dismissTwentySecond;
    public static final DialogDismissListener2 dismissTwentyThird;
    public static final DialogDismissListener2 dismissTwentyFourth;
    public static final DialogDismissListener2 dismissTwentyFifth;
    public static final DialogDismissListener2 dismissTwentySixth;
    public static final DialogDismissListener2 dismissTwentySeventh;
    /**
     * Created inline with branch 28, so it acts like dismissTwentyEighth and only dismisses, yet
     * it is a separate object from that field.
     */
    public static final DialogDismissListener2 REORDER_FAILED_DISMISS = new DialogDismissListener2(28);
    /**
     * Created inline with branch 29. No case matches 29, so the default branch dismisses the
     * dialog, the same as dismissTwentyNinth.
     */
    public static final DialogDismissListener2 REORDER_ERROR_DISMISS = new DialogDismissListener2(29);
    public static final DialogDismissListener2 dismissTwentyEighth;
    public static final DialogDismissListener2 dismissTwentyNinth;
    /**
     * Built with branch 3, whose case makes no call at all.
     */
    public static final DialogDismissListener2 placeholderCancel;

    @Override
    public final void onClick(DialogInterface dialogResult, int optionIndex) {
        // This switch is the only place where instances differ. A new branch number needs its own
        // case here, or it falls to the default dismiss.
        switch (branch) {
            case 0: {
                // Both the dialog and the clicked button index are forwarded unchanged, with no
                // check or dismiss in this class.
                BaseActivity.handleDialogButton(dialogResult, optionIndex);
                break;
            }
            case 1: {
                // The Kotlin check throws if the dialog is null, so dismiss is never called on a
                // null reference; every dismiss branch below follows this same pattern.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 2: {
                // Same body as branch 1; the dismiss-only branches differ only in which shared
                // field holds them.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            // Makes no null check and no dismiss call, so whether the dialog closes depends on the
            // dialog itself.
            case 3: {
                // This button does nothing.
                break;
            }
            case 4: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 5: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 6: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 7: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 8: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 9: {
                // The login fragment's static handler gets the dialog and the button index; this
                // class does not dismiss the dialog for branch 9.
                LoginBottomSheetFragment.onLoginDialogClick(dialogResult, optionIndex);
                break;
            }
            case 10: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 11: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 12: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 13: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 14: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 15: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 16: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 17: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 18: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 19: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 20: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 21: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 22: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 23: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 24: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 25: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 26: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 27: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            case 28: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
            // Reached by 29 and by any number outside 0 to 28, negative values included, so
            // unknown branches still close the dialog.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogResult, "dialogInterface");
                dialogResult.dismiss();
                break;
            }
        }
    }

    /**
     * Any int is accepted; values without a case fall to the default dismiss. The constructor is
     * public, so callers can create instances besides the shared fields.
     */
    public DialogDismissListener2(int listenerMode) {
        this.branch = listenerMode;
    }

    static {
        // Runs once at class load and assigns the fields in case order, with placeholderCancel
        // taking 3 between webPaymentDismiss and dismissFourth.
        baseActivityCallback = new DialogDismissListener2(0);
        mainActivityDismiss = new DialogDismissListener2(1);
        webPaymentDismiss = new DialogDismissListener2(2);
        placeholderCancel = new DialogDismissListener2(3);
        dismissFourth = new DialogDismissListener2(4);
        dismissFifth = new DialogDismissListener2(5);
        dismissSixth = new DialogDismissListener2(6);
        dismissSeventh = new DialogDismissListener2(7);
        dismissEighth = new DialogDismissListener2(8);
        dismissNinth = new DialogDismissListener2(9);
        dismissTenth = new DialogDismissListener2(10);
        dismissEleventh = new DialogDismissListener2(11);
        dismissTwelfth = new DialogDismissListener2(12);
        dismissThirteenth = new DialogDismissListener2(13);
        dismissFourteenth = new DialogDismissListener2(14);
        dismissFifteenth = new DialogDismissListener2(15);
        dismissSixteenth = new DialogDismissListener2(16);
        dismissSeventeenth = new DialogDismissListener2(17);
        dismissEighteenth = new DialogDismissListener2(18);
        dismissNineteenth = new DialogDismissListener2(19);
        dismissTwentieth = new DialogDismissListener2(20);
        dismissTwentyFirst = new DialogDismissListener2(21);
        dismissTwentySecond = new DialogDismissListener2(22);
        dismissTwentyThird = new DialogDismissListener2(23);
        dismissTwentyFourth = new DialogDismissListener2(24);
        dismissTwentyFifth = new DialogDismissListener2(25);
        dismissTwentySixth = new DialogDismissListener2(26);
        dismissTwentySeventh = new DialogDismissListener2(27);
        dismissTwentyEighth = new DialogDismissListener2(28);
        dismissTwentyNinth = new DialogDismissListener2(29);
    }
}
