// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability (play-services-base). The
// Play services APIs of this build (GoogleApiClient, location, sign-in) are stand-ins that can't reach the Google
// Play services app, so it always answers SERVICE_MISSING, an error no dialog can resolve; callers then take their
// path without Play services.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SERVICE_MISSING;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /** No error of this stand-in can be resolved, so there is no dialog to offer. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return null;
    }
}
