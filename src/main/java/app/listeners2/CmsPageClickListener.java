/*
 * Dialog-button handler for CmsPageActivity. After the dialog is dismissed, the int type picks one
 * of two actions: types 0 and 2 call retry(), and type 1 and every other value call finish(). The
 * which argument passed by the dialog is ignored.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.CmsPageActivity;

public final class CmsPageClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final CmsPageActivity activity;

    public CmsPageClickListener(CmsPageActivity cmsPageActivity, int type) {
        this.type = type;
        this.activity = cmsPageActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Types 0 and 2 retry, while type 1 and the default branch finish. A new type value such
        // as 5 would therefore close the page rather than retry.
        switch (this.type) {
            case 0:
                CmsPageActivity cmsPageActivity = this.activity;
                int defaultValue = CmsPageActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                cmsPageActivity.retry();
                break;
            case 1:
                CmsPageActivity cmsPageActivity2 = this.activity;
                int defaultValue2 = CmsPageActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                cmsPageActivity2.finish();
                break;
            case 2:
                CmsPageActivity cmsPageActivity3 = this.activity;
                int defaultValue3 = CmsPageActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                cmsPageActivity3.retry();
                break;
            default:
                CmsPageActivity cmsPageActivity4 = this.activity;
                int defaultValue4 = CmsPageActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                cmsPageActivity4.finish();
                break;
        }
    }
}
