// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient
// (play-services-location). The fused provider lives in the Google Play services app, which is not here: a location
// request fails with an ApiException (API_NOT_CONNECTED), so its success listeners are never called. The Task is the
// real one (play-services-tasks).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    public FusedLocationProviderClient(Context context) {
    }

    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
