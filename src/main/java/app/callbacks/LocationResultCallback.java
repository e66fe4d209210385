/*
 * Handles the outcome of a location-settings check for an AddEditAddressHelper. A success status
 * triggers a location fetch when a location permission is held. A resolution-required status
 * launches the system resolution dialog, and every other status shows a long error toast on the
 * helper's activity.
 */
package app.callbacks;

import android.Manifest;
import android.content.IntentSender;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.lanlalia.lanlalia.activities.AddEditAddressActivity;
import com.twobegypt.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class LocationResultCallback implements ResultCallback<Result> {
   public final AddEditAddressHelper owner;

   public LocationResultCallback(AddEditAddressHelper owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(Result callbackResult) {
      Status status;
      AddEditAddressHelper helper = owner;
      // The incoming Result must be a LocationSettingsResult; any other type throws
      // ClassCastException.
      LocationSettingsResult result = (LocationSettingsResult) callbackResult;
      Intrinsics.checkNotNullParameter(helper, "this$0");
      Intrinsics.checkNotNullParameter(result, "result");
      status = result.getStatus();
      int code = status.getStatusCode();
      switch (code) {
         case 0:
            // Status 0 is success. A permission check result other than 0 means the permission is
            // not granted, so this returns only when both fine and coarse location are denied.
            if (ContextCompat.checkSelfPermission(helper.activity, Manifest.permission.ACCESS_FINE_LOCATION) != 0
               && ContextCompat.checkSelfPermission(helper.activity, Manifest.permission.ACCESS_COARSE_LOCATION) != 0) return;
            try {
               helper.activity.fetchLocation();
               return;
            } catch (SecurityException e) {
               e.printStackTrace();
               return;
            } catch (IllegalArgumentException e) {
               e.printStackTrace();
               return;
            }
         case 6:
            try {
               // Status 6 means the user can fix the settings; the outcome comes back to the
               // activity's result callback with request code 1013.
               status.startResolutionForResult(helper.activity, 1013);
               return;
            } catch (IntentSender.SendIntentException e) {
               e.printStackTrace();
               return;
            }
         default:
            AddEditAddressActivity activity = helper.activity;
            String message = activity.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(message, "mContext.getString(R.string.something_went_wrong)");
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(message, "message");
            boolean not_empty = message.length() > 0;
            if (!not_empty) {
               return;
            }
            Toast mToast = activity.getMToast();
            // Cancels any toast still on screen so only one is shown; the new toast is stored on
            // the activity for the next call to cancel.
            if (mToast != null) mToast.cancel();
            activity.setMToast(Toast.makeText(activity, message, 1));
            Toast activityMToast = activity.getMToast();
            Intrinsics.checkNotNull(activityMToast);
            activityMToast.show();
      }
   }
}
