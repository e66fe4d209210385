// Stand-in for Google Play services' com.google.android.gms.location.SettingsApi (play-services-location). The
// check runs in the Google Play services app, which is not here: the answer is API_NOT_CONNECTED.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {
    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
            LocationSettingsRequest locationSettingsRequest) {
        return new PendingResult<>(new LocationSettingsResult(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
