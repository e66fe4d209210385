// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient
// (play-services-location). The fused provider lives in the Google Play services app, which is not here: a request
// is handed on to the platform's LocationManager, to its GPS provider for high accuracy and its network provider
// otherwise. The Task is the real one (play-services-tasks); its location is null when that provider is off or finds
// none, as the fused provider's is when it can't tell where the phone is.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient {
    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** The platform's provider that answers a request of this priority. */
    static String provider(int priority) {
        return priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        TaskCompletionSource<Location> result = new TaskCompletionSource<>();
        String provider = provider(priority);
        if (!locationManager.isProviderEnabled(provider)) {
            result.setResult(null);
        } else {
            CancellationSignal signal = new CancellationSignal();
            // A null token throws here, while the real client accepts a null cancellation token.
            token.onCanceledRequested(signal::cancel);
            locationManager.getCurrentLocation(provider, signal, ContextCompat.getMainExecutor(context), result::setResult);
        }
        return result.getTask();
    }
}
