// Stand-in for Google Play services' com.google.android.gms.location.SettingsApi (play-services-location). The
// check runs in the Google Play services app, which is not here: the stand-in answers from the platform's location
// providers. When each request's provider (FusedLocationProviderClient.provider) is on, the answer is SUCCESS;
// else RESOLUTION_REQUIRED, resolved by the platform's location settings screen.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {
    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
            LocationSettingsRequest locationSettingsRequest) {
        Context context = client.getContext();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (LocationRequest request : locationSettingsRequest.locationRequests) {
            if (!locationManager.isProviderEnabled(FusedLocationProviderClient.provider(request.priority))) {
                PendingIntent settings = PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                return new PendingResult<>(new LocationSettingsResult(
                        new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, settings)));
            }
        }
        return new PendingResult<>(new LocationSettingsResult(new Status(CommonStatusCodes.SUCCESS)));
    }
}
