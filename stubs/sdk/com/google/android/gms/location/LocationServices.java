// Stand-in for Google Play services' com.google.android.gms.location.LocationServices (play-services-location).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Lacks the real class's FusedLocationApi and GeofencingApi entry points.
 */
public class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }
}
