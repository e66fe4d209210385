/*
 * Builds a toast from the given message and duration and stores it on the activity. It then shows
 * that stored toast; unlike ActionClickListener's error path, it does not cancel an earlier toast
 * first.
 */
package app.listeners2;

import android.widget.Toast;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;

public final class ToastHelper {
    public static void showToast(ProductDetailsActivity activity, String message, int duration) {

        activity.setMToast(Toast.makeText(activity, message, duration));
        Toast mToast = activity.getMToast();
        mToast.show();
    }
}
